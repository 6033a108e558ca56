/*
 * Drives the offline-map download screen. It loads the available map layers, an optional selected
 * hike and the completed offline regions into one LiveData resource, then either starts region
 * downloads or brings a hike's offline maps in line with the chosen layers through OfflineService.
 * connectToService must come first: once MainActivity hands over the service, bindService stores
 * it and registers this object as a listener, and the first onOfflineMapsChanged after that loads
 * the data on a blocking pool. disconnectService unregisters and clears the start flag, so the
 * next connection loads again. downloadMaps reads the last posted data and needs a bound service.
 */
package org.velvetec.android.ui.offline.download;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.data.dao.MapLayerDao;
import app.executor.ThreadPools;
import app.export.AppPreferences;
import app.folders.HikeRepository2;
import app.maplayers.SyncMapLayersResource;
import app.net.VelvetecApi;
import app.offlinemaps2.OfflineMapsTask;
import app.resource.Resource;
import kotlin.jvm.functions.Function1;
import app.viewmodel.BaseViewModel;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.offline.OfflineRegionStatus;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.MapLayer;
import org.velvetec.android.data.entities.OfflineMap;
import org.velvetec.android.services.offline.OfflineService;
import org.velvetec.android.ui.activities.MainActivity;

public final class OfflineDownloadViewModel extends BaseViewModel implements OfflineService.Listener {
    private final HikeRepository2 hikeRepository;
    private final MapLayerDao mapLayerDao;
    /**
     * Written only through postValue, so a value read back with getValue can lag behind the latest
     * post.
     */
    private final MutableLiveData<Resource<OfflineMapData>> mapDataLiveData;
    /**
     * Held from bindService until disconnectService; downloadMaps fails its non-null check if it
     * is called while this is null.
     */
    @SuppressLint("StaticFieldLeak")
    private OfflineService offlineService;
    /**
     * Read by loadMapData, so it must be set before the offline map list first arrives if the hike
     * is to be included.
     */
    private Integer hikeId;
    /**
     * Lets only the first offline map change after a connection trigger a load; later changes are
     * ignored until disconnectService resets it.
     */
    private boolean downloadStarted;
    private final VelvetecApi webservice;
    private final ThreadPools appExecutors;

    public OfflineDownloadViewModel(
            Application application,
            ThreadPools appExecutors,
            HikeRepository2 hikeRepository2,
            VelvetecApi webservice,
            MapLayerDao mapLayerDao
    ) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(appExecutors, "appExecutors");
        Intrinsics.checkNotNullParameter(hikeRepository2, "hikeRepository2");
        Intrinsics.checkNotNullParameter(webservice, "webservice");
        Intrinsics.checkNotNullParameter(mapLayerDao, "mapLayerDao");
        this.appExecutors = appExecutors;
        this.hikeRepository = hikeRepository2;
        this.webservice = webservice;
        this.mapLayerDao = mapLayerDao;
        mapDataLiveData = new MutableLiveData<>();
    }

    /**
     * Called by MainActivity once the offline service is ready; registering the listener is what
     * later lets onOfflineMapsChanged start the load.
     */
    private static void bindService(OfflineDownloadViewModel viewModel, OfflineService service) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.offlineService = service;
        service.addListener(viewModel);
    }

    /**
     * Posts loading right away, then moves the slow work off the calling thread, because
     * loadMapData syncs layers and reads the hike synchronously.
     */
    private void loadOfflineMaps(List<OfflineMap> offlineMaps) {
        mapDataLiveData.postValue(Resource.factory.loading());
        final OfflineDownloadViewModel self = this;
        appExecutors.getBlockingPool().execute(() -> loadMapData(self, offlineMaps));
    }

    /**
     * Builds the data step by step and posts one final success or error.
     */
    private static void loadMapData(OfflineDownloadViewModel viewModel, List offlineMaps) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(offlineMaps, "$offlineMaps");
        // Mask 15 sets all four flag bits (1, 2, 4 and 8), so every argument is replaced by its
        // default: two empty lists and two nulls.
        OfflineMapData data = new OfflineMapData(null, null, null, null, 15, null);
        // executeSync blocks until the layer sync finishes, which is why this method runs on the
        // blocking pool.
        data.setMapLayers((List) (new SyncMapLayersResource(
                viewModel.getApplication(),
                viewModel.appExecutors,
                viewModel.webservice,
                viewModel.mapLayerDao
        )).executeSync().getData());
        Integer currentHikeId = viewModel.hikeId;
        // With no hike id the hike stays null, and hikeOfflineMaps is then left null below.
        data.setHike(currentHikeId != null
                ? (Hike) HikeRepository2.findHike(viewModel.hikeRepository, currentHikeId, null, 2, null).getData()
                : null);
        // An empty layer list posts an error without data, so no offline maps are published for
        // this load.
        if (!data.getMapLayers().isEmpty()) {
            // Keep only the regions whose download is complete
            List<OfflineMap> completedMaps = new ArrayList<>();
            for (Object element : offlineMaps) {
                OfflineMap offlineMap = (OfflineMap) element;
                // A region with no status yet is treated as incomplete and left out.
                OfflineRegionStatus status = offlineMap.getOfflineRegionStatus();
                if (status != null && status.isComplete()) {
                    completedMaps.add(offlineMap);
                }
            }
            data.setOfflineMaps(completedMaps);

            Hike hike = data.getHike();
            if (hike != null) {
                // Maps are matched to the hike through their hikeAppId, so maps with no hikeAppId
                // never match.
                List<OfflineMap> hikeOfflineMaps = new ArrayList<>();
                for (OfflineMap map : data.getOfflineMaps()) {
                    Integer hikeAppId = map.getHikeAppId();
                    if (hikeAppId != null && hikeAppId == hike.getId()) {
                        hikeOfflineMaps.add(map);
                    }
                }
                data.setHikeOfflineMaps(hikeOfflineMaps);
            }
            viewModel.mapDataLiveData.postValue(Resource.factory.success(data));
        } else {
            viewModel.mapDataLiveData.postValue(Resource.ResourceFactory.error$default(Resource.factory, "Cannot load MapLayers", null, null, 6, null));
        }
    }

    /**
     * Called by OfflineService when its offline map list changes; only the first call after a
     * connection is used.
     */
    @Override
    public void onOfflineMapsChanged(OfflineMapsTask.OfflineMapsContent content) {
        Intrinsics.checkNotNullParameter(content, "content");
        if (!downloadStarted) {
            downloadStarted = true;
            loadOfflineMaps(content.getOfflineMaps());
        }
    }

    public final MutableLiveData<Resource<OfflineMapData>> getMapData() {
        return mapDataLiveData;
    }

    /**
     * Posts loading at once so the screen shows progress while waiting for the service, which may
     * be handed over later.
     */
    public final void connectToService(MainActivity mainActivity) {
        Intrinsics.checkNotNullParameter(mainActivity, "mainActivity");
        mapDataLiveData.postValue(Resource.factory.loading());
        final OfflineDownloadViewModel self = this;
        mainActivity.whenOfflineReady(service -> bindService(self, service));
    }

    /**
     * Removes the listener only when a service is bound, but always resets the flag and the
     * reference, so a later connectToService reloads.
     */
    public final void disconnectService() {
        OfflineService service = offlineService;
        if (service != null) {
            service.removeListener(this);
        }

        downloadStarted = false;
        offlineService = null;
    }

    /**
     * Works in two modes: with both bounds and a label it downloads a new region, and otherwise it
     * syncs the selected hike's maps with mapLayers. resultListener receives loading first, then
     * one error or success.
     */
    public final void downloadMaps(List<? extends MapLayer> mapLayers, LatLngBounds bounds, String mapLabel, Function1<? super Resource<Object>, Unit> resultListener) {
        Intrinsics.checkNotNullParameter(mapLayers, "mapLayers");
        Intrinsics.checkNotNullParameter(resultListener, "resultListener");
        Resource.ResourceFactory factory = Resource.factory;
        resultListener.invoke(factory.loading());
        // When no data is held, offlineMaps is null and the duplicate-label check below finds
        // nothing.
        Resource<OfflineMapData> resource = mapDataLiveData.getValue();
        OfflineMapData data = resource != null ? resource.getData() : null;
        List<OfflineMap> offlineMaps = data != null ? data.getOfflineMaps() : null;

        if (bounds != null && mapLabel != null) {
            // Checks run in this order: no layers, then a blank label, then an existing label.
            // Only the first failure is reported.
            if (mapLayers.isEmpty()) {
                resultListener.invoke(Resource.ResourceFactory.error$default(factory, null, new NoMapLayersException(), null, 5, null));
            } else if (StringsKt.isBlank(mapLabel)) {
                resultListener.invoke(Resource.ResourceFactory.error$default(factory, null, new BlankLabelException(), null, 5, null));
            } else {
                boolean foundSimilarName = false;
                if (offlineMaps != null) {
                    for (OfflineMap offlineMap : offlineMaps) {
                        // The match is exact, so labels that differ only in case or surrounding
                        // spaces count as new.
                        if (Intrinsics.areEqual(offlineMap.getLabel(), mapLabel)) {
                            foundSimilarName = true;
                            break;
                        }
                    }
                }

                if (foundSimilarName) {
                    resultListener.invoke(Resource.ResourceFactory.error$default(Resource.factory, null, new OfflineMapExistsException(), null, 5, null));
                } else {
                    OfflineService service = offlineService;
                    Intrinsics.checkNotNull(service);
                    // Success is reported right after the download is requested; it does not wait
                    // for the download to finish.
                    service.downloadRegion(bounds, mapLabel, mapLayers);
                    // Club members with a slope opacity above zero also get a second region with
                    // the same bounds and label, holding only the slope layer.
                    if (AppPreferences.isClub(getApplication()) && AppPreferences.getSlopeLayerOpacity(getApplication()) > 0.0F) {
                        OfflineService slopeService = offlineService;
                        Intrinsics.checkNotNull(slopeService);
                        slopeService.downloadRegion(bounds, mapLabel, CollectionsKt.listOf(MapLayer.createSlope(getApplication())));
                    }

                    resultListener.invoke(Resource.ResourceFactory.successEmpty$default(Resource.factory, null, 1, null));
                }
            }
        } else {
            // No region given: sync the selected hike's offline maps with the chosen layers
            if (data == null || data.getHike() == null || data.getHikeOfflineMaps() == null) {
                resultListener.invoke(Resource.ResourceFactory.error$default(factory, getApplication().getString(R.string.err_offline_map_not_found), null, null, 6, null));
                return;
            }

            // Compares every available layer, by style URL, with the selection and with the hike's
            // existing maps. A layer that is selected but not downloaded goes to newMapLayers, one
            // that is downloaded but not selected goes to mapLayersToDelete, and the rest are left
            // alone. For example, with A, B and C available, A and B selected, and maps for B and
            // C already saved, A is downloaded and the map for C is deleted.
            List<OfflineMap> mapLayersToDelete = new ArrayList<>();
            List<MapLayer> newMapLayers = new ArrayList<>();
            for (MapLayer mapLayer : data.getMapLayers()) {
                boolean foundLayer = false;
                for (MapLayer it : mapLayers) {
                    if (Intrinsics.areEqual(it.getStyleUrl(), mapLayer.getStyleUrl())) {
                        foundLayer = true;
                        break;
                    }
                }

                List<OfflineMap> hikeOfflineMaps = data.getHikeOfflineMaps();
                Intrinsics.checkNotNull(hikeOfflineMaps);
                OfflineMap existingOfflineMap = null;
                for (OfflineMap it : hikeOfflineMaps) {
                    if (Intrinsics.areEqual(it.getMapLayerStyleUrl(), mapLayer.getStyleUrl())) {
                        existingOfflineMap = it;
                        break;
                    }
                }

                if (!foundLayer && existingOfflineMap != null) {
                    mapLayersToDelete.add(existingOfflineMap);
                }

                if (foundLayer && existingOfflineMap == null) {
                    newMapLayers.add(mapLayer);
                }
            }

            // The slope layer is handled apart from the loop and is matched the same way, by style
            // URL among the hike's maps.
            MapLayer slopeMapIgn = MapLayer.createSlope(getApplication());
            List<OfflineMap> hikeOfflineMaps = data.getHikeOfflineMaps();
            Intrinsics.checkNotNull(hikeOfflineMaps);
            OfflineMap offlineMapIgn = null;
            for (OfflineMap it : hikeOfflineMaps) {
                if (Intrinsics.areEqual(it.getMapLayerStyleUrl(), slopeMapIgn.getStyleUrl())) {
                    offlineMapIgn = it;
                    break;
                }
            }

            // The slope map is added only when at least one layer is selected and no slope map
            // exists yet.
            if (AppPreferences.isClub(getApplication()) && AppPreferences.getSlopeLayerOpacity(getApplication()) > 0.0F && !mapLayers.isEmpty() && offlineMapIgn == null) {
                newMapLayers.add(slopeMapIgn);
            }

            // An existing slope map is removed only when the selection is empty, not when the
            // slope setting is off.
            if (mapLayers.isEmpty() && offlineMapIgn != null) {
                mapLayersToDelete.add(offlineMapIgn);
            }

            // Deletions are requested before the download; deleteMap gets no callback, so their
            // outcome is not awaited.
            for (OfflineMap map : mapLayersToDelete) {
                OfflineService service = offlineService;
                Intrinsics.checkNotNull(service);
                service.deleteMap(map, null);
            }

            // All new layers go to the service in one downloadHike call, and nothing is requested
            // when the list is empty.
            if (!newMapLayers.isEmpty()) {
                OfflineService service = offlineService;
                Intrinsics.checkNotNull(service);
                Hike hike = data.getHike();
                Intrinsics.checkNotNull(hike);
                service.downloadHike(hike, newMapLayers);
            }

            resultListener.invoke(Resource.ResourceFactory.successEmpty$default(Resource.factory, null, 1, null));
        }
    }

    /**
     * Takes effect only for a load that starts after this call.
     */
    public final void setHikeId(Integer hikeId) {
        this.hikeId = hikeId;
    }

    /**
     * Mutable holder for one load result. The layer list and offline map list are never null,
     * while the hike and its maps are null when no hike was loaded.
     */
    public static final class OfflineMapData {
        private List<? extends MapLayer> mapLayers;
        private List<OfflineMap> offlineMaps;
        private Hike selectedHike;
        private List<OfflineMap> hikeOfflineMaps;

        public OfflineMapData(List<? extends MapLayer> mapLayers, List<OfflineMap> offlineMaps, Hike selectedHike, List<OfflineMap> hikeOfflineMaps) {
            Intrinsics.checkNotNullParameter(mapLayers, "mapLayers");
            Intrinsics.checkNotNullParameter(offlineMaps, "offlineMaps");
            this.mapLayers = mapLayers;
            this.offlineMaps = offlineMaps;
            this.selectedHike = selectedHike;
            this.hikeOfflineMaps = hikeOfflineMaps;
        }

        public final List<MapLayer> getMapLayers() {
            return (List<MapLayer>) this.mapLayers;
        }

        public final void setMapLayers(List<? extends MapLayer> mapLayers) { Intrinsics.checkNotNullParameter(mapLayers, "<set-?>"); this.mapLayers = mapLayers; }
        public final List<OfflineMap> getOfflineMaps() {
            return this.offlineMaps;
        }

        public final void setOfflineMaps(List<OfflineMap> offlineMaps) {
            Intrinsics.checkNotNullParameter(offlineMaps, "<set-?>");
            this.offlineMaps = offlineMaps;
        }
        public final Hike getHike() {
            return this.selectedHike;
        }
        public final void setHike(Hike hike) {
            this.selectedHike = hike;
        }

        public final List<OfflineMap> getHikeOfflineMaps() {
            return this.hikeOfflineMaps;
        }

        public final void setHikeOfflineMaps(List<OfflineMap> hikeOfflineMaps) {
            this.hikeOfflineMaps = hikeOfflineMaps;
        }

        /**
         * Each set bit in mask replaces one argument with its default: bit 1 the layer list and
         * bit 2 the offline map list (both become empty), bit 4 the hike and bit 8 the hike maps
         * (both become null).
         */
        public OfflineMapData(List mapLayers, List offlineMaps, Hike selectedHike, List hikeOfflineMaps, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? CollectionsKt.emptyList() : mapLayers,
                    (mask & 2) != 0 ? CollectionsKt.emptyList() : offlineMaps,
                    (mask & 4) != 0 ? null : selectedHike,
                    (mask & 8) != 0 ? null : hikeOfflineMaps);
        }

        public OfflineMapData() {
            this(null, null, null, null, 15, null);
        }

        /**
         * Value equality over all four fields, where two null hikes or two null hike-map lists
         * compare as equal.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof OfflineMapData)) {
                return false;
            } else {
                OfflineMapData that = (OfflineMapData) other;
                if (!Intrinsics.areEqual(this.mapLayers, that.mapLayers)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.offlineMaps, that.offlineMaps)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.selectedHike, that.selectedHike)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.hikeOfflineMaps, that.hikeOfflineMaps);
                }
            }
        }

        /**
         * Combines the four field hashes with the factor 31, using 0 for a null hike or a null
         * hike-map list; the two other lists are hashed directly since they are never null.
         */
        @Override
        public int hashCode() {
            int result = this.mapLayers.hashCode();
            result = result * 31 + this.offlineMaps.hashCode();
            Hike hike = this.selectedHike;
            result = result * 31 + (hike == null ? 0 : hike.hashCode());
            List<OfflineMap> hikeMaps = this.hikeOfflineMaps;
            return result * 31 + (hikeMaps != null ? hikeMaps.hashCode() : 0);
        }

        /**
         * The selectedHike field is printed under the name hike.
         */
        @Override
        public String toString() {
            List<? extends MapLayer> layers = this.mapLayers;
            List<OfflineMap> maps = this.offlineMaps;
            Hike hike = this.selectedHike;
            List<OfflineMap> hikeMaps = this.hikeOfflineMaps;
            return (new StringBuilder("OfflineMapData(mapLayers=")).append(layers).append(", offlineMaps=").append(maps).append(", hike=").append(hike).append(", hikeOfflineMaps=").append(hikeMaps).append(")").toString();
        }
    }

    /**
     * Carried in an error resource when a completed offline map already has the requested label.
     */
    public static final class OfflineMapExistsException extends Exception {
    }

    /**
     * Carried in an error resource when the requested label is empty or only whitespace.
     */
    public static final class BlankLabelException extends Exception {
    }

    /**
     * Carried in an error resource when a region download is requested with no layers selected.
     */
    public static final class NoMapLayersException extends Exception {
    }
}
