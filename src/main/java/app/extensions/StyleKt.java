/*
 * Removes layers and sources from a Mapbox style by id. removeLayers removes each listed layer in
 * order without checking that it exists, while removeLayerAndSource treats one identifier as
 * naming both a source and a layer and removes each only if the style has it.
 */
package app.extensions;

import kotlin.jvm.internal.Intrinsics;

import com.mapbox.mapboxsdk.maps.Style;

public final class StyleKt {
  public static final void removeLayers(Style style, String... layerIds) {
      Intrinsics.checkNotNullParameter(style, "<this>");
        Intrinsics.checkNotNullParameter(layerIds, "layerIds");
        for (String layerId : layerIds) {
          style.removeLayer(layerId);
        }
  }

  public static final void removeLayerAndSource(Style style, String str) {
      Intrinsics.checkNotNullParameter(style, "<this>");
      Intrinsics.checkNotNullParameter(str, "identifier");
      if (style.getSource(str) != null) {
          style.removeSource(str);
      }
      if (style.getLayer(str) != null) {
          style.removeLayer(str);
      }
  }
}
