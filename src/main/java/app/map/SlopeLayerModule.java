/*
 * Adds a slope raster overlay from a tile service, but only in club mode. The source and the layer
 * are each added only when their id is missing, so repeated loads add nothing twice.
 */
package app.map;

import app.export.AppPreferences;

import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.RasterLayer;
import com.mapbox.mapboxsdk.style.sources.RasterSource;
import com.mapbox.mapboxsdk.style.sources.TileSet;

public final class SlopeLayerModule extends MapModule {

    @Override
    public void onLoad() {
        if (!AppPreferences.isClub(getContext())) {
            return;
        }
        if (getStyle().getSource("SLOPE_SOURCE_ID") == null) {
            getStyle().addSource(new RasterSource("SLOPE_SOURCE_ID", new TileSet("tileset", "https://tiles.example/wmts/slopes/mercator/{z}/{x}/{y}.png")));
        }
        if (getStyle().getLayer("SLOPE_LAYER_ID") == null) {
            RasterLayer rasterLayer = new RasterLayer("SLOPE_LAYER_ID", "SLOPE_SOURCE_ID");
            // The stored opacity is divided by 10 and read only when the layer is created. A later
            // preference change has no effect while the layer already exists.
            rasterLayer.setProperties(PropertyFactory.rasterOpacity(AppPreferences.getSlopeLayerOpacity(getContext()) / 10));
            getStyle().addLayer(rasterLayer);
        }
    }
}
