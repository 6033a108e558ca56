package org.velvetec.android.shadows.map;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mapbox.mapboxsdk.style.layers.Layer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the native peer of a style layer (the SDK's Layer keeps everything on the native
 * side): it keeps the layer's id, source, layout and paint properties, filter and zoom range that
 * the code sets, so that they can be read back. The subclasses below catch each layer type's
 * native constructor.
 */
@Implements(value = Layer.class, isInAndroidSdk = false)
public class ShadowLayer {

    @RealObject
    protected Layer realLayer;

    String id = "";
    String sourceId = "";
    private String sourceLayer = "";
    private final Map<String, Object> layout = new LinkedHashMap<>();
    private final Map<String, Object> paint = new LinkedHashMap<>();
    private Object filter;
    private float minZoom = 0;
    private float maxZoom = 24;

    public static ShadowLayer of(Layer layer) {
        return Shadow.extract(layer);
    }

    /** Called from the native constructor of each layer type. */
    protected void init(String layerId, String source) {
        id = layerId;
        sourceId = source == null ? "" : source;
        long pointer = Peers.nextPointer();
        ReflectionHelpers.setField(Layer.class, realLayer, "nativePtr", pointer);
        Peers.register(realLayer, pointer);
    }

    /** A layer defined by the style JSON: its peer already has a pointer. */
    void initFromStyle(JsonObject def) {
        id = def.has("id") ? def.get("id").getAsString() : "";
        sourceId = def.has("source") ? def.get("source").getAsString() : "";
        if (def.has("source-layer")) {
            sourceLayer = def.get("source-layer").getAsString();
        }
        if (def.has("minzoom")) {
            minZoom = def.get("minzoom").getAsFloat();
        }
        if (def.has("maxzoom")) {
            maxZoom = def.get("maxzoom").getAsFloat();
        }
        copy(def, "layout", layout);
        copy(def, "paint", paint);
        if (def.has("filter")) {
            filter = new Gson().fromJson(def.get("filter"), Object.class);
        }
        Peers.register(realLayer, realLayer.getNativePtr());
    }

    private static void copy(JsonObject def, String key, Map<String, Object> into) {
        if (def.has(key) && def.get(key).isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : def.getAsJsonObject(key).entrySet()) {
                into.put(entry.getKey(), new Gson().fromJson(entry.getValue(), Object.class));
            }
        }
    }

    /** The value last set for a layout or paint property (e.g. "visibility", "line-color"), or null. */
    public Object getProperty(String name) {
        return layout.containsKey(name) ? layout.get(name) : paint.get(name);
    }

    public String getSourceId() {
        return sourceId;
    }

    @Implementation
    protected String nativeGetId() {
        return id;
    }

    @Implementation
    protected String nativeGetSourceId() {
        return sourceId;
    }

    @Implementation
    protected Object nativeGetVisibility() {
        Object visibility = layout.get("visibility");
        return visibility == null ? "visible" : visibility;
    }

    @Implementation
    protected void nativeSetLayoutProperty(String name, Object value) {
        layout.put(name, value);
    }

    @Implementation
    protected void nativeSetPaintProperty(String name, Object value) {
        paint.put(name, value);
    }

    @Implementation
    protected void nativeSetFilter(Object[] value) {
        filter = value;
    }

    @Implementation
    protected JsonElement nativeGetFilter() {
        return filter == null ? null : new Gson().toJsonTree(filter);
    }

    @Implementation
    protected void nativeSetSourceLayer(String value) {
        sourceLayer = value;
    }

    @Implementation
    protected String nativeGetSourceLayer() {
        return sourceLayer;
    }

    @Implementation
    protected float nativeGetMinZoom() {
        return minZoom;
    }

    @Implementation
    protected float nativeGetMaxZoom() {
        return maxZoom;
    }

    @Implementation
    protected void nativeSetMinZoom(float zoom) {
        minZoom = zoom;
    }

    @Implementation
    protected void nativeSetMaxZoom(float zoom) {
        maxZoom = zoom;
    }

    @Resetter
    public static void reset() {
        Peers.reset();
    }
}
