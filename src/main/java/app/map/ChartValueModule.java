/*
 * Shows one marker image at a settable location through a single GeoJSON source and symbol layer,
 * or removes the layer when the location is null. Each load registers the image if needed, then
 * creates the source with the point feature or replaces the source's data, and adds the layer
 * once. setLocation only stores the value; the map changes on the next onLoad.
 */
package app.map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import org.velvetec.android.R;

public final class ChartValueModule extends MapModule {

    public static final Companion Companion = new Companion(null);
    private LatLng location;

    public ChartValueModule(LatLng latLng) {
        this.location = latLng;
    }

    private static final Drawable getChartImage(ChartValueModule module) {
        Intrinsics.checkNotNullParameter(module, "this$0");
        return ContextCompat.getDrawable(module.getContext(), R.drawable.chart_ball_drawable);
    }

    public final void setLocation(LatLng value) {
        this.location = value;
    }

    @Override
    public void onLoad() {
        // The image is registered first, so the iconImage name used by the layer below has an
        // image behind it.
        MapModule.createAndAddImageIfNeeded$default(this, "chart_value_image_name", false, () -> getChartImage(ChartValueModule.this), 2, null);

        LatLng latLng = this.location;
        if (latLng != null) {
            Intrinsics.checkNotNull(latLng);
            double longitude = latLng.getLongitude();
            LatLng currentLocation = this.location;
            Intrinsics.checkNotNull(currentLocation);
            // The feature has a fixed id and is the source's whole content, so the source holds
            // just this one point.
            Feature feature = Feature.fromGeometry(Point.fromLngLat(longitude, currentLocation.getLatitude()), null, "chart_value_feature_id");
            GeoJsonSource geoJsonSource = (GeoJsonSource) getStyle().getSourceAs("chart_value_source_id");
            // The first load with a location creates the source. Later loads replace its data in
            // place, which moves the marker without re-adding anything.
            if (geoJsonSource == null) {
                GeoJsonSource newSource = new GeoJsonSource("chart_value_source_id", feature, null);
                getStyle().addSource(newSource);
            } else {
                geoJsonSource.setGeoJson(feature);
            }
            // The layer is added once. iconAllowOverlap keeps the marker drawn even where it
            // collides with other symbols.
            if (getStyle().getLayer("chart_value_layer_id") == null) {
                SymbolLayer symbolLayer = new SymbolLayer("chart_value_layer_id", "chart_value_source_id").withProperties(PropertyFactory.iconImage("chart_value_image_name"), PropertyFactory.iconAllowOverlap(Boolean.TRUE));
                getStyle().addLayer(symbolLayer);
                return;
            }
            return;
        }
        // A null location removes only the layer. The source keeps its last point, so setting a
        // location again re-adds the layer over the updated source.
        getStyle().removeLayer("chart_value_layer_id");
    }

    // Applies the defaults for the parameters flagged in mask.
    public ChartValueModule(LatLng latLng, int mask, DefaultConstructorMarker marker) {
        // Bit 1 set gives a null location, which shows no marker.
        this((mask & 1) != 0 ? null : latLng);
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
