/*
 * Keeps a source's settings as plain Java fields in place of the SDK's native peer, so no tile is
 * ever loaded.
 */
package org.velvetec.android.shadows.map;

import com.google.gson.JsonObject;
import com.mapbox.mapboxsdk.style.sources.Source;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/**
 * Stand-in for the native peer of a style source (the SDK's Source keeps everything on the native
 * side): it keeps the source's id, URL, tiles and attribution; ShadowGeoJsonSource keeps the data.
 * The subclasses catch each source type's native constructor.
 */
@Implements(value = Source.class, isInAndroidSdk = false)
public class ShadowSource {

    @RealObject
    protected Source realSource;

    String id = "";
    String url;
    private String attribution = "";
    private Integer prefetchZoomDelta;
    private Integer maxOverscaleFactor;
    private Boolean isVolatile = false;
    private Long minimumTileUpdateInterval = 0L;

    public static ShadowSource of(Source source) {
        return Shadow.extract(source);
    }

    /** Called from the native constructor of each source type; payload is a URL or a tile set. */
    protected void init(String sourceId, Object payload) {
        id = sourceId;
        if (payload instanceof String) {
            url = (String) payload;
        } else if (payload instanceof Map) {
            Object value = ((Map<?, ?>) payload).get("attribution");
            if (value != null) {
                attribution = value.toString();
            }
            Object tiles = ((Map<?, ?>) payload).get("tiles");
            if (tiles instanceof String[] && ((String[]) tiles).length > 0) {
                url = ((String[]) tiles)[0];
            }
        }
        // Gives the real source a pointer from Peers.nextPointer instead of one allocated by the
        // SDK's native code.
        ReflectionHelpers.setField(Source.class, realSource, "nativePtr", Peers.nextPointer());
    }

    /** A source defined by the style JSON. */
    void initFromStyle(String sourceId, JsonObject def) {
        id = sourceId;
        if (def.has("url")) {
            url = def.get("url").getAsString();
        } else if (def.has("tiles") && def.getAsJsonArray("tiles").size() > 0) {
            url = def.getAsJsonArray("tiles").get(0).getAsString();
        }
        if (def.has("attribution")) {
            attribution = def.get("attribution").getAsString();
        }
    }

    public String getUrl() {
        return url;
    }

    @Implementation
    protected String nativeGetId() {
        return id;
    }

    @Implementation
    protected String nativeGetAttribution() {
        return attribution;
    }

    @Implementation
    protected Integer nativeGetPrefetchZoomDelta() {
        return prefetchZoomDelta;
    }

    @Implementation
    protected void nativeSetPrefetchZoomDelta(Integer delta) {
        prefetchZoomDelta = delta;
    }

    @Implementation
    protected void nativeSetMaxOverscaleFactorForParentTiles(Integer value) {
        maxOverscaleFactor = value;
    }

    @Implementation
    protected Integer nativeGetMaxOverscaleFactorForParentTiles() {
        return maxOverscaleFactor;
    }

    @Implementation
    protected Boolean nativeIsVolatile() {
        return isVolatile;
    }

    @Implementation
    protected void nativeSetVolatile(Boolean value) {
        isVolatile = value;
    }

    @Implementation
    protected void nativeSetMinimumTileUpdateInterval(Long interval) {
        minimumTileUpdateInterval = interval;
    }

    @Implementation
    protected Long nativeGetMinimumTileUpdateInterval() {
        return minimumTileUpdateInterval;
    }
}
