/*
 * Turns the layers held by LayerManager into VelvetecTileLayer objects and reports, for a map
 * area, whether each layer's tiles are stored offline and whether they can be downloaded. Every
 * method rebuilds its layers from LayerManager, so they share no state. hasMapCache collects one
 * MapTilesCacheState per layer, some added at once and some from asynchronous zone checks, and
 * hands the whole list to a HasMapCacheListener.
 */
package org.velvetec.android.map;

import android.content.Context;

import com.mapbox.mapboxsdk.geometry.BoundingBox;

import fr.obderia.nxcore.helper.ALog;

import java.util.ArrayList;
import java.util.List;

import org.velvetec.android.api.objects.MapLayer;
import org.velvetec.android.database.RealmApp;
import org.velvetec.android.managers.LayerManager;
import org.velvetec.android.managers.UserManager;

public class VelvetecTileLayerFactory {

    public static final String TAG = "VelvetecFactory";

    public static final String DEFAULT_FREE_TILES = "mapnik";


    /**
     * Returns the position of the layer whose cache key equals key, in getTileLayers order. When
     * nothing matches it returns the layer count, so a miss with three layers yields 3, one past
     * the last valid index.
     */
    public static int getIndex(Context context, String key) {

        int index = 0;

        for(VelvetecTileLayer layer : getTileLayers(context)) {

            if(layer.getCacheKey().equals(key)) {

                return index;
            }

            index ++;
        }

        return index;
    }

    public static List<VelvetecTileLayer> getTileLayers(Context context) {

        List<MapLayer> layerList = LayerManager.getSingleton(context).getLayers();

        List<VelvetecTileLayer> leafletTileLayers = new ArrayList<>();

        for(MapLayer layer : layerList) {

            VelvetecTileLayer tileLayer = new VelvetecTileLayer(context, layer.realmGet$id(), layer.realmGet$url());
            tileLayer.setPremium(layer.realmGet$premium());
            tileLayer.setTitle(layer.realmGet$title());
            tileLayer.setCopyright(layer.realmGet$copyright());

            tileLayer.setHeaders(RealmApp.getInstance(context).copyFromRealm(layer.realmGet$headerGroups()));

            leafletTileLayers.add(tileLayer);
        }

        return leafletTileLayers;
    }

    /**
     * Builds a single layer the same way as getTileLayers, looked up by id. Returns null when
     * LayerManager has no layer with that id.
     */
    public static VelvetecTileLayer getTileLayer(Context context, String id) {

        MapLayer nxTileLayerEntity = LayerManager.getSingleton(context).getLayer(id);

        if(nxTileLayerEntity != null) {

            VelvetecTileLayer tileLayer = new VelvetecTileLayer(context, nxTileLayerEntity.realmGet$id(), nxTileLayerEntity.realmGet$url());
            tileLayer.setPremium(nxTileLayerEntity.realmGet$premium());
            tileLayer.setTitle(nxTileLayerEntity.realmGet$title());
            tileLayer.setCopyright(nxTileLayerEntity.realmGet$copyright());
            tileLayer.setHeaders(RealmApp.getInstance(context).copyFromRealm(nxTileLayerEntity.realmGet$headerGroups()));

            return tileLayer;

        } else {

            return null;
        }
    }

    public static void setDefaultLayer(Context context) {

        LayerManager.getSingleton(context).getFirstLayer();
    }

    /**
     * Reports one state per layer. With a null bounding box every state is NONE and the listener
     * fires synchronously. Otherwise it fires from the callback that adds the last entry, or
     * synchronously when no layer is checked.
     */
    public static void hasMapCache(final Context context, final BoundingBox boundingBox, final HasMapCacheListener listener) {

        // The synchronous loop and the checker callback both add to this list. The listener fires
        // once its size reaches the layer count, so each layer must add exactly one entry.
        final ArrayList<MapTilesCacheState> caches = new ArrayList<>();

        final List<VelvetecTileLayer> layers = getTileLayers(context);

        boolean anyChecked = false;

        ObderiaTileLayer.OfflineZoneCheckerListener zoneCheckerListener = new ObderiaTileLayer.OfflineZoneCheckerListener() {

            @Override
            public void onOfflineZoneChecked(ObderiaTileLayer tileLayer, boolean isDownloaded) {

                ObderiaTileLayer.GetTilesCountByZoomResult result = tileLayer.getTilesCountByZoom(boundingBox);

                int downloadableStatus = MapTilesCacheState.DOWNLOADABLE_STATUS_NONE;

                // A layer is downloadable only when the area has tiles and their highest zoom
                // reaches the layer's minimum offline zoom. For example, count 0, or maxZoom 12
                // against a minimum of 14, both give TOOLARGE. Otherwise isPartial chooses PARTIAL
                // over FULL.
                if(result.count > 0 && result.maxZoom >= tileLayer.getMinZoomForOffline()) {
                    downloadableStatus = result.isPartial ? MapTilesCacheState.DOWNLOADABLE_STATUS_PARTIAL : MapTilesCacheState.DOWNLOADABLE_STATUS_FULL;
                } else {
                    downloadableStatus = MapTilesCacheState.DOWNLOADABLE_STATUS_TOOLARGE;
                }

                caches.add(new MapTilesCacheState(tileLayer, isDownloaded, downloadableStatus, tileLayer.getMinTilesCountForOffline(boundingBox), result));

                // Entries added without a check count toward the total, so this fires after
                // whichever check finishes last.
                if(caches.size() == layers.size()) {

                    listener.onHasMapCacheListener(caches);
                }

                System.gc();
            }
        };

        for(VelvetecTileLayer tileLayer : layers) {

            if(boundingBox == null) {

                caches.add(new MapTilesCacheState(tileLayer, false, MapTilesCacheState.DOWNLOADABLE_STATUS_NONE, 0, null));

            } else {

                // With a bounding box, free layers are always checked and the others only when
                // isPremium(true) holds. Any layer not checked gets NOT_ALLOWED with a zero tile
                // count.
                if(tileLayer.isFree() || UserManager.getSingleton(context).isPremium(true)) {

                    anyChecked = true;
                    tileLayer.hasOfflineZone(boundingBox, zoneCheckerListener);

                } else {

                    caches.add(new MapTilesCacheState(tileLayer, false, MapTilesCacheState.DOWNLOADABLE_STATUS_NOT_ALLOWED, 0, null));
                }

            }
        }

        if(boundingBox == null || !anyChecked) {

            listener.onHasMapCacheListener(caches);
        }
    }


    public interface HasMapCacheListener {

        void onHasMapCacheListener(ArrayList<MapTilesCacheState> caches);
    }

    public interface IsOnCacheListener {

        void onIsOnCacheListener(boolean isOnCache);
    }

    /**
     * Holds the result of one layer's cache check. Negative statuses mean a download is not
     * possible, zero means nothing was assessed, and positive means a partial or full download is
     * possible.
     */
    public static class MapTilesCacheState {

        public static final int DOWNLOADABLE_STATUS_NONE = 0;
        public static final int DOWNLOADABLE_STATUS_NOT_ALLOWED = -2;
        public static final int DOWNLOADABLE_STATUS_TOOLARGE = -1;
        public static final int DOWNLOADABLE_STATUS_PARTIAL = 1;
        public static final int DOWNLOADABLE_STATUS_FULL = 2;

        private ObderiaTileLayer mObderiaTileLayer;
        private ObderiaTileLayer.GetTilesCountByZoomResult mZoomResult;
        private boolean mIsDownloaded = false;
        private int mDownloadableStatus = DOWNLOADABLE_STATUS_NONE;
        private int mMinTilesCount;

        private MapTilesCacheState(ObderiaTileLayer tileLayer, boolean isDownloaded, int downloadableStatus, int minTilesCount, ObderiaTileLayer.GetTilesCountByZoomResult zoomResult) {

            mObderiaTileLayer = tileLayer;
            mIsDownloaded = isDownloaded;
            mDownloadableStatus = downloadableStatus;
            mMinTilesCount = minTilesCount;
            mZoomResult = zoomResult;
        }

        public String getMapKey() {

            return mObderiaTileLayer.getKey();
        }

        public boolean isDownloaded() {

            return mIsDownloaded;
        }

        public int getDownloadableStatus() {

            return mDownloadableStatus;
        }

        /**
         * Layers that aren't VelvetecTileLayer carry no premium flag and count as free.
         */
        public boolean isFree() {

            return !(mObderiaTileLayer instanceof VelvetecTileLayer) || ((VelvetecTileLayer) mObderiaTileLayer).isFree();
        }

        public int getMinTilesCount() {

            return mMinTilesCount;
        }

        /**
         * Returns zero for entries built without a zoom result, that is, for a null bounding box
         * or a layer that is not allowed.
         */
        public int getTilesCount() {

            return mZoomResult != null ? mZoomResult.count : 0;
        }

        /**
         * True when the area's tile count exceeds the free offline slots, taken as offline tiles
         * size minus offline tiles count. For example, size 1000 and count 800 leave 200 slots, so
         * 250 tiles returns true and 200 returns false.
         */
        public boolean isEraseOtherTiles() {

            ALog.d(TAG, "isEraseOtherTiles " + getMapKey() + " count : " + getTilesCount() + " Free : " + (mObderiaTileLayer.getOfflineTilesSize() - mObderiaTileLayer.getOfflineTilesCount()));

            return getTilesCount() > (mObderiaTileLayer.getOfflineTilesSize() - mObderiaTileLayer.getOfflineTilesCount());
        }
    }
}
