/*
 * Draws an offline region's bounds as an orange translucent fill with an orange outline, or, in
 * clear-only mode, removes them. Drawing builds a closed five-point ring from the region's
 * corners. It feeds that ring to a polygon source with a fill layer and to a line source with a
 * line layer, each id ending with the region id. Clearing removes layer and source by those same
 * ids, so the ids used for drawing and clearing must stay in step. The id scheme matches
 * OfflineRegionOutline's.
 */
package app.map;

import kotlin.collections.CollectionsKt;
import app.extensions.StyleKt;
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

public final class OfflineRegionOverlay extends MapModule {

    public static final Companion Companion = new Companion(null);
    private final OfflineRegion region;
    private final boolean clearOnly;

    public OfflineRegionOverlay(OfflineRegion offlineRegion, boolean clearOnly) {
        Intrinsics.checkNotNullParameter(offlineRegion, "offlineRegion");
        this.region = offlineRegion;
        this.clearOnly = clearOnly;
    }

    public OfflineRegionOverlay(OfflineRegion offlineRegion) {
        // This form always draws and never clears.
        this(offlineRegion, false);
    }

    // Applies the defaults for the parameters flagged in mask.
    public OfflineRegionOverlay(OfflineRegion offlineRegion, boolean clearOnly, int mask, DefaultConstructorMarker marker) {
        // Mask bit 2 gives clearOnly its default of false; the region argument has no default.
        this(offlineRegion, (mask & 2) != 0 ? false : clearOnly);
    }

    @Override
    public void onLoad() {
        long regionId = this.region.getID();
        if (this.clearOnly) {
            // Only removes what an earlier load drew for this region.
            StyleKt.removeLayerAndSource(getStyle(), "LINE_SOURCE_ID_" + regionId);
            StyleKt.removeLayerAndSource(getStyle(), "POLYGON_SOURCE_ID_" + regionId);
            return;
        }
        LatLngBounds bounds = this.region.getDefinition().getBounds();
        List<Point> points = new ArrayList<>();
        // The ring runs northwest, northeast, southeast, southwest, and back to northwest. The
        // repeated first point closes the polygon ring and gives the line its fourth edge.
        points.add(Point.fromLngLat(bounds.getNorthWest().getLongitude(), bounds.getNorthWest().getLatitude()));
        points.add(Point.fromLngLat(bounds.getNorthEast().getLongitude(), bounds.getNorthEast().getLatitude()));
        points.add(Point.fromLngLat(bounds.getSouthEast().getLongitude(), bounds.getSouthEast().getLatitude()));
        points.add(Point.fromLngLat(bounds.getSouthWest().getLongitude(), bounds.getSouthWest().getLatitude()));
        points.add(Point.fromLngLat(bounds.getNorthWest().getLongitude(), bounds.getNorthWest().getLatitude()));

        // A single outer ring, with no holes.
        GeoJsonSource polygonSource = new GeoJsonSource("POLYGON_SOURCE_ID_" + regionId, Polygon.fromLngLats(CollectionsKt.listOf(points)));
        getStyle().addSource(polygonSource);

        // Fill and line both use R.color.orange. The fill stays at 0.3 opacity, so the map beneath
        // shows through.
        FillLayer polygonFill = new FillLayer("POLYGON_SOURCE_ID_" + regionId, "POLYGON_SOURCE_ID_" + regionId)
                .withProperties(PropertyFactory.fillColor(ContextCompat.getColor(getContext(), R.color.orange)), PropertyFactory.fillOpacity(0.3f));
        // Added before the line layer, so the outline sits above the fill.
        getStyle().addLayer(polygonFill);

        LineString lineString = LineString.fromLngLats(points);
        GeoJsonSource lineSource = new GeoJsonSource("LINE_SOURCE_ID_" + regionId, lineString);
        getStyle().addSource(lineSource);

        // The width comes from dpToPx with 1, where OfflineRegionOutline passes 2.
        LineLayer lineLayer = new LineLayer("LINE_SOURCE_ID_" + regionId, "LINE_SOURCE_ID_" + regionId)
                .withProperties(PropertyFactory.lineColor(ContextCompat.getColor(getContext(), R.color.orange)), PropertyFactory.lineWidth((float) DimensionUtils.dpToPx(getContext(), 1)));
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
