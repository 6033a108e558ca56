/*
 * Mapbox callback for creating an offline region. A created region is set to download state 1,
 * which is Mapbox's STATE_ACTIVE and starts fetching its tiles. If creation fails, the error is
 * only logged.
 */
package app.folders;

import app.logging.Logger;

import com.mapbox.mapboxsdk.offline.OfflineManager;
import com.mapbox.mapboxsdk.offline.OfflineRegion;

import kotlin.jvm.internal.Intrinsics;

public final class CreateRegionCallback implements OfflineManager.CreateOfflineRegionCallback {

    CreateRegionCallback() {
    }

    @Override
    public void onCreate(final OfflineRegion offlineRegion) {
        Intrinsics.checkNotNullParameter(offlineRegion, "offlineRegion");
        offlineRegion.setDownloadState(1);
    }

    @Override
    public void onError(final String error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Logger.log("Visolog - OfflineMapRepository.onError: ERROR ==> " + error);
    }
}
