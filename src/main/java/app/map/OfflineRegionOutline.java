/*
 * Draws an offline region's rectangular bounds as a translucent fill in the given color plus an
 * outline in a fixed resource color. onLoad builds a closed ring of five corner points from the
 * region's bounds. It uses that ring both as the polygon's single ring and as the line's
 * coordinates. Each source and layer id ends with the region id, and each layer shares its id with
 * its source.
 */
package app.map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.util.DimensionUtils;

import androidx.core.content.ContextCompat;

import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.ArrayList;
import java.util.List;

import org.velvetec.android.R;

public final class OfflineRegionOutline extends MapModule {

    public static final Companion Companion = new Companion(null);
    private final OfflineRegion region;
    private final int color;

    public OfflineRegionOutline(OfflineRegion offlineRegion, int color) {
        Intrinsics.checkNotNullParameter(offlineRegion, "offlineRegion");
        this.region = offlineRegion;
        this.color = color;
    }

    @Override
    public void onLoad() {
        // Example: region 42 uses POLYGON_SOURCE_ID_42 for the fill source and layer, and
        // LINE_SOURCE_ID_42 for the line source and layer.
        String regionId = String.valueOf(this.region.getID());
        List<Point> points = new ArrayList<>();
        // The bounds are read afresh for each coordinate. checkNotNull throws if the definition
        // has no bounds, before anything is added to the style.
        LatLngBounds bounds = this.region.getDefinition().getBounds();
        Intrinsics.checkNotNull(bounds);
        // The corners run northwest, northeast, southeast, southwest, which is clockwise on a
        // north-up map.
        double longitude = bounds.getNorthWest().getLongitude();
        LatLngBounds bounds2 = this.region.getDefinition().getBounds();
        Intrinsics.checkNotNull(bounds2);
        points.add(Point.fromLngLat(longitude, bounds2.getNorthWest().getLatitude()));
        LatLngBounds bounds3 = this.region.getDefinition().getBounds();
        Intrinsics.checkNotNull(bounds3);
        double longitude2 = bounds3.getNorthEast().getLongitude();
        LatLngBounds bounds4 = this.region.getDefinition().getBounds();
        Intrinsics.checkNotNull(bounds4);
        points.add(Point.fromLngLat(longitude2, bounds4.getNorthEast().getLatitude()));
        LatLngBounds bounds5 = this.region.getDefinition().getBounds();
        Intrinsics.checkNotNull(bounds5);
        double longitude3 = bounds5.getSouthEast().getLongitude();
        LatLngBounds bounds6 = this.region.getDefinition().getBounds();
        Intrinsics.checkNotNull(bounds6);
        points.add(Point.fromLngLat(longitude3, bounds6.getSouthEast().getLatitude()));
        LatLngBounds bounds7 = this.region.getDefinition().getBounds();
        Intrinsics.checkNotNull(bounds7);
        double longitude4 = bounds7.getSouthWest().getLongitude();
        LatLngBounds bounds8 = this.region.getDefinition().getBounds();
        Intrinsics.checkNotNull(bounds8);
        points.add(Point.fromLngLat(longitude4, bounds8.getSouthWest().getLatitude()));
        LatLngBounds bounds9 = this.region.getDefinition().getBounds();
        Intrinsics.checkNotNull(bounds9);
        // The fifth point repeats the first. A GeoJSON polygon ring must be closed, and the repeat
        // also lets the line draw all four edges rather than three.
        double longitude5 = bounds9.getNorthWest().getLongitude();
        LatLngBounds bounds10 = this.region.getDefinition().getBounds();
        Intrinsics.checkNotNull(bounds10);
        points.add(Point.fromLngLat(longitude5, bounds10.getNorthWest().getLatitude()));
        // listOf wraps the points as the one outer ring, with no holes.
        GeoJsonSource polygonSource = new GeoJsonSource("POLYGON_SOURCE_ID_" + regionId, Polygon.fromLngLats(CollectionsKt.listOf(points)));
        getStyle().addSource(polygonSource);
        // The fill takes the constructor's color at 0.3 opacity. The outline takes
        // R.color.offline_line instead.
        FillLayer fillLayer = new FillLayer("POLYGON_SOURCE_ID_" + regionId, "POLYGON_SOURCE_ID_" + regionId).withProperties(PropertyFactory.fillColor(this.color), PropertyFactory.fillOpacity(0.3f));
        // The fill is added before the line layer, so the outline is drawn on top of it.
        getStyle().addLayer(fillLayer);
        // The line is built from the same point list, so it traces the polygon's edge exactly.
        LineString lineString = LineString.fromLngLats(points);
        GeoJsonSource lineSource = new GeoJsonSource("LINE_SOURCE_ID_" + regionId, lineString);
        getStyle().addSource(lineSource);
        // The line width comes from DimensionUtils.dpToPx with 2, converted to float.
        LineLayer lineLayer = new LineLayer("LINE_SOURCE_ID_" + regionId, "LINE_SOURCE_ID_" + regionId).withProperties(PropertyFactory.lineColor(ContextCompat.getColor(getContext(), R.color.offline_line)), PropertyFactory.lineWidth((float) DimensionUtils.dpToPx(getContext(), 2)));
        getStyle().addLayer(lineLayer);
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
