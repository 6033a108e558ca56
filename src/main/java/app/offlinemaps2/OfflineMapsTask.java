package app.offlinemaps2;

import javax.inject.Inject;

import android.app.Application;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.offline.OfflineManager;
import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.mapbox.mapboxsdk.offline.OfflineRegionStatus;

import app.data.dao.HikeDao;
import app.data.dao.MapLayerDao;

import app.auth.AuthHelper;
import app.auth.AuthHelper.MetadataParser;

import app.hike.task.LoadHikeVariantTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import app.logging.Logger;

import app.offlinemaps.OfflineMapsAdapter;

import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.MapLayer;
import org.velvetec.android.data.entities.OfflineMap;

import app.resource.Resource;

/**
 * Builds the offline map list from the Mapbox regions. It waits for the region list, parses each
 * region's metadata, matches a map layer, loads the hike, then fetches statuses and groups the
 * maps. offlineMaps only ever grows, so each run needs a new instance, as the repeat task does.
 */
public final class OfflineMapsTask extends AbstractTask<OfflineMapsTask.OfflineMapsContent> {
    @Inject public HikeDao hikeDao;
    @Inject public MapLayerDao mapLayerDao;
    private List<? extends MapLayer> mapLayers;
    private ArrayList<OfflineMap> offlineMaps;
    private List<? extends OfflineRegion> offlineRegions;

    public OfflineMapsTask(Application application) {
        super(application, null, 2, null);
        this.offlineMaps = new ArrayList<>();
    }

    /**
     * The callback counts the latch down exactly once, on either path. A failed or null listing
     * leaves offlineRegions null, which doWork turns into an error resource.
     */
    private final void loadRegions(OfflineManager offlineManager, final CountDownLatch countDownLatch) {
        offlineManager.listOfflineRegions(new OfflineManager.ListOfflineRegionsCallback() {
            @Override
            public void onList(OfflineRegion[] offlineRegionArr) {
                OfflineMapsTask.this.offlineRegions = offlineRegionArr != null ? Arrays.asList(offlineRegionArr) : null;
                countDownLatch.countDown();
            }

            @Override
            public void onError(String error) {
                OfflineMapsTask.this.offlineRegions = null;
                countDownLatch.countDown();
            }
        });
    }

    /**
     * Returns the HIKE groups, keyed by hike app id, followed by the BOUNDS groups, keyed by
     * label. Groups and the maps inside them keep offlineMaps order. For example, BOUNDS labels A,
     * B, A give [A(2), B(1)]. Objects.equals treats two null keys as equal, so maps with a null
     * key share one group.
     */
    private final List<OfflineMapsAdapter.OfflineMapGroup> groupOfflineMaps() {
        OfflineMapsAdapter.OfflineMapGroup offlineMapGroup;
        OfflineMapsAdapter.OfflineMapGroup offlineMapGroup2;
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        Iterable iterable = this.offlineMaps;
        Collection arrayList4 = new ArrayList();
        for (Object obj : iterable) {
            if (((OfflineMap) obj).getType() == OfflineMap.Type.BOUNDS) {
                arrayList4.add(obj);
            }
        }
        Iterator it = ((List) arrayList4).iterator();
        while (it.hasNext()) {
            OfflineMap offlineMap = (OfflineMap) it.next();
            Iterator it2 = arrayList3.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    offlineMapGroup2 = null;
                    break;
                }
                Object next = it2.next();
                OfflineMap firstMap = ((OfflineMapsAdapter.OfflineMapGroup) next).getFirstMap();
                if (Objects.equals(firstMap.getLabel(), offlineMap.getLabel())) {
                    offlineMapGroup2 = (OfflineMapsAdapter.OfflineMapGroup) next;
                    break;
                }
            }
            OfflineMapsAdapter.OfflineMapGroup offlineMapGroup3 = offlineMapGroup2;
            if (offlineMapGroup3 == null) {
                offlineMapGroup3 = new OfflineMapsAdapter.OfflineMapGroup(OfflineMap.Type.BOUNDS, null, 2, null);
            }
            offlineMapGroup3.getOfflineMaps().add(offlineMap);
            // A group joins the result only when it receives its first map, so a group found by
            // the search above is not added a second time.
            if (offlineMapGroup3.getOfflineMaps().size() == 1) {
                arrayList3.add(offlineMapGroup3);
            }
        }
        Iterable iterable2 = this.offlineMaps;
        Collection arrayList5 = new ArrayList();
        for (Object obj2 : iterable2) {
            if (((OfflineMap) obj2).getType() == OfflineMap.Type.HIKE) {
                arrayList5.add(obj2);
            }
        }
        Iterator it3 = ((List) arrayList5).iterator();
        while (it3.hasNext()) {
            OfflineMap offlineMap2 = (OfflineMap) it3.next();
            Iterator it4 = arrayList2.iterator();
            while (true) {
                if (!it4.hasNext()) {
                    offlineMapGroup = null;
                    break;
                }
                Object next2 = it4.next();
                OfflineMap firstMap2 = ((OfflineMapsAdapter.OfflineMapGroup) next2).getFirstMap();
                if (Objects.equals(firstMap2.getHikeAppId(), offlineMap2.getHikeAppId())) {
                    offlineMapGroup = (OfflineMapsAdapter.OfflineMapGroup) next2;
                    break;
                }
            }
            OfflineMapsAdapter.OfflineMapGroup offlineMapGroup4 = offlineMapGroup;
            if (offlineMapGroup4 == null) {
                offlineMapGroup4 = new OfflineMapsAdapter.OfflineMapGroup(OfflineMap.Type.HIKE, null, 2, null);
            }
            offlineMapGroup4.getOfflineMaps().add(offlineMap2);
            if (offlineMapGroup4.getOfflineMaps().size() == 1) {
                arrayList2.add(offlineMapGroup4);
            }
        }
        arrayList.addAll(arrayList2);
        arrayList.addAll(arrayList3);
        return arrayList;
    }

    /**
     * Maps without a layer are left out. Keys rely on MapLayer's equals and hashCode.
     */
    private final void groupByMapLayer(HashMap<MapLayer, ArrayList<OfflineMap>> offlineMapsByMapLayer) {
        Iterator<OfflineMap> it = this.offlineMaps.iterator();
        while (it.hasNext()) {
            OfflineMap offlineMap = (OfflineMap) it.next();
            MapLayer mapLayer = offlineMap.getMapLayer();
            if (mapLayer != null) {
                ArrayList<OfflineMap> arrayList = offlineMapsByMapLayer.get(mapLayer);
                if (arrayList == null) {
                    arrayList = new ArrayList<>();
                    offlineMapsByMapLayer.put(mapLayer, arrayList);
                }
                arrayList.add(offlineMap);
            }
        }
    }

    // Requests the statuses one map after another; the latch is counted down after the last one.
    final void fetchRegionStatuses(int i10, CountDownLatch countDownLatch) {
        // Reaching index == size ends the chain. With no maps, the latch is counted down at once.
        if (i10 == this.offlineMaps.size()) {
            countDownLatch.countDown();
            return;
        }
        OfflineMap offlineMap = this.offlineMaps.get(i10);
        offlineMap.getOfflineRegion().getStatus(new OfflineRegionStatusCallbackImpl(offlineMap, this, i10, countDownLatch));
    }

    private final void updateUiStatuses() {
        for (OfflineMap offlineMap : this.offlineMaps) {
            // Downloading and active gives DOWNLOADING. Downloading and inactive gives PAUSED.
            // Otherwise complete gives COMPLETED, and anything else gives UNDEFINED.
            offlineMap.setUiStatus(offlineMap.isDownloading() && offlineMap.isActive() ? OfflineMap.UiStatus.DOWNLOADING : (!offlineMap.isDownloading() || !offlineMap.isInactive()) ? offlineMap.isComplete() ? OfflineMap.UiStatus.COMPLETED : OfflineMap.UiStatus.UNDEFINED : OfflineMap.UiStatus.PAUSED);
        }
    }

    /**
     * Metadata that cannot be parsed still yields an entry: a BOUNDS map with a placeholder label.
     * Every map built here gets its region set, which fetchRegionStatuses relies on.
     */
    private final void loadOfflineMaps() {
        List<? extends OfflineRegion> list = this.offlineRegions;
        if (list != null) {
            for (OfflineRegion offlineRegion : list) {
                MetadataParser metadataParser = AuthHelper.parser;
                byte[] bytes = offlineRegion.getMetadata();
                OfflineMap offlineMapParse = metadataParser.parse(bytes);
                if (offlineMapParse == null) {
                    offlineMapParse = new OfflineMap(OfflineMap.Type.BOUNDS, null, null, getApplication().getString(2132018053, "Zone?"), true);
                }
                offlineMapParse.setOfflineRegion(offlineRegion);
                List<? extends MapLayer> list2 = this.mapLayers;
                MapLayer mapLayer;
                if (list2 != null) {
                    Object obj;
                    Iterator<? extends MapLayer> it = list2.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = it.next();
                        // The first layer with an equal style URL wins. With no match the layer
                        // stays null and the map is missing from the by-layer grouping.
                        if (Objects.equals(((MapLayer) obj).getStyleUrl(), offlineMapParse.getStyleUrl())) {
                            break;
                        }
                    }
                    mapLayer = (MapLayer) obj;
                } else {
                    mapLayer = null;
                }
                offlineMapParse.setMapLayer(mapLayer);
                if (offlineMapParse.getHikeAppId() != null || offlineMapParse.getHikeServerId() != null) {
                    // Loads the hike synchronously on this task's thread, once per region that
                    // carries a hike id.
                    offlineMapParse.setHike((Hike) new LoadHikeVariantTask(getApplication(), offlineMapParse.getHikeAppId(), offlineMapParse.getHikeServerId(), false, FetchPolicy.NEVER, false).executeSync().getData());
                }
                this.offlineMaps.add(offlineMapParse);
            }
        }
    }

    @Override
    protected Resource<OfflineMapsContent> doWork() throws InterruptedException {
        List<MapLayer> allLayers;
        // Layers are loaded once per instance. The slope layer is appended so that regions using
        // its style URL also find a layer.
        if (this.mapLayers == null) {
            allLayers = getMapLayerDao().findAllSync();
            List<MapLayer> mutableList = new ArrayList<>((Collection) allLayers);
            mutableList.add(MapLayer.createSlope(getApplication()));
            this.mapLayers = mutableList;
        }
        OfflineManager offlineManagerG = OfflineManager.getInstance(getApplication());
        if (offlineManagerG != null) {
            Logger.write("Visolog - ListOfflineMapsTask2.executeSync: ------------- " + this);
            Logger.write("Visolog - ListOfflineMapsTask2.executeSync: STEP 1.1 offlineRegions= " + this.offlineRegions);
            Logger.write("Visolog - ListOfflineMapsTask2.executeSync: STEP 1.2 offlineMaps= " + this.offlineMaps);
            CountDownLatch countDownLatch = new CountDownLatch(1);
            loadRegions(offlineManagerG, countDownLatch);
            Logger.write("Visolog - ListOfflineMapsTask2.executeSync: AWAIT offlineRegions");
            // Waits with no timeout, so the thread stays blocked until onList or onError runs.
            countDownLatch.await();
            Logger.write("Visolog - ListOfflineMapsTask2.executeSync: STEP 2.1 offlineRegions= " + this.offlineRegions);
            Logger.write("Visolog - ListOfflineMapsTask2.executeSync: STEP 2.2 offlineMaps= " + this.offlineMaps);
            if (this.offlineRegions == null) {
                return Resource.Companion.error$default(Resource.factory, "offlineRegions is null", null, null, 6, null);
            }
            CountDownLatch countDownLatch2 = new CountDownLatch(1);
            HashMap<MapLayer, ArrayList<OfflineMap>> map = new HashMap<>();
            // Must run before groupByMapLayer and fetchRegionStatuses, since both read
            // offlineMaps.
            loadOfflineMaps();
            groupByMapLayer(map);
            fetchRegionStatuses(0, countDownLatch2);
            Logger.write("Visolog - ListOfflineMapsTask2.executeSync: AWAIT OfflineRegionStatuses");
            countDownLatch2.await();
            // Runs only after every status callback has returned.
            updateUiStatuses();
            Logger.write("Visolog - ListOfflineMapsTask2.executeSync: STEP 3.1 offlineRegions= " + this.offlineRegions);
            Logger.write("Visolog - ListOfflineMapsTask2.executeSync: STEP 3.2 offlineMaps= " + this.offlineMaps);
            List<OfflineMapsAdapter.OfflineMapGroup> listGroupOfflineMaps = groupOfflineMaps();
            Iterator<OfflineMap> it = this.offlineMaps.iterator();
            long completedResourceCount = 0;
            while (it.hasNext()) {
                OfflineRegionStatus offlineRegionStatus = ((OfflineMap) it.next()).getOfflineRegionStatus();
                // Maps whose status request failed add 0. For example, values 10 and 5 plus one
                // failed map give 15.
                completedResourceCount += offlineRegionStatus != null ? offlineRegionStatus.getCompletedResourceSize() : 0L;
            }
            Logger.write("Visolog - ListOfflineMapsTask2.executeSync: STEP 4.1 offlineRegions= " + this.offlineRegions);
            Logger.write("Visolog - ListOfflineMapsTask2.executeSync: STEP 4.2 offlineMaps= " + this.offlineMaps);
            Logger.write("Visolog - ListOfflineMapsTask.executeSync: STEP 4.3 offlineMapsByMapLayer= " + map);
            Logger.write("Visolog - ListOfflineMapsTask2.executeSync: STEP 4.4 offlineMaps= " + listGroupOfflineMaps);
            Logger.write("Visolog - ListOfflineMapsTask2.executeSync: STEP 4.5 offlineMapsCompletedSize= " + completedResourceCount);
            // The content holds this task's own offlineMaps list, not a copy.
            return Resource.factory.success(new OfflineMapsContent(this.offlineMaps, listGroupOfflineMaps, map, completedResourceCount));
        }
        return Resource.Companion.error$default(Resource.factory, "OfflineManager not available", null, null, 6, null);
    }

    /**
     * Number of map tiles that a region over these corners holds, from zoom 1 (the minimum zoom
     * of the regions OfflineMapRepository creates) up to maxZoom.
     */
    public static int countTotalDownloadSize(LatLng northEast, LatLng southWest, int maxZoom) {
        long count = 0;
        for (int zoom = 1; zoom <= maxZoom; zoom++) {
            long columns = tileX(northEast.getLongitude(), zoom) - tileX(southWest.getLongitude(), zoom) + 1;
            long rows = tileY(southWest.getLatitude(), zoom) - tileY(northEast.getLatitude(), zoom) + 1;
            count += Math.max(columns, 1) * Math.max(rows, 1);
        }
        return (int) Math.min(count, Integer.MAX_VALUE);
    }

    private static long tileX(double longitude, int zoom) {
        return (long) Math.floor((longitude + 180.0) / 360.0 * (1L << zoom));
    }

    private static long tileY(double latitude, int zoom) {
        double rad = Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude)));
        return (long) Math.floor((1.0 - Math.log(Math.tan(rad) + 1.0 / Math.cos(rad)) / Math.PI) / 2.0 * (1L << zoom));
    }

    /**
     * Throws unless the DAO was injected beforehand. doWork needs it on the first run.
     */
    public final MapLayerDao getMapLayerDao() {
        MapLayerDao mapLayerDao = this.mapLayerDao;
        if (mapLayerDao != null) {
            return mapLayerDao;
        }
        throw new IllegalStateException("mapLayerDao has not been initialized");
    }

    /**
     * Value holder for one listing result. equals and hashCode cover all four fields.
     */
    public static final class OfflineMapsContent {
        private final long completedSize;
        private final List<OfflineMapsAdapter.OfflineMapGroup> offlineMapGroups;
        private final List<OfflineMap> offlineMaps;
        private final Map<MapLayer, List<OfflineMap>> offlineMapsByMapLayer;

        public OfflineMapsContent(List<OfflineMap> offlineMaps, List<OfflineMapsAdapter.OfflineMapGroup> offlineMapGroups, Map<MapLayer, ? extends List<OfflineMap>> offlineMapsByMapLayer, long completedSize) {
            this.offlineMaps = offlineMaps;
            this.offlineMapGroups = offlineMapGroups;
            // Unchecked cast only. The map passed in is stored as is, not copied.
            this.offlineMapsByMapLayer = (Map<MapLayer, List<OfflineMap>>) (Map) offlineMapsByMapLayer;
            this.completedSize = completedSize;
        }

        public final List<OfflineMapsAdapter.OfflineMapGroup> getOfflineMapGroups() {
            return this.offlineMapGroups;
        }

        public final List<OfflineMap> getOfflineMaps() {
            return this.offlineMaps;
        }

        public final Map<MapLayer, List<OfflineMap>> getOfflineMapsByMapLayer() {
            return this.offlineMapsByMapLayer;
        }

        public final long getCompletedSize() {
            return this.completedSize;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OfflineMapsContent)) {
                return false;
            }
            OfflineMapsContent offlineMapsContent = (OfflineMapsContent) other;
            return Objects.equals(this.offlineMaps, offlineMapsContent.offlineMaps) && Objects.equals(this.offlineMapGroups, offlineMapsContent.offlineMapGroups) && Objects.equals(this.offlineMapsByMapLayer, offlineMapsContent.offlineMapsByMapLayer) && this.completedSize == offlineMapsContent.completedSize;
        }

        @Override
        public int hashCode() {
            return (((((this.offlineMaps.hashCode() * 31) + this.offlineMapGroups.hashCode()) * 31) + this.offlineMapsByMapLayer.hashCode()) * 31) + Long.hashCode(this.completedSize);
        }

        @Override
        public String toString() {
            List<OfflineMap> list = this.offlineMaps;
            List<OfflineMapsAdapter.OfflineMapGroup> list2 = this.offlineMapGroups;
            Map<MapLayer, List<OfflineMap>> map = this.offlineMapsByMapLayer;
            long size = this.completedSize;
            return "Content(offlineMaps=" + list + ", offlineMapGroups=" + list2 + ", offlineMapsByMapLayer=" + map + ", offlineMapsCompletedSize=" + size + ")";
        }
    }
}
