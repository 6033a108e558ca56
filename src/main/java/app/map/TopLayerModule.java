/*
 * Adds an empty GeoJSON source and a plain symbol layer on it to the current style, each only when
 * its id is missing.
 */
package app.map;

import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

public final class TopLayerModule extends MapModule {

    @Override
    public void onLoad() {
        if (getStyle().getSource("top-source") == null) {
            GeoJsonSource geoJsonSource = new GeoJsonSource("top-source");
            getStyle().addSource(geoJsonSource);
        }
        if (getStyle().getLayer("top-layer") == null) {
            // The layer names its source by id, so the source check above has to run first.
            SymbolLayer symbolLayer = new SymbolLayer("top-layer", "top-source");
            getStyle().addLayer(symbolLayer);
        }
    }
}
