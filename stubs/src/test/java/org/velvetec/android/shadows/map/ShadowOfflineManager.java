/*
 * Keeps the offline regions created through OfflineManager in a static list, with ids counted from
 * one, until reset clears them; listing reports that list.
 */
package org.velvetec.android.shadows.map;

import com.mapbox.mapboxsdk.offline.OfflineManager;
import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.mapbox.mapboxsdk.offline.OfflineRegionDefinition;
import com.mapbox.mapboxsdk.storage.FileSource;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the native offline database behind the SDK's OfflineManager: it keeps the offline
 * regions the code creates (definition and metadata) for the life of the process; their downloads
 * are run by ShadowOfflineRegion.
 */
@Implements(value = OfflineManager.class, isInAndroidSdk = false)
public class ShadowOfflineManager {

    static final List<OfflineRegion> REGIONS = new ArrayList<>();
    private static long nextId = 1;

    /** The regions created so far, in creation order. */
    public static List<OfflineRegion> getRegions() {
        return new ArrayList<>(REGIONS);
    }

    @Implementation
    protected void initialize(FileSource fileSource) {
    }

    @Implementation
    protected void listOfflineRegions(FileSource fileSource, OfflineManager.ListOfflineRegionsCallback callback) {
        callback.onList(REGIONS.toArray(new OfflineRegion[0]));
    }

    @Implementation
    protected void createOfflineRegion(FileSource fileSource, OfflineRegionDefinition definition, byte[] metadata,
                                       OfflineManager.CreateOfflineRegionCallback callback) {
        OfflineRegion region = ReflectionHelpers.callConstructor(OfflineRegion.class,
                ClassParameter.from(long.class, Peers.nextPointer()),
                ClassParameter.from(FileSource.class, fileSource),
                ClassParameter.from(long.class, nextId++),
                ClassParameter.from(OfflineRegionDefinition.class, definition),
                ClassParameter.from(byte[].class, metadata));
        REGIONS.add(region);
        callback.onCreate(region);
    }

    @Implementation
    protected void mergeOfflineRegions(FileSource fileSource, String path,
                                       OfflineManager.MergeOfflineRegionsCallback callback) {
        // Unlike the SDK, which merges the regions from the database file at path and reports
        // them, this stub ignores path and reports no regions.
        callback.onMerge(new OfflineRegion[0]);
    }

    @Implementation
    protected void nativeResetDatabase(OfflineManager.FileSourceCallback callback) {
        REGIONS.clear();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Implementation
    protected void nativePackDatabase(OfflineManager.FileSourceCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Implementation
    protected void nativeInvalidateAmbientCache(OfflineManager.FileSourceCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Implementation
    protected void nativeClearAmbientCache(OfflineManager.FileSourceCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Implementation
    protected void nativeSetMaximumAmbientCacheSize(long size, OfflineManager.FileSourceCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Resetter
    public static void reset() {
        REGIONS.clear();
        nextId = 1;
        ReflectionHelpers.setStaticField(OfflineManager.class, "instance", null);
    }
}
