/*
 * Serves map tiles for one layer from three sources in turn: an offline disk store, an upscaled
 * crop of an ancestor tile from up to four zoom levels lower, and a network download, with an
 * optional copy of downloaded tiles into the offline store. Offline stores are DiskLruCache
 * instances opened lazily per cache key and shared across layers through a static map. A bounding
 * box becomes a tile list by converting it to Web Mercator tile ranges per zoom level, capped at a
 * tile budget, and background tasks use such lists to download, check or remove a zone, reporting
 * through listener interfaces. The tile cache handed in by the map's downloader is kept in a field
 * so overzoom lookups and zone downloads can reuse tiles already in memory; that reuse only
 * happens after getDrawableFromTile has run once.
 */
package org.velvetec.android.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.mapbox.mapboxsdk.geometry.BoundingBox;
import com.mapbox.mapboxsdk.tileprovider.MapTile;
import com.mapbox.mapboxsdk.tileprovider.MapTileCache;
import com.mapbox.mapboxsdk.tileprovider.modules.MapTileDownloader;
import com.mapbox.mapboxsdk.tileprovider.tilesource.TileLayer;
import com.mapbox.mapboxsdk.util.NetworkUtils;
import com.mapbox.mapboxsdk.views.util.TileLoadedListener;
import com.mapbox.mapboxsdk.views.util.TilesLoadedListener;

import fr.obderia.nxcore.helper.ALog;
import fr.obderia.nxcore.helper.AsyncTaskEx;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.velvetec.android.api.objects.HeaderGroup;
import org.velvetec.android.data.UserPreferences;
import org.velvetec.android.map.cache.DiskLruCache;

import uk.co.senab.bitmapcache.CacheableBitmapDrawable;

/**
 * Extension of the {@link TileLayer} tile provider that handles online and offline layers with the same provider.<br>
 * <br>
 * This tile provider may also set up an overzoom provider when an offline tile is missing, a problem that happen
 * especially when the user has set up a maximum level for offline cache via the user settings.
 */
public class ObderiaTileLayer extends TileLayer {

    public static final String TAG = "ObderiaTileLayer";

    /**
     * Negative so they never collide with the ERROR_ codes, which share the status field of
     * OfflineZoneDownloader; STATUS_INIT means no outcome yet, STATUS_SUCCESS that the download
     * loop reached its end.
     */
    private static final int STATUS_INIT    = -1;
    private static final int STATUS_SUCCESS = -2;

    /**
     * Failure reasons passed to onAddOfflineZoneFailure: no writable offline directory, a zone
     * that yields no tile list, a first download failing before any progress, and a download
     * failing after some progress.
     */
    public static final int ERROR_INVALID_OFFLINE_DIRECTORY = 0;
    public static final int ERROR_TOO_LARGE                 = 1;
    public static final int ERROR_NO_INTERNET               = 2;
    public static final int ERROR_INCOMPLETE                = 3;

    public static final String DEFAULT_USER_AGENT = "";

    public static final String DEFAULT_REFERER = "";

    /**
     * Highest zoom summed by getMinTilesCountForOffline; the upper offline zoom comes from user
     * preferences instead.
     */
    public static final int DEFAULT_MIN_ZOOM_FOR_OFFLINE = 13;

    public static final int DEFAULT_MAX_ZOOM_FOR_OFFLINE = 17;

    /**
     * Tile budget for one zone download; getOfflineTilesByDownloadInternal further caps it by the
     * store size.
     */
    public static final int DEFAULT_MAX_OFFLINE_TILES_BY_DOWNLOAD = 4000;

    /**
     * Size limit passed to DiskLruCache.open and kept in sync as the store's maximum entry count
     * in getOfflineCache.
     */
    public static final int DEFAULT_MAX_OFFLINE_TILES_SIZE = 200000;

    /**
     * One offline store per cache key for the whole process, so layers with the same key share a
     * DiskLruCache; access is guarded by locking this map.
     */
    private static HashMap<String, DiskLruCache> sOfflineCache = new HashMap<>();

    protected final List<MapTile> mRedCachedTiles = new ArrayList<>();
    protected Context mContext;
    protected MapTileCache mMapTileCache;
    /**
     * Number of tile loads in progress in getCacheableBitmapDrawableFromURL; onLoading reads it to
     * tell whether any load is still running.
     */
    protected AtomicInteger mActiveThreads;
    /**
     * Tiles currently served as upscaled crops, keyed by MapTile.toString(), each with the time it
     * was last produced so stale ones can be evicted and requested again.
     */
    protected TreeMap<String, OverzoomMapTile> mOverZoomMapTiles;
    /**
     * This layer's handle on its offline store, filled lazily by getOfflineCache from the shared
     * map.
     */
    protected DiskLruCache mOfflineCache;
    private Bitmap mRedCross;
    private List<HeaderGroup> headers = new ArrayList<>();
    /**
     * When true, tile loading never touches the network and only offline or upscaled tiles are
     * returned.
     */
    protected boolean forceOffline = false;

    public ObderiaTileLayer(Context context, String key, String url) {
        super(key, url);

        mOverZoomMapTiles = new TreeMap<>();
        mContext = context;
        mActiveThreads = new AtomicInteger(0);
        // Also bounds the highest zoom an offline zone can reach through
        // getMaxZoomForOfflineInternal.
        setMaximumZoomLevel(18);
    }

    public boolean isOnline() {
        // Returns false when the connectivity service or an active network is unavailable.
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm != null ? cm.getActiveNetworkInfo() : null;
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public String getKey() {
        return mCacheKey;
    }

    public String getOfflineCacheKey() {
        return getKey();
    }

    public DiskLruCache getOfflineCache() {
        return getOfflineCache(false);
    }

    public File getOfflineCacheDirectory() {
        // getExternalFilesDir returns null when external storage is not available, which leads to
        // the internal fallback below.
        File rootExternalDirectory = mContext.getExternalFilesDir(null);
        String rootPathName = rootExternalDirectory != null ? rootExternalDirectory.getAbsolutePath() : "";
        if (TextUtils.isEmpty(rootPathName)) {
            // If external files dir is not accessible, use the internal cache directory.
            rootPathName = mContext.getCacheDir().getAbsolutePath();
        }
        File file = new File(rootPathName, "map_tiles");
        // A plain file named map_tiles would block mkdir, so it is removed first.
        if (file.exists() && !file.isDirectory()) {
            try {
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!file.exists()) {
            try {
                file.mkdir();
            } catch (Exception e) {
                // Again, file can't be created on external dir.
                e.printStackTrace();
            }
        }
        // Null tells callers there is no usable directory, which getOfflineCache turns into a null
        // store.
        return file.exists() && file.isDirectory() && file.canWrite() ? file : null;
    }

    /**
     * Opens the store once per key under the shared map's lock; reset forces a new store to be
     * opened and to replace the map entry even when one exists, which clearOfflineZones relies on
     * after deleting the old one. On a missing directory or an open failure the result is null,
     * and every offline feature treats null as no offline support.
     */
    public DiskLruCache getOfflineCache(boolean reset) {
        if (mOfflineCache == null) {
            synchronized (sOfflineCache) {
                if (!sOfflineCache.containsKey(getOfflineCacheKey()) || reset) {
                    try {
                        File dir = getOfflineCacheDirectory();
                        if (dir != null) {
                            // Each layer key gets its own subdirectory, the key followed by
                            // -offline, so stores of different layers never mix entries.
                            File file = new File(dir, getOfflineCacheKey() + "-offline");
                            if (file.exists() && !file.isDirectory()) {
                                file.delete();
                            }
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            mOfflineCache = DiskLruCache.open(file, 1, 1, getOfflineTilesSize());
                            sOfflineCache.put(getOfflineCacheKey(), mOfflineCache);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    mOfflineCache = sOfflineCache.get(getOfflineCacheKey());
                }
            }
        }
        // Re-applied on every call, so a subclass returning a different getOfflineTilesSize takes
        // effect on a store already opened.
        if (mOfflineCache != null && mOfflineCache.getMaxEntries() != getOfflineTilesSize()) {
            mOfflineCache.setMaxEntries(getOfflineTilesSize());
        }
        return mOfflineCache;
    }

    /**
     * Zero when there is no offline store.
     */
    public long getOfflineTilesCount() {
        return getOfflineCache() != null ? getOfflineCache().getEntriesCount() : 0;
    }

    public String getReferer() {
        return DEFAULT_REFERER;
    }

    public String getUserAgent() {
        return DEFAULT_USER_AGENT;
    }

    public int getMinZoomForOffline() {
        return DEFAULT_MIN_ZOOM_FOR_OFFLINE;
    }

    public int getMaxZoomForOffline() {
        // Read from user preferences on every call, so a changed setting applies to the next zone
        // computation.
        return UserPreferences.getSingleton(mContext).getLevelCache();
    }

    public int getOfflineTilesByDownload() {
        return DEFAULT_MAX_OFFLINE_TILES_BY_DOWNLOAD;
    }

    private int getOfflineTilesByDownloadInternal() {
        // One download never plans more tiles than the store can hold; with the defaults this is
        // min(4000, 200000) = 4000.
        return Math.min(getOfflineTilesByDownload(), getOfflineTilesSize());
    }

    public int getOfflineTilesSize() {
        return DEFAULT_MAX_OFFLINE_TILES_SIZE;
    }

    private int getMaxZoomForOfflineInternal() {
        // mMaximumZoomLevel is 18 from the constructor unless changed, so a preference of 19 still
        // yields 18.
        return Math.min(getMaxZoomForOffline(), (int) mMaximumZoomLevel);
    }

    /**
     * Web Mercator tile column: longitude -180 maps to column 0, and longitude 0 at zoom 1 gives
     * (180 / 360) * 2 = 1.
     */
    private static int longitudeToTileX(double lon, int zoom) {
        return (int) Math.floor((lon + 180d) / 360d * Math.pow(2d, zoom));
    }

    /**
     * Web Mercator tile row counted from the north: latitude 0 at zoom 1 gives log(tan 0 + 1 / cos
     * 0) = log 1 = 0, so (1 - 0) / 2 * 2 = 1, the first row of the southern half.
     */
    private static int latitudeToTileY(double lat, int zoom) {
        lat *= Math.PI;
        lat /= 180d;
        return (int) Math.floor((1d - Math.log(Math.tan(lat) + 1d / Math.cos(lat)) / Math.PI) / 2d * Math.pow(2d, zoom));
    }

    /**
     * Sums tile counts for zooms 1 through getMinZoomForOffline without any budget cap.
     */
    public int getMinTilesCountForOffline(BoundingBox zone) {
        int high = 0;
        for (int i = 1; i <= getMinZoomForOffline(); i++) {
            int xWest = longitudeToTileX(zone.getLonWest(), i);
            int xEast = longitudeToTileX(zone.getLonEast(), i);
            int yNorth = latitudeToTileY(zone.getLatNorth(), i);
            int ySouth = latitudeToTileY(zone.getLatSouth(), i);
            high += getTilesCountByZoom(xWest, xEast, yNorth, ySouth);
        }
        return high;
    }

    /**
     * Walks zoom levels up from 1 and stops before the first level whose cumulative tiles would
     * exceed the budget. With a budget of 4000, if zooms 1 to 12 total 3900 and zoom 13 adds 300,
     * the loop breaks at 13 and returns zooms 1 to 12 with count 3900. If zoom 1 alone exceeds the
     * budget, count stays 0 while maxZoom stays 1.
     */
    public GetTilesCountByZoomResult getTilesCountByZoom(BoundingBox zone) {
        int zoom = 1;
        int high = 0;
        for (int i = 1; i <= getMaxZoomForOfflineInternal(); i++) {
            int xWest = longitudeToTileX(zone.getLonWest(), i);
            int xEast = longitudeToTileX(zone.getLonEast(), i);
            int yNorth = latitudeToTileY(zone.getLatNorth(), i);
            int ySouth = latitudeToTileY(zone.getLatSouth(), i);
            int total = high + getTilesCountByZoom(xWest, xEast, yNorth, ySouth);
            if (total > getOfflineTilesByDownloadInternal()) {
                break;
            }
            zoom = i;
            high = total;
        }
        // minZoom is always 1 because the scan always starts there.
        return new GetTilesCountByZoomResult(1, zoom, high);
    }

    /**
     * Lists every tile of the zone from zoom 1 to the highest zoom that fits the budget, ordered
     * by zoom, then column, then row; null when nothing fits. The array is sized by the count
     * built from the same tile ranges, so both loops must keep the same bounds.
     */
    public MapTile[] getZoneTiles(BoundingBox zone) {
        GetTilesCountByZoomResult res = getTilesCountByZoom(zone);
        if (res.count == 0) {
            return null;
        }
        MapTile[] tiles = new MapTile[res.count];
        int index = 0;
        for (int i = res.minZoom; i <= res.maxZoom; i++) {
            int xWest = longitudeToTileX(zone.getLonWest(), i);
            int xEast = longitudeToTileX(zone.getLonEast(), i);
            int yNorth = latitudeToTileY(zone.getLatNorth(), i);
            int ySouth = latitudeToTileY(zone.getLatSouth(), i);
            for (int x = xWest; x <= xEast; x++) {
                // Rows grow southward, so yNorth is the smaller index and the loop runs north to
                // south.
                for (int y = yNorth; y <= ySouth; y++) {
                    tiles[index++] = new MapTile(mCacheKey, i, x, y);
                }
            }
        }
        return tiles;
    }

    /**
     * Same listing as getZoneTiles(BoundingBox) but on a background task; the result, possibly
     * null, goes to the listener.
     */
    public AsyncGetZoneTiles getZoneTiles(BoundingBox zone, GetZoneTilesListener listener) {
        AsyncGetZoneTiles task = new AsyncGetZoneTiles(listener);
        task.executeImmediatly(new BoundingBox[]{zone});
        return task;
    }

    /**
     * Starts a background download of the zone's tiles missing from the offline store; progress
     * and outcome go to the listener.
     */
    public OfflineZoneDownloader addOfflineZone(BoundingBox zone, AddOfflineZoneListener listener) {
        OfflineZoneDownloader downloader = new OfflineZoneDownloader(zone, listener);
        downloader.executeImmediatly(new Void[0]);
        return downloader;
    }

    /**
     * The downloader keeps this very array and clears its slots while dispatching tiles, so the
     * caller's array is emptied as the download proceeds.
     */
    public OfflineZoneDownloader addOfflineZone(MapTile[] tiles, AddOfflineZoneListener listener) {
        OfflineZoneDownloader downloader = new OfflineZoneDownloader(tiles, listener);
        downloader.executeImmediatly(new Void[0]);
        return downloader;
    }

    public OfflineZoneRemover removeOfflineZone(BoundingBox zone, OfflineZoneRemoverListener listener) {
        OfflineZoneRemover remover = new OfflineZoneRemover(listener);
        remover.executeImmediatly(new BoundingBox[]{zone});
        return remover;
    }

    /**
     * True only when the store exists, the zone yields a tile list and every tile is present; it
     * stops at the first missing tile and nulls each slot once checked. Runs on the calling
     * thread, unlike the listener variant below.
     */
    public boolean hasOfflineZone(BoundingBox zone) {
        if (getOfflineCache() != null) {
            MapTile tiles[] = getZoneTiles(zone);
            if (tiles == null) {
                return false;
            }
            for (int i = 0; i < tiles.length; i++) {
                if (!hasOfflineTile(getOfflineCacheKey(tiles[i]))) {
                    return false;
                }
                tiles[i] = null;
            }
            return true;
        }
        return false;
    }

    public OfflineZoneChecker hasOfflineZone(BoundingBox zone, OfflineZoneCheckerListener listener) {
        OfflineZoneChecker checker = new OfflineZoneChecker(listener);
        checker.executeImmediatly(new BoundingBox[]{zone});
        return checker;
    }

    /**
     * Deletes the whole store, then opens a fresh empty one under the same key and replaces the
     * shared map entry.
     */
    public void clearOfflineZones() {
        if (getOfflineCache() != null) {
            try {
                getOfflineCache().delete();
                // Without clearing the field, getOfflineCache would return the deleted store
                // instead of opening a new one.
                mOfflineCache = null;
                getOfflineCache(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * mMapTileCache is only known after getDrawableFromTile has run; before that this does
     * nothing.
     */
    public void clearCache() {
        if (mMapTileCache != null) {
            mMapTileCache.purgeMemoryCache();
            mMapTileCache.purgeDiskCache();
        }
    }

    /**
     * Fills a tile URL template: [TILEMATRIX] gets the zoom, [TILECOL] the column and [TILEROW]
     * the row.
     */
    protected String replaceXYZ(String url, MapTile mapTile) {
        return url.replace("[TILEMATRIX]", String.valueOf(mapTile.getZ()))
                .replace("[TILECOL]", String.valueOf(mapTile.getX()))
                .replace("[TILEROW]", String.valueOf(mapTile.getY()));
    }

    protected String parseUrlForTile(MapTile mapTile, boolean isRetina) {
        // The {2x} placeholder becomes @2x for high-density requests and is removed otherwise.
        return replaceXYZ(mUrl, mapTile).replace("{2x}", isRetina ? "@2x" : "");
    }

    protected String getOfflineCacheKey(MapTile mapTile) {
        // Key of a tile in the offline store: layer key k with tile z 14, x 8000, y 5000 gives
        // k_14-8000-5000, so the same tile of two layers never shares an entry.
        return mCacheKey + "_" + replaceXYZ("[TILEMATRIX]-[TILECOL]-[TILEROW]", mapTile);
    }

    /**
     * Called by the map's downloader for each tile. It records the downloader's cache for later
     * reuse, signals that loading started, and signals that all tiles loaded only when no other
     * load is still counted in mActiveThreads; a TileLoadedListener, when present, may replace the
     * returned drawable.
     */
    @Override
    public Drawable getDrawableFromTile(final MapTileDownloader downloader, final MapTile mapTile, final boolean hdpi) {
        mMapTileCache = downloader.getCache();
        final TilesLoadedListener tileLoadstatus = downloader.getTilesLoadedListener();
        if (tileLoadstatus != null) {
            tileLoadstatus.onTilesLoadStarted();
        }
        CacheableBitmapDrawable bitmapDrawable = getCacheableBitmapDrawableFromURL(mapTile, parseUrlForTile(mapTile, hdpi), downloader);
        if (bitmapDrawable != null) {
            if (!onLoading() && tileLoadstatus != null) {
                tileLoadstatus.onTilesLoaded();
            }
            final TileLoadedListener listener = downloader.getTileLoadedListener();
            return listener != null ? listener.onTileLoaded(bitmapDrawable) : bitmapDrawable;
        }
        return null;
    }

    public boolean onLoading() {
        return mActiveThreads.get() > 0;
    }

    public List<HeaderGroup> getHeaders() {
        return headers;
    }

    public void setHeaders(List<HeaderGroup> headers) {
        this.headers = headers;
    }

    /**
     * Produces a tile from the offline store, else an upscaled crop from a lower zoom, else a
     * network download that replaces the crop. When the download fails or forceOffline is set, the
     * crop is the result; null when every source misses.
     */
    private CacheableBitmapDrawable getCacheableBitmapDrawableFromURL(MapTile mapTile, String url, MapTileDownloader downloader) {
        CacheableBitmapDrawable drawable = null;
        // Incremented before any work and decremented at the end, so onLoading stays true for the
        // whole lookup.
        mActiveThreads.incrementAndGet();

        // Remove old overzoom entries
        synchronized (mOverZoomMapTiles) {
            // Scans every entry and removes those older than 30 seconds. Expired upscaled tiles
            // are dropped from the tile cache so the view will ask for them again.
            Iterator<Map.Entry<String, OverzoomMapTile>> it = mOverZoomMapTiles.entrySet().iterator();
            while (it.hasNext()) {
                OverzoomMapTile overzoomMapTile = it.next().getValue();
                // A crop created at time t is evicted by the first load running after t + 30000
                // ms, unless it was produced again and its timestamp reset meanwhile.
                if (overzoomMapTile.getTimestamp() + 30000 < System.currentTimeMillis()) {
                    downloader.getCache().removeTile(overzoomMapTile.mapTile);
                    it.remove();
                }
            }
        }

        if (!TextUtils.isEmpty(url)) {
            // Check the offline cache first
            if (getOfflineCache() != null) {
                try {
                    // A hit is decoded and also placed in the downloader's tile cache, so later
                    // requests can be served from there.
                    DiskLruCache.Snapshot snapshot = getOfflineCache().get(getOfflineCacheKey(mapTile));
                    if (snapshot != null) {
                        // Value 0 holds the encoded image, matching what putBitmapToOfflineCache
                        // writes.
                        Bitmap bitmap = BitmapFactory.decodeStream(snapshot.getInputStream(0));
                        snapshot.close();
                        drawable = downloader.getCache().putTileBitmap(mapTile, bitmap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (drawable == null) {
                // Searches for an ancestor tile up to four zoom levels lower in the memory tile
                // cache or the offline store.
                Bitmap overzoomBitmap = getOverzoomBitmap(mMapTileCache, getOfflineCache(), mapTile);
                if (overzoomBitmap != null) {
                    synchronized (mOverZoomMapTiles) {
                        OverzoomMapTile overzoomMapTile = mOverZoomMapTiles.get(mapTile.toString());
                        // A tracked crop only gets its timestamp refreshed, which keeps it from
                        // expiring while it keeps being requested.
                        if (overzoomMapTile != null) {
                            overzoomMapTile.reset();
                        } else {
                            overzoomMapTile = new OverzoomMapTile(mapTile);
                            mOverZoomMapTiles.put(mapTile.toString(), overzoomMapTile);
                        }
                    }
                    drawable = mMapTileCache.putTileInMemoryCache(mapTile, overzoomBitmap);
                }
                if (!forceOffline) {
                    Bitmap bitmap = downloadBitmap(url);
                    // With auto caching on, the tile is fetched a second time through
                    // downloadOfflineTile at the non-retina URL and stored offline, whether or not
                    // the first download succeeded.
                    if (UserPreferences.getSingleton(mContext).getAutoCache()) {
                        downloadOfflineTile(mapTile);
                    }
                    if (bitmap != null) {
                        synchronized (mOverZoomMapTiles) {
                            // A real tile now replaces the crop, so it must stop being tracked;
                            // otherwise the expiry scan would later remove the real tile from the
                            // cache.
                            mOverZoomMapTiles.remove(mapTile.toString());
                        }
                        drawable = mMapTileCache.putTileBitmap(mapTile, bitmap);
                    }
                }
            }
        }
        mActiveThreads.decrementAndGet();

        return drawable;
    }

    /**
     * Returns null without trying when offline; headers from setHeaders are sent, connect and read
     * are each limited to 5 seconds, and any failure is logged and yields null.
     */
    private Bitmap downloadBitmap(String url) {
        if (isOnline()) {
            try {
                final HttpURLConnection c = NetworkUtils.getHttpURLConnection(new URL(url));
                try {
                    for (HeaderGroup headerGroup : headers) {
                        c.setRequestProperty(headerGroup.realmGet$key(), headerGroup.realmGet$value());
                    }
                    c.setConnectTimeout(5000);
                    c.setReadTimeout(5000);
                    return BitmapFactory.decodeStream(c.getInputStream());
                } finally {
                    c.disconnect();
                }
            } catch (Exception e) {
                ALog.e(TAG, "downloadBitmap", e);
            }
        }
        return null;
    }

    private Bitmap getOverzoomBitmap(MapTileCache primaryCache, DiskLruCache secondaryCache, MapTile mapTile) {
        // At most four levels up and never below zoom 1; at zoom 1 the range is empty and no crop
        // is made.
        int lowerZoom = Math.max(1, mapTile.getZ() - 4);
        MapTile lowerZoomTile = null;
        Bitmap zoomedTileTexture = null;

        for (int currentLowerZoom = mapTile.getZ() - 1; currentLowerZoom >= lowerZoom; currentLowerZoom--) {
            // Each level up halves the grid, so ancestor column and row are the child's divided by
            // 2^dz; for z 15, x 10, y 7 one level up gives z 14, x 5, y 3.
            int diff = (int) Math.pow(2, mapTile.getZ() - currentLowerZoom);
            lowerZoomTile = new MapTile(mCacheKey, currentLowerZoom, mapTile.getX() / diff, mapTile.getY() / diff);
            if (primaryCache != null) {
                CacheableBitmapDrawable bitmap = primaryCache.getMapTile(lowerZoomTile);
                if (bitmap != null) {
                    zoomedTileTexture = bitmap.getBitmap();
                }
            }
            // The offline store is only consulted when the memory cache has no ancestor at this
            // level.
            if (zoomedTileTexture == null && secondaryCache != null) {
                try {
                    DiskLruCache.Snapshot snapshot = secondaryCache.get(getOfflineCacheKey(lowerZoomTile));
                    if (snapshot != null) {
                        zoomedTileTexture = BitmapFactory.decodeStream(snapshot.getInputStream(0));
                        snapshot.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (zoomedTileTexture != null) {
                break;
            }
        }
        if (zoomedTileTexture != null) {
            // Let's scale up
            double scale = Math.pow(2, mapTile.getZ() - lowerZoomTile.getZ());
            int modifiedCanvasWidth = (int) Math.floor(zoomedTileTexture.getWidth() / scale);
            int modifiedCanvasHeight = (int) Math.floor(zoomedTileTexture.getHeight() / scale);
            int zoomedTileX = (int) Math.floor(((mapTile.getX() - lowerZoomTile.getX() * scale) / scale) * zoomedTileTexture.getWidth());
            int zoomedTileY = (int) Math.floor(((mapTile.getY() - lowerZoomTile.getY() * scale) / scale) * zoomedTileTexture.getHeight());
            Matrix matrix = new Matrix();
            matrix.postScale((float) scale, (float) scale);
            // The true flag enables filtering while scaling, which smooths the enlarged pixels.
            zoomedTileTexture = Bitmap.createBitmap(zoomedTileTexture, zoomedTileX, zoomedTileY, modifiedCanvasWidth, modifiedCanvasHeight, matrix, true);

            return zoomedTileTexture;
        }
        return null;
    }

    /**
     * An entry counts as present when a snapshot can be opened, which is closed at once; any error
     * reading the store, including a null store, counts as absent.
     */
    private boolean hasOfflineTile(String key) {
        DiskLruCache.Snapshot snapshot = null;
        try {
            snapshot = getOfflineCache().get(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (snapshot != null) {
            snapshot.close();
            return true;
        } else {
            return false;
        }
    }

    private int getTilesCountByZoom(int xWest, int xEast, int yNorth, int ySouth) {
        // Product of inclusive ranges: columns 3 to 5 and rows 10 to 11 give 3 * 2 = 6 tiles; abs
        // makes the order of each pair irrelevant.
        return (Math.abs(xEast - xWest) + 1) * (Math.abs(ySouth - yNorth) + 1);
    }

    /**
     * Fetches the non-retina tile with the configured headers and stores it offline; true only
     * when a bitmap decoded and was written. It does not check isOnline first, and any failure
     * yields false.
     */
    private boolean downloadOfflineTile(MapTile mapTile) {
        boolean downloaded = false;
        Bitmap bitmap;
        try {
            final HttpURLConnection c = NetworkUtils.getHttpURLConnection(new URL(parseUrlForTile(mapTile, false)));
            try {
                for (HeaderGroup headerGroup : headers) {
                    c.setRequestProperty(headerGroup.realmGet$key(), headerGroup.realmGet$value());
                }
                bitmap = BitmapFactory.decodeStream(c.getInputStream());
            } finally {
                c.disconnect();
            }
            if (bitmap != null) {
                downloaded = putBitmapToOfflineCache(mapTile, bitmap);
                // The bitmap only served to produce the compressed copy, so its pixels are freed
                // right away.
                bitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return downloaded;
    }

    /**
     * Re-encodes the bitmap as JPEG at quality 90 into value 0 of the tile's entry; any exception
     * yields false.
     */
    private boolean putBitmapToOfflineCache(MapTile mapTile, Bitmap bitmap) {
        try {
            // Put into offline cache
            DiskLruCache.Editor editor = getOfflineCache().edit(getOfflineCacheKey(mapTile));
            OutputStream out = editor.newOutputStream(0);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            editor.commit();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Background wrapper for getZoneTiles(BoundingBox) that yields null without listing when there
     * is no offline store.
     */
    @SuppressLint("StaticFieldLeak")
    public class AsyncGetZoneTiles extends AsyncTaskEx<BoundingBox, Void, MapTile[]> {

        private GetZoneTilesListener mListener;

        public AsyncGetZoneTiles(GetZoneTilesListener listener) {
            mListener = listener;
        }

        @Override
        protected MapTile[] doInBackground(BoundingBox... params) {
            return getOfflineCache() == null && params[0] != null ? null : getZoneTiles(params[0]);
        }

        @Override
        protected void onPostExecute(MapTile[] tiles) {
            super.onPostExecute(tiles);
            // The listener is called in every case and must accept a null array.
            mListener.onGetZoneTiles(ObderiaTileLayer.this, tiles);
        }

    }

    public interface GetZoneTilesListener {
        void onGetZoneTiles(ObderiaTileLayer sender, MapTile[] tiles);
    }

    /**
     * Result of a budgeted zoom scan: zooms minZoom to maxZoom together hold count tiles.
     */
    public class GetTilesCountByZoomResult {

        public final boolean isPartial;

        public final int minZoom;

        public final int maxZoom;

        public final int count;

        private GetTilesCountByZoomResult(int minZoom, int maxZoom, int count) {
            this.minZoom = minZoom;
            this.maxZoom = maxZoom;
            this.count = count;
            // Partial means some tiles fit but the budget stopped the scan below the highest
            // allowed offline zoom; an empty result is never partial.
            this.isPartial = count > 0 && maxZoom < getMaxZoomForOfflineInternal();
        }

        @Override
        public String toString() {
            return "GetZoomCountResult -> minZoom : " + minZoom + " - maxZoom : " + maxZoom + " - count : " + count +
                    " - isPartial : " + isPartial;
        }
    }

    /**
     * Represent an overzoom MapTile.
     */
    private class OverzoomMapTile {

        public static final String TAG = "OverzoomMapTile";

        public final MapTile mapTile;

        /**
         * Creation time, or time of the last reset, in epoch milliseconds; compared against the 30
         * second expiry in getCacheableBitmapDrawableFromURL.
         */
        private long timestamp;

        public OverzoomMapTile(MapTile aMapTile) {
            mapTile = aMapTile;
            timestamp = System.currentTimeMillis();
        }

        public void reset() {
            timestamp = System.currentTimeMillis();
        }

        public long getTimestamp() {
            return timestamp;
        }

    }

    /**
     * Stores a zone offline: tiles already stored count as progress at once, tiles valid in the
     * memory tile cache are copied, and the rest are downloaded on a pool of four threads. The
     * first failed download sets an error status and cancels the task, and mStatus then decides
     * between success, cancel and failure callbacks.
     */
    @SuppressLint("StaticFieldLeak")
    public class OfflineZoneDownloader extends AsyncTaskEx<Void, Integer, Void> implements TileDownloaderRunnableCallback {

        private BoundingBox mBoundingBox;

        private AddOfflineZoneListener mListener;

        /**
         * Given directly or built from mBoundingBox in doInBackground; slots are cleared as tiles
         * are dispatched, but its length stays the progress total.
         */
        private MapTile[] mMapTiles;

        private int mStatus = STATUS_INIT;

        /**
         * Incremented from the task thread and from pool threads, hence atomic; counts tiles
         * stored, copied or already present.
         */
        private AtomicInteger mProgress = new AtomicInteger(0);

        /**
         * Each downloader owns its pool, used for one run and shut down at the end of
         * doInBackground.
         */
        private ExecutorService mExecutor = Executors.newFixedThreadPool(4);

        public OfflineZoneDownloader(BoundingBox zone, AddOfflineZoneListener listener) {
            mBoundingBox = zone;
            mListener = listener;
        }

        public OfflineZoneDownloader(MapTile[] tiles, AddOfflineZoneListener listener) {
            mMapTiles = tiles;
            mListener = listener;
        }

        @Override
        protected Void doInBackground(Void... params) {
            if (getOfflineCache() == null) {
                mStatus = ERROR_INVALID_OFFLINE_DIRECTORY;
                return null;
            }
            // Reachable only through the MapTile[] constructor given null.
            if (mMapTiles == null && mBoundingBox == null) {
                mStatus = ERROR_TOO_LARGE;
                return null;
            }
            if (mMapTiles == null) {
                mMapTiles = getZoneTiles(mBoundingBox);
                if (mMapTiles == null) {
                    mStatus = ERROR_TOO_LARGE;
                    return null;
                }
            }
            // A null progress value signals the start; onProgressUpdate turns it into
            // onAddOfflineZoneStart.
            publishProgress((Integer) null);
            for (int i = 0; i < mMapTiles.length; i++) {
                MapTile mapTile = mMapTiles[i];
                mMapTiles[i] = null;
                String key = getOfflineCacheKey(mapTile);
                boolean added = hasOfflineTile(key);

                // Copying a tile already shown on the map avoids a download; this needs
                // mMapTileCache, set by getDrawableFromTile.
                if (!added && mMapTileCache != null) {
                    CacheableBitmapDrawable bitmapDrawable = mMapTileCache.getMapTile(mapTile);
                    if (bitmapDrawable != null && bitmapDrawable.isBitmapValid()) {
                        if (putBitmapToOfflineCache(mapTile, bitmapDrawable.getBitmap())) {
                            added = true;
                        }
                    }
                }
                if (!added) {
                    mExecutor.execute(new TileDownloaderRunnable(mapTile, this));
                } else {
                    publishProgress(mProgress.incrementAndGet());
                }
                // Checked after each tile so a failure reported by a pool thread stops dispatching
                // further downloads.
                if (isCancelled()) {
                    break;
                }
            }
            // shutdown lets queued downloads finish; the 100 ms poll ends when all have or the
            // task is cancelled, and shutdownNow then interrupts whatever still runs.
            mExecutor.shutdown();
            try {
                while (!mExecutor.isTerminated() && !isCancelled()) {
                    Thread.sleep(100);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            mExecutor.shutdownNow();
            try {
                // Flushed once after all writes rather than per tile.
                getOfflineCache().flush();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An error set by onTileDownloaderRunnable is kept; only an untouched status becomes
            // success.
            if (mStatus == STATUS_INIT) {
                mStatus = STATUS_SUCCESS;
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            if (mListener != null) {
                // publishProgress((Integer) null) arrives as a one-element array holding null, not
                // a null array, and the loop forwards it to the start callback.
                if (values == null) {
                    onProgressUpdate((Integer) null);
                } else {
                    for (Integer value : values) {
                        onProgressUpdate(value);
                    }
                }
            }
        }

        private void onProgressUpdate(Integer value) {
            if (value == null) {
                mListener.onAddOfflineZoneStart(ObderiaTileLayer.this, mMapTiles);
            } else {
                // Total is the original tile count, since cleared slots do not change the array
                // length.
                mListener.onAddOfflineZoneProgress(ObderiaTileLayer.this, value, mMapTiles.length);
            }
        }

        /**
         * STATUS_SUCCESS here means doInBackground reached its end with no download failing, so
         * the stop is reported as a cancel; any other status, such as an error set by
         * onTileDownloaderRunnable, is reported as failure with that code.
         */
        @Override
        protected void onCancelled(Void aVoid) {
            super.onCancelled(aVoid);
            if (mListener != null) {
                if (mStatus == STATUS_SUCCESS) {
                    mListener.onAddOfflineZoneCancelled(ObderiaTileLayer.this);
                } else {
                    mListener.onAddOfflineZoneFailure(ObderiaTileLayer.this, mStatus);
                }
            }
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (mListener != null) {
                if (mStatus == STATUS_SUCCESS) {
                    mListener.onAddOfflineZoneSuccess(ObderiaTileLayer.this);
                } else {
                    mListener.onAddOfflineZoneFailure(ObderiaTileLayer.this, mStatus);
                }
            }
        }

        /**
         * Called from pool threads once per attempted tile. The first failure picks
         * ERROR_NO_INTERNET when no tile has counted as progress yet and ERROR_INCOMPLETE
         * otherwise, then cancels with interruption; reports arriving after cancellation are
         * ignored.
         */
        @Override
        public void onTileDownloaderRunnable(boolean success) {
            if (!isCancelled()) {
                if (!success) {
                    mStatus = mProgress.get() == 0 ? ERROR_NO_INTERNET : ERROR_INCOMPLETE;
                    cancel(true);
                } else {
                    publishProgress(mProgress.incrementAndGet());
                }
            }
        }
    }

    public interface AddOfflineZoneListener {

        void onAddOfflineZoneStart(ObderiaTileLayer sender, MapTile[] tiles);

        void onAddOfflineZoneSuccess(ObderiaTileLayer sender);

        void onAddOfflineZoneCancelled(ObderiaTileLayer sender);

        void onAddOfflineZoneFailure(ObderiaTileLayer sender, int reason);

        void onAddOfflineZoneProgress(ObderiaTileLayer sender, int progress, int total);
    }

    /**
     * Background form of hasOfflineZone over one or more zones: true only when every zone is fully
     * stored, false without an offline store.
     */
    @SuppressLint("StaticFieldLeak")
    public class OfflineZoneChecker extends AsyncTaskEx<BoundingBox, Void, Boolean> {

        private OfflineZoneCheckerListener mListener;

        public OfflineZoneChecker(OfflineZoneCheckerListener listener) {
            mListener = listener;
        }

        @Override
        protected Boolean doInBackground(BoundingBox... params) {
            if (getOfflineCache() != null) {
                boolean hasZone = true;
                for (BoundingBox zone : params) {
                    // The assignment keeps the last checked result, so the first missing zone ends
                    // the loop with false; with no zones the result stays true.
                    if (!(hasZone = hasOfflineZone(zone))) break;
                }
                return hasZone;
            } else {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            mListener.onOfflineZoneChecked(ObderiaTileLayer.this, aBoolean);
        }
    }

    public interface OfflineZoneCheckerListener {
        void onOfflineZoneChecked(ObderiaTileLayer sender, boolean isAdded);
    }

    /**
     * Deletes every stored tile of each given zone and flushes per zone. The result is false
     * without a store or when a zone yields no tile list, which also skips later zones; null zones
     * are ignored.
     */
    @SuppressLint("StaticFieldLeak")
    public class OfflineZoneRemover extends AsyncTaskEx<BoundingBox, Void, Boolean> {

        private OfflineZoneRemoverListener mListener;

        public OfflineZoneRemover(OfflineZoneRemoverListener listener) {
            mListener = listener;
        }

        @Override
        protected Boolean doInBackground(BoundingBox... params) {
            if (getOfflineCache() != null) {
                for (BoundingBox zone : params) {
                    if (zone != null) {
                        MapTile tiles[] = getZoneTiles(zone);
                        if (tiles == null) {
                            return false;
                        }
                        for (int i = 0; i < tiles.length; i++) {
                            String key = getOfflineCacheKey(tiles[i]);
                            tiles[i] = null;
                            try {
                                getOfflineCache().remove(key);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Cancelling ends the current zone's loop after the tile just removed;
                            // the flush still runs, and each later zone removes one tile before
                            // stopping too.
                            if (isCancelled()) {
                                break;
                            }
                        }
                        try {
                            getOfflineCache().flush();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return true;
            } else {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            mListener.onOfflineZoneRemoved(ObderiaTileLayer.this, aBoolean);
        }
    }

    public interface OfflineZoneRemoverListener {
        void onOfflineZoneRemoved(ObderiaTileLayer sender, boolean isAdded);
    }

    /**
     * One offline download run on the downloader's pool, reporting whether the tile was stored.
     */
    private class TileDownloaderRunnable implements Runnable {

        private MapTile mMapTile;

        private TileDownloaderRunnableCallback mCallBack;

        public TileDownloaderRunnable(MapTile mapTile, TileDownloaderRunnableCallback callBack) {
            mMapTile = mapTile;
            mCallBack = callBack;
        }

        @Override
        public void run() {
            mCallBack.onTileDownloaderRunnable(downloadOfflineTile(mMapTile));
        }

    }

    /**
     * Implemented by OfflineZoneDownloader to receive each pool download's outcome.
     */
    private interface TileDownloaderRunnableCallback {
        void onTileDownloaderRunnable(boolean success);
    }

}
