/*
 * Queries a Mapbox map's current style for layers by id: hasLayer reports whether one exists, and
 * findFirstExistingLayer walks candidate ids in order and returns the first that is present.
 */
package app.extensions;

import kotlin.jvm.internal.Intrinsics;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.Layer;

public final class MapboxMapKt {

    public static final boolean hasLayer(MapboxMap map, String str) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Intrinsics.checkNotNullParameter(str, "layerId");
        Layer layer = null;
        Style style = map.getStyle();
        // When getStyle returns null, every layer counts as absent.
        if (style != null) {
            layer = style.getLayer(str);
        }
        return layer != null;
    }

    public static final String findFirstExistingLayer(MapboxMap mapboxMap, String... layerIds) {
        Intrinsics.checkNotNullParameter(mapboxMap, "<this>");
        Intrinsics.checkNotNullParameter(layerIds, "layerIds");
        // Null entries are skipped; the result is null when no id matches or none are given.
        for (String id : layerIds) {
            if (id != null && hasLayer(mapboxMap, id)) {
                return id;
            }
        }
        return null;
    }

}
