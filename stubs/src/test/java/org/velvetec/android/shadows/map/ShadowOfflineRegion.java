/*
 * Imitates the native side of the SDK's offline region. Nothing is fetched: a download set active
 * completes at once, or when finishHeldDownloads runs, and its tile count is worked out from the
 * definition's bounds. The SDK's native code instead downloads tiles over the network and reports
 * progress as they arrive.
 */
package org.velvetec.android.shadows.map;

import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.mapbox.mapboxsdk.offline.OfflineRegionStatus;
import com.mapbox.mapboxsdk.offline.OfflineTilePyramidRegionDefinition;
import com.mapbox.mapboxsdk.storage.FileSource;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the native side of an offline region: it keeps the metadata and the download state
 * the code sets. A download set active completes at once; its size is the number of tiles the
 * region's definition covers, and the observer hears an active then a complete status. A test may
 * hold the downloads (holdDownloads) to see them in progress, then finish them.
 */
@Implements(value = OfflineRegion.class, isInAndroidSdk = false)
public class ShadowOfflineRegion {

    /** While set, a download set active stays at 0 until finishHeldDownloads. */
    private static boolean holdDownloads;
    private static final List<ShadowOfflineRegion> HELD = new ArrayList<>();

    @RealObject
    private OfflineRegion realRegion;

    private OfflineRegion.OfflineRegionObserver observer;
    private int downloadState = OfflineRegion.STATE_INACTIVE;
    private long completed;

    /**
     * Empty in this stub: the pointer and file source are ignored.
     */
    @Implementation
    protected void initialize(long offlineRegionPtr, FileSource fileSource) {
    }

    @Implementation
    protected void setOfflineRegionObserver(OfflineRegion.OfflineRegionObserver value) {
        observer = value;
    }

    @Implementation
    protected void setOfflineRegionDownloadState(int state) {
        downloadState = state;
        if (state == OfflineRegion.STATE_ACTIVE) {
            long required = requiredTiles();
            if (observer != null) {
                observer.onStatusChanged(status(OfflineRegion.STATE_ACTIVE, completed, required));
            }
            if (holdDownloads) {
                HELD.add(this);
                return;
            }
            complete();
        }
    }

    private void complete() {
        completed = requiredTiles();
        if (observer != null) {
            observer.onStatusChanged(status(OfflineRegion.STATE_ACTIVE, completed, completed));
        }
    }

    /** Downloads set active from now on wait for finishHeldDownloads instead of completing at once. */
    public static void holdDownloads() {
        holdDownloads = true;
    }

    /** Completes the held downloads, and those set active later. */
    public static void finishHeldDownloads() {
        holdDownloads = false;
        for (ShadowOfflineRegion region : new ArrayList<>(HELD)) {
            region.complete();
        }
        HELD.clear();
    }

    @Resetter
    public static void reset() {
        holdDownloads = false;
        HELD.clear();
    }

    @Implementation
    protected void getOfflineRegionStatus(OfflineRegion.OfflineRegionStatusCallback callback) {
        callback.onStatus(status(downloadState, completed, requiredTiles()));
    }

    @Implementation
    protected void deleteOfflineRegion(OfflineRegion.OfflineRegionDeleteCallback callback) {
        ShadowOfflineManager.REGIONS.remove(realRegion);
        callback.onDelete();
    }

    @Implementation
    protected void updateOfflineRegionMetadata(byte[] metadata, OfflineRegion.OfflineRegionUpdateMetadataCallback callback) {
        callback.onUpdate(metadata);
    }

    @Implementation
    protected void invalidateOfflineRegion(OfflineRegion.OfflineRegionInvalidateCallback callback) {
        callback.onInvalidate();
    }

    private long requiredTiles() {
        if (!(realRegion.getDefinition() instanceof OfflineTilePyramidRegionDefinition)) {
            return 1;
        }
        OfflineTilePyramidRegionDefinition definition = (OfflineTilePyramidRegionDefinition) realRegion.getDefinition();
        double north = definition.getBounds().getLatNorth();
        double south = definition.getBounds().getLatSouth();
        double east = definition.getBounds().getLonEast();
        double west = definition.getBounds().getLonWest();
        long count = 0;
        double maxZoom = Math.min(definition.getMaxZoom(), 16);
        for (int z = (int) Math.floor(definition.getMinZoom()); z <= maxZoom; z++) {
            long xs = tileX(east, z) - tileX(west, z) + 1;
            long ys = tileY(south, z) - tileY(north, z) + 1;
            count += Math.max(xs, 1) * Math.max(ys, 1);
        }
        return Math.max(count, 1);
    }

    private static long tileX(double lon, int z) {
        return (long) Math.floor((lon + 180) / 360 * (1 << z));
    }

    private static long tileY(double lat, int z) {
        double phi = Math.toRadians(Math.max(-85.05, Math.min(85.05, lat)));
        return (long) Math.floor((1 - Math.log(Math.tan(phi) + 1 / Math.cos(phi)) / Math.PI) / 2 * (1 << z));
    }

    private static OfflineRegionStatus status(int state, long completed, long required) {
        // Byte sizes here are the completed count times 20,000 rather than measured sizes.
        // Resource and tile counts are the same, and the required count is always marked precise.
        return ReflectionHelpers.callConstructor(OfflineRegionStatus.class,
                ClassParameter.from(int.class, state),
                ClassParameter.from(long.class, completed),
                ClassParameter.from(long.class, completed * 20_000),
                ClassParameter.from(long.class, completed),
                ClassParameter.from(long.class, completed * 20_000),
                ClassParameter.from(long.class, required),
                ClassParameter.from(boolean.class, true));
    }
}
