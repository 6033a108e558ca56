/*
 * Builds a snapshot of the device's offline map regions for display. doWork lists the regions
 * through the Mapbox OfflineManager and turns each region's metadata into an OfflineMap with its
 * map layer and hike. It then fetches every region's status one after another, waiting on a
 * CountDownLatch for each asynchronous step. Next the maps get UI statuses, are grouped by map
 * layer and into hike and bounds groups, and are returned in an OfflineMapsContent with the summed
 * completed size. The instance fields carry data between these steps, so the steps must run in
 * doWork's order.
 */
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

import org.velvetec.android.data.entities.MapLayer;
import org.velvetec.android.data.entities.OfflineMap;

import app.resource.Resource;
import org.velvetec.android.R;

public final class OfflineMapsTask extends AbstractTask<OfflineMapsTask.OfflineMapsContent> {
    @Inject public HikeDao hikeDao;
    @Inject public MapLayerDao mapLayerDao;
    /**
     * Loaded on the first doWork and kept for later calls; loadOfflineMaps matches maps against it
     * by style URL.
     */
    private List<? extends MapLayer> mapLayers;
    /**
     * Filled by loadOfflineMaps and never cleared, so each doWork on the same instance appends
     * again; ListOfflineMapsRepeatTask creates a fresh task for every pass.
     */
    private ArrayList<OfflineMap> offlineMaps;
    /**
     * Set by the listing callback. It is null after a listing error or a null array, which doWork
     * reports as an error.
     */
    private List<? extends OfflineRegion> offlineRegions;

    public OfflineMapsTask(Application application) {
        super(application, null, 2, null);
        this.offlineMaps = new ArrayList<>();
    }

    /**
     * Returns at once. The callback stores the regions and counts the latch down on success and on
     * error alike, so the caller's await returns as soon as either callback runs.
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
     * Bounds maps are grouped by equal label and hike maps by equal hike app id, each compared
     * with the group's first map through Objects.equals, so null values group together. Maps of
     * any other type are left out. The result lists hike groups first, then bounds groups, each in
     * first-seen order; for example, bounds maps labelled A, B, A give the groups [A, A] and [B].
     */
    private final List<OfflineMapsAdapter.OfflineMapGroup> groupOfflineMaps() {
        OfflineMapsAdapter.OfflineMapGroup foundHikeGroup;
        OfflineMapsAdapter.OfflineMapGroup foundBoundsGroup;
        ArrayList groups = new ArrayList();
        ArrayList hikeGroups = new ArrayList();
        ArrayList boundsGroups = new ArrayList();
        Collection boundsMaps = new ArrayList();
        for (Object offlineMap : this.offlineMaps) {
            if (((OfflineMap) offlineMap).getType() == OfflineMap.Type.BOUNDS) {
                boundsMaps.add(offlineMap);
            }
        }
        Iterator boundsMapIterator = boundsMaps.iterator();
        while (boundsMapIterator.hasNext()) {
            OfflineMap offlineMap = (OfflineMap) boundsMapIterator.next();
            Iterator boundsGroupIterator = boundsGroups.iterator();
            while (true) {
                if (!boundsGroupIterator.hasNext()) {
                    foundBoundsGroup = null;
                    break;
                }
                Object candidate = boundsGroupIterator.next();
                OfflineMap firstMap = ((OfflineMapsAdapter.OfflineMapGroup) candidate).getFirstMap();
                if (Objects.equals(firstMap.getLabel(), offlineMap.getLabel())) {
                    foundBoundsGroup = (OfflineMapsAdapter.OfflineMapGroup) candidate;
                    break;
                }
            }
            OfflineMapsAdapter.OfflineMapGroup boundsGroup = foundBoundsGroup;
            if (boundsGroup == null) {
                boundsGroup = new OfflineMapsAdapter.OfflineMapGroup(OfflineMap.Type.BOUNDS, null, 2, null);
            }
            boundsGroup.getOfflineMaps().add(offlineMap);
            // A group joins the result when it gets its first map, which keeps first-seen order;
            // later matching maps go into the group already listed.
            if (boundsGroup.getOfflineMaps().size() == 1) {
                boundsGroups.add(boundsGroup);
            }
        }
        Collection hikeMaps = new ArrayList();
        for (Object offlineMap : this.offlineMaps) {
            if (((OfflineMap) offlineMap).getType() == OfflineMap.Type.HIKE) {
                hikeMaps.add(offlineMap);
            }
        }
        Iterator hikeMapIterator = hikeMaps.iterator();
        while (hikeMapIterator.hasNext()) {
            OfflineMap offlineMap = (OfflineMap) hikeMapIterator.next();
            Iterator hikeGroupIterator = hikeGroups.iterator();
            while (true) {
                if (!hikeGroupIterator.hasNext()) {
                    foundHikeGroup = null;
                    break;
                }
                Object candidate = hikeGroupIterator.next();
                OfflineMap firstMap = ((OfflineMapsAdapter.OfflineMapGroup) candidate).getFirstMap();
                if (Objects.equals(firstMap.getHikeAppId(), offlineMap.getHikeAppId())) {
                    foundHikeGroup = (OfflineMapsAdapter.OfflineMapGroup) candidate;
                    break;
                }
            }
            OfflineMapsAdapter.OfflineMapGroup hikeGroup = foundHikeGroup;
            if (hikeGroup == null) {
                hikeGroup = new OfflineMapsAdapter.OfflineMapGroup(OfflineMap.Type.HIKE, null, 2, null);
            }
            hikeGroup.getOfflineMaps().add(offlineMap);
            if (hikeGroup.getOfflineMaps().size() == 1) {
                hikeGroups.add(hikeGroup);
            }
        }
        groups.addAll(hikeGroups);
        groups.addAll(boundsGroups);
        return groups;
    }

    /**
     * Fills the caller's map by appending each OfflineMap to the list under its MapLayer, keeping
     * offlineMaps order; maps with no layer are not included.
     */
    private final void groupByMapLayer(HashMap<MapLayer, ArrayList<OfflineMap>> offlineMapsByMapLayer) {
        Iterator<OfflineMap> it = this.offlineMaps.iterator();
        while (it.hasNext()) {
            OfflineMap offlineMap = it.next();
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
    final void fetchRegionStatuses(int index, CountDownLatch countDownLatch) {
        // Reached only after the last callback, or at once when there are no maps, so the latch
        // opens only after every status request has answered. Example: with two maps the chain
        // runs index 0, then 1, then index 2 equals the size and counts down.
        if (index == this.offlineMaps.size()) {
            countDownLatch.countDown();
            return;
        }
        OfflineMap offlineMap = this.offlineMaps.get(index);
        // The callback calls this method again with index + 1, so status requests never overlap.
        offlineMap.getOfflineRegion().getStatus(new OfflineRegionStatusCallbackImpl(offlineMap, this, index, countDownLatch));
    }

    private final void updateUiStatuses() {
        for (OfflineMap offlineMap : this.offlineMaps) {
            // Precedence: downloading and active gives DOWNLOADING, and downloading and inactive
            // gives PAUSED. Otherwise the map is COMPLETED if complete, else UNDEFINED. A map that
            // is downloading but neither active nor inactive therefore falls through to the
            // completion check.
            offlineMap.setUiStatus(offlineMap.isDownloading() && offlineMap.isActive() ? OfflineMap.UiStatus.DOWNLOADING : (!offlineMap.isDownloading() || !offlineMap.isInactive()) ? offlineMap.isComplete() ? OfflineMap.UiStatus.COMPLETED : OfflineMap.UiStatus.UNDEFINED : OfflineMap.UiStatus.PAUSED);
        }
    }

    private final void loadOfflineMaps() {
        List<? extends OfflineRegion> regions = this.offlineRegions;
        if (regions != null) {
            for (OfflineRegion offlineRegion : regions) {
                MetadataParser metadataParser = AuthHelper.parser;
                byte[] bytes = offlineRegion.getMetadata();
                // The parser returns null for metadata it cannot read. Such a region becomes a
                // BOUNDS map with the same fallback zone label, so all of these regions end up in
                // a single bounds group.
                OfflineMap offlineMap = metadataParser.parse(bytes);
                if (offlineMap == null) {
                    offlineMap = new OfflineMap(OfflineMap.Type.BOUNDS, null, null, getApplication().getString(R.string.offline_zone_label, "Zone?"), true);
                }
                offlineMap.setOfflineRegion(offlineRegion);
                List<? extends MapLayer> layers = this.mapLayers;
                MapLayer mapLayer;
                if (layers != null) {
                    Object matchingLayer;
                    Iterator<? extends MapLayer> it = layers.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            matchingLayer = null;
                            break;
                        }
                        matchingLayer = it.next();
                        // The first layer with an equal style URL wins. With no match, or with no
                        // layers loaded, the layer stays null and groupByMapLayer skips the map.
                        if (Objects.equals(((MapLayer) matchingLayer).getStyleUrl(), offlineMap.getStyleUrl())) {
                            break;
                        }
                    }
                    mapLayer = (MapLayer) matchingLayer;
                } else {
                    mapLayer = null;
                }
                offlineMap.setMapLayer(mapLayer);
                if (offlineMap.getHikeAppId() != null || offlineMap.getHikeServerId() != null) {
                    // Runs synchronously for each region that has either hike id, so the listing
                    // waits on every hike lookup; the data the task returns is set as the hike.
                    offlineMap.setHike(new LoadHikeVariantTask(getApplication(), offlineMap.getHikeAppId(), offlineMap.getHikeServerId(), false, FetchPolicy.NEVER, false).executeSync().getData());
                }
                this.offlineMaps.add(offlineMap);
            }
        }
    }

    @Override
    protected Resource<OfflineMapsContent> doWork() throws InterruptedException {
        List<MapLayer> allLayers;
        // Layers come from the DAO once per instance, with the layer from MapLayer.createSlope
        // appended, so a region using its style URL gets it as its layer.
        if (this.mapLayers == null) {
            allLayers = getMapLayerDao().findAllSync();
            List<MapLayer> mutableList = new ArrayList<>(allLayers);
            mutableList.add(MapLayer.createSlope(getApplication()));
            this.mapLayers = mutableList;
        }
        OfflineManager offlineManager = OfflineManager.getInstance(getApplication());
        if (offlineManager != null) {
            Logger.write("Visolog - ListOfflineMapsTask2.executeSync: ------------- " + this);
            Logger.write("Visolog - ListOfflineMapsTask2.executeSync: STEP 1.1 offlineRegions= " + this.offlineRegions);
            Logger.write("Visolog - ListOfflineMapsTask2.executeSync: STEP 1.2 offlineMaps= " + this.offlineMaps);
            CountDownLatch regionsLatch = new CountDownLatch(1);
            loadRegions(offlineManager, regionsLatch);
            Logger.write("Visolog - ListOfflineMapsTask2.executeSync: AWAIT offlineRegions");
            // Blocks the calling thread until a listing callback counts down, so that callback has
            // to arrive on another thread.
            regionsLatch.await();
            Logger.write("Visolog - ListOfflineMapsTask2.executeSync: STEP 2.1 offlineRegions= " + this.offlineRegions);
            Logger.write("Visolog - ListOfflineMapsTask2.executeSync: STEP 2.2 offlineMaps= " + this.offlineMaps);
            // A listing error or a null array ends the run here with an error Resource and no
            // maps.
            if (this.offlineRegions == null) {
                return Resource.Companion.error$default(Resource.factory, "offlineRegions is null", null, null, 6, null);
            }
            CountDownLatch statusLatch = new CountDownLatch(1);
            HashMap<MapLayer, ArrayList<OfflineMap>> offlineMapsByMapLayer = new HashMap<>();
            // loadOfflineMaps must come first, because the grouping and the status chain both read
            // the offlineMaps it fills.
            loadOfflineMaps();
            groupByMapLayer(offlineMapsByMapLayer);
            fetchRegionStatuses(0, statusLatch);
            Logger.write("Visolog - ListOfflineMapsTask2.executeSync: AWAIT OfflineRegionStatuses");
            statusLatch.await();
            updateUiStatuses();
            Logger.write("Visolog - ListOfflineMapsTask2.executeSync: STEP 3.1 offlineRegions= " + this.offlineRegions);
            Logger.write("Visolog - ListOfflineMapsTask2.executeSync: STEP 3.2 offlineMaps= " + this.offlineMaps);
            List<OfflineMapsAdapter.OfflineMapGroup> offlineMapGroups = groupOfflineMaps();
            Iterator<OfflineMap> it = this.offlineMaps.iterator();
            long completedResourceCount = 0;
            while (it.hasNext()) {
                // Sums the completed resource size over all maps; a map with no status adds 0.
                OfflineRegionStatus offlineRegionStatus = it.next().getOfflineRegionStatus();
                completedResourceCount += offlineRegionStatus != null ? offlineRegionStatus.getCompletedResourceSize() : 0L;
            }
            Logger.write("Visolog - ListOfflineMapsTask2.executeSync: STEP 4.1 offlineRegions= " + this.offlineRegions);
            Logger.write("Visolog - ListOfflineMapsTask2.executeSync: STEP 4.2 offlineMaps= " + this.offlineMaps);
            Logger.write("Visolog - ListOfflineMapsTask.executeSync: STEP 4.3 offlineMapsByMapLayer= " + offlineMapsByMapLayer);
            Logger.write("Visolog - ListOfflineMapsTask2.executeSync: STEP 4.4 offlineMaps= " + offlineMapGroups);
            Logger.write("Visolog - ListOfflineMapsTask2.executeSync: STEP 4.5 offlineMapsCompletedSize= " + completedResourceCount);
            return Resource.factory.success(new OfflineMapsContent(this.offlineMaps, offlineMapGroups, offlineMapsByMapLayer, completedResourceCount));
        }
        // Reached when OfflineManager.getInstance yields null; no listing is attempted.
        return Resource.Companion.error$default(Resource.factory, "OfflineManager not available", null, null, 6, null);
    }

    /**
     * Number of map tiles that a region over these corners holds, from zoom 1 (the minimum zoom
     * of the regions OfflineMapRepository creates) up to maxZoom.
     */
    public static int countTotalDownloadSize(LatLng northEast, LatLng southWest, int maxZoom) {
        // At each zoom level the box covers columns times rows tiles of the standard Web Mercator
        // tile grid. Example: NE (10, 10) and SW (-10, -10) with maxZoom 1 give columns 0..1 and
        // rows 0..1, so 4 tiles.
        long count = 0;
        for (int zoom = 1; zoom <= maxZoom; zoom++) {
            long columns = tileX(northEast.getLongitude(), zoom) - tileX(southWest.getLongitude(), zoom) + 1;
            long rows = tileY(southWest.getLatitude(), zoom) - tileY(northEast.getLatitude(), zoom) + 1;
            // A non-positive span, as when the corners come the wrong way round, still counts as
            // one tile on that axis.
            count += Math.max(columns, 1) * Math.max(rows, 1);
        }
        // The long sum is capped at Integer.MAX_VALUE before narrowing, so large boxes at high
        // zoom return that cap instead of wrapping.
        return (int) Math.min(count, Integer.MAX_VALUE);
    }

    private static long tileX(double longitude, int zoom) {
        // Shifts the longitude to the range 0..360 and scales it to 2^zoom columns; for example,
        // 10 degrees at zoom 1 gives floor(190 / 360 * 2) = 1.
        return (long) Math.floor((longitude + 180.0) / 360.0 * (1L << zoom));
    }

    private static long tileY(double latitude, int zoom) {
        // Latitude is clamped to the Web Mercator limit of about 85.05 degrees, beyond which the
        // projection runs to infinity. Rows count from the north, so the northern corner has the
        // smaller index.
        double rad = Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude)));
        return (long) Math.floor((1.0 - Math.log(Math.tan(rad) + 1.0 / Math.cos(rad)) / Math.PI) / 2.0 * (1L << zoom));
    }

    public final MapLayerDao getMapLayerDao() {
        MapLayerDao mapLayerDao = this.mapLayerDao;
        if (mapLayerDao != null) {
            return mapLayerDao;
        }
        // Thrown when injection, for example through OfflineMapsTaskSetters, has not set the field
        // before doWork asks for it.
        throw new IllegalStateException("mapLayerDao has not been initialized");
    }

    /**
     * Result of one doWork, with equality and hash code over all four fields.
     */
    public static final class OfflineMapsContent {
        private final long completedSize;
        private final List<OfflineMapsAdapter.OfflineMapGroup> offlineMapGroups;
        private final List<OfflineMap> offlineMaps;
        private final Map<MapLayer, List<OfflineMap>> offlineMapsByMapLayer;

        public OfflineMapsContent(List<OfflineMap> offlineMaps, List<OfflineMapsAdapter.OfflineMapGroup> offlineMapGroups, Map<MapLayer, ? extends List<OfflineMap>> offlineMapsByMapLayer, long completedSize) {
            this.offlineMaps = offlineMaps;
            this.offlineMapGroups = offlineMapGroups;
            // The unchecked cast only retypes the reference; the caller's map object itself is
            // stored.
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
