/*
 * Starts Mapbox offline downloads for a hike's area or for a labelled bounding box, and starts
 * download-stats tracking for existing regions. downloadHike and downloadBounds build an
 * OfflineMap descriptor and pass it to downloadLayers, which creates one Mapbox region per map
 * layer; CreateRegionCallback then activates each region. startDownload runs a
 * TilesDownloadStatsTask for a region at most once per repository instance. A static enabled flag,
 * shared by all instances and reached through the companion, is seeded from the already-downloaded
 * preference by Companion.init.
 */
package app.folders;

import app.auth.AuthHelper;
import app.executor.ThreadPools;
import app.export.AppPreferences;
import app.export.BoundingBox;
import app.net.VelvetecApi;
import app.offlinemaps2.TilesDownloadStatsTask;
import app.resource.Resource;

import android.app.Application;
import android.content.Context;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.offline.OfflineManager;
import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.mapbox.mapboxsdk.offline.OfflineTilePyramidRegionDefinition;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.MapLayer;
import org.velvetec.android.data.entities.OfflineMap;

public final class OfflineMapRepository {

    public static final class Companion {

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Until this runs, the flag keeps its default of false.
         */
        public void init(final Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            setEnabled(AppPreferences.isHasAlreadyDownloadedMap(context));
        }
        public boolean isEnabled() {
            return OfflineMapRepository.getEnabled();
        }

        public void setEnabled(final boolean enabled) {
            OfflineMapRepository.setEnabled(enabled);
        }
    }

    private final Application application;
    private final ThreadPools appExecutors;
    public static final Companion companion = new Companion(null);

    /**
     * Region IDs whose stats task has been started. This class only adds entries and never removes
     * them.
     */
    private final List<Long> regionIds;
    private final VelvetecApi webservice;
    public static final boolean getEnabled() {
        return enabled;
    }

    public static final void setEnabled(final boolean enabled) {
        OfflineMapRepository.enabled = enabled;
    }

    /**
     * Static, so every instance and the companion share one value. downloadLayers updates only the
     * preference, not this flag.
     */
    private static boolean enabled;

    public OfflineMapRepository(final Application application, final ThreadPools threadPools, final VelvetecApi velvetecApi) {
        Intrinsics.checkNotNullParameter(application, "app");
        Intrinsics.checkNotNullParameter(threadPools, "appExecutors");
        Intrinsics.checkNotNullParameter(velvetecApi, "webservice");
        this.application = application;
        this.appExecutors = threadPools;
        this.webservice = velvetecApi;
        this.regionIds = new ArrayList<>();
    }

    /**
     * Each layer yields one pyramid region built from the layer's style URL, the given bounds,
     * zoom 1.0 up to the cached zoom preference, and the screen density as pixel ratio. Every
     * region gets the same OfflineMap metadata. An empty list creates nothing and leaves the
     * preference unset.
     */
    private void downloadLayers(final List<? extends MapLayer> list, final LatLngBounds latLngBounds, final OfflineMap offlineMap) {
        final Iterator<? extends MapLayer> iterator = list.iterator();
        while (iterator.hasNext()) {
            final OfflineTilePyramidRegionDefinition offlineTilePyramidRegionDefinition = new OfflineTilePyramidRegionDefinition(iterator.next().getStyleUrl(), latLngBounds, 1.0, AppPreferences.getCacheZoomLevel(this.application), this.application.getResources().getDisplayMetrics().density);
            OfflineManager.getInstance(this.application).createOfflineRegion(offlineTilePyramidRegionDefinition, AuthHelper.instance.toMetadata(offlineMap), new CreateRegionCallback());
            AppPreferences.setHasAlreadyDownloadedMap(this.application, true);
        }
    }

    // Default-argument bridge: bit 2 of the mask leaves the listener out.
    public static void startDownload$default(final OfflineMapRepository repository, final OfflineMap offlineMap, final Function1 listener, final int mask, final Object marker) {
        repository.startDownload(offlineMap, (mask & 2) != 0 ? null : listener);
    }

    public void downloadBounds(final LatLngBounds latLngBounds, final String label, final List<? extends MapLayer> list) {
        Intrinsics.checkNotNullParameter(latLngBounds, "latLngBounds");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(list, "mapLayers");
        // BOUNDS regions carry the label and no hike ID. HIKE regions carry the hike ID and no
        // label.
        this.downloadLayers(list, latLngBounds, new OfflineMap(OfflineMap.Type.BOUNDS, null, null, label, false));
    }

    public void downloadHike(final Hike hike, final List<? extends MapLayer> list) {
        Intrinsics.checkNotNullParameter(hike, "hike");
        Intrinsics.checkNotNullParameter(list, "mapLayers");
        final BoundingBox result = new BoundingBox();
        result.secondLat = hike.getMajorLatitude();
        result.firstLat = hike.getMinorLatitude();
        result.secondLng = hike.getMajorLongitude();
        result.firstLng = hike.getMinorLongitude();
        // The minor values form the first corner and the major values the second, so the two
        // points span the hike's extent. The builder fits the bounds around them.
        final LatLngBounds latLngBounds = new LatLngBounds.Builder().includes(result.toLatLngList()).build();
        Intrinsics.checkNotNull(latLngBounds);
        this.downloadLayers(list, latLngBounds, new OfflineMap(OfflineMap.Type.HIKE, hike.getId(), null, null, false));
    }

    /**
     * A region already in regionIds sends a loading Resource to the listener. The stats task is
     * then not started again and the ID is not appended again. The listener
     * may be null and is passed to the task as it is.
     */
    public void startDownload(final OfflineMap offlineMap, final Function1<? super Resource<Void>, Unit> listener) {
        Intrinsics.checkNotNullParameter(offlineMap, "offlineMap");
        final OfflineRegion offlineRegion = offlineMap.getOfflineRegion();
        if (this.regionIds.contains(offlineRegion.getID())) {
            if (listener != null) {
                listener.invoke(Resource.ResourceFactory.loading$default(Resource.factory, null, null, null, 7, null));
            }
            return;
        }
        this.regionIds.add(offlineRegion.getID());
        new TilesDownloadStatsTask(this.application, this.appExecutors, this.webservice, offlineMap).executeAsync(listener);
    }
}
