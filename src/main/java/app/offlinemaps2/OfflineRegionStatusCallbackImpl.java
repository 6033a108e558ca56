/*
 * Handles one step of OfflineMapsTask's sequential status fetch. On success it stores the region
 * status on its map, and on either outcome it asks the task for the next index, so the chain
 * reaches the end and releases the latch even when some statuses fail.
 */
package app.offlinemaps2;

import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.mapbox.mapboxsdk.offline.OfflineRegionStatus;

import java.util.concurrent.CountDownLatch;

import org.velvetec.android.data.entities.OfflineMap;

public final class OfflineRegionStatusCallbackImpl implements OfflineRegion.OfflineRegionStatusCallback {
    final OfflineMap map;
    final OfflineMapsTask offlineMapsTask;
    final int index;
    final CountDownLatch latch;

    OfflineRegionStatusCallbackImpl(OfflineMap map, OfflineMapsTask offlineMapsTask, int index, CountDownLatch latch) {
        this.map = map;
        this.offlineMapsTask = offlineMapsTask;
        this.index = index;
        this.latch = latch;
    }

    @Override
    public void onError(String str) {
        // A failed request leaves the map's status as it was, and the error text is dropped.
        this.offlineMapsTask.fetchRegionStatuses(this.index + 1, this.latch);
    }

    @Override
    public void onStatus(OfflineRegionStatus offlineRegionStatus) {
        this.map.setOfflineRegionStatus(offlineRegionStatus);
        this.offlineMapsTask.fetchRegionStatuses(this.index + 1, this.latch);
    }
}
