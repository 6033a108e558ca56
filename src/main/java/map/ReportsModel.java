/*
 * Builds a GeoJSON source and a circle layer from the report list each time the map style loads,
 * and maps a tap back to the nearest drawn report by screen distance. The selected id, top layer
 * and report list are plain fields read in onLoad, so changing them shows only at the next load.
 * setEnabled alone also updates a layer already on the map. Reports lacking latitude or longitude
 * are skipped both when drawing and when hit testing, so a hit always matches a drawn circle.
 */
package map;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.CircleLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.map.MapModule;

import org.velvetec.android.data.entities.report.Report;

/**
 * The community reports layer of a map: one circle per report (the selected one larger), drawn
 * below the given top layer, hidden while disabled (zoomed out). findReportAt tells which report
 * lies under a tap.
 */
public final class ReportsModel extends MapModule {

    /**
     * Source and layer ids are fixed, and setEnabled looks the live layer up by LAYER_ID.
     */
    private static final String SOURCE_ID = "reports-source";
    private static final String LAYER_ID = "reports-layer";
    /** Tap tolerance around a report, in pixels. */
    private static final float TOUCH_SLOP = 40f;

    private List<Report> reports;
    /**
     * Starts visible; while false the layer is hidden and findReportAt finds nothing.
     */
    private boolean enabled = true;
    /**
     * Compared with each feature's id string, so it must use the same server-id-else-app-id form.
     */
    private String selectedId;
    private String selectedType;
    private String topLayer;

    public ReportsModel(List<Report> reports) {
        this.reports = reports;
    }

    public String getLayerId() {
        return LAYER_ID;
    }

    public List<Report> getReports() {
        return reports;
    }

    /**
     * The new list is drawn only at the next onLoad, but findReportAt searches it at once.
     */
    public void setReports(List<Report> reports) {
        this.reports = reports;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Shows or hides the layer at once when the map is ready, and on the next load otherwise. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Before the first load the layer does not exist yet, and onLoad then applies the flag
        // through its visibility property.
        if (isReady() && getStyle().getLayer(LAYER_ID) != null) {
            getStyle().getLayer(LAYER_ID).setProperties(PropertyFactory.visibility(enabled ? "visible" : "none"));
        }
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    public void setSelectedType(String selectedType) {
        this.selectedType = selectedType;
    }

    public void setTopLayer(String topLayer) {
        this.topLayer = topLayer;
    }

    @Override
    public void onLoad() {
        List<Feature> features = new ArrayList<>();
        for (Report report : reports) {
            if (report.getLatitude() == null || report.getLongitude() == null) {
                continue;
            }
            JsonObject properties = new JsonObject();
            // The server id when present, else the app id, as text: a server id of 42 gives "42";
            // the same string is the feature id.
            String id = String.valueOf(report.getServerId() != null ? report.getServerId() : report.getAppId());
            properties.addProperty("id", id);
            // A null selectedId selects nothing.
            properties.addProperty("selected", Objects.equals(id, selectedId));
            String color = report.getCategory() != null ? report.getCategory().getColor() : null;
            // The category's colour string is read by Expression.toColor in the layer; reports
            // with no category or colour get a fixed red.
            properties.addProperty("color", color != null ? color : "#E53935");
            // Point.fromLngLat takes longitude first.
            features.add(Feature.fromGeometry(Point.fromLngLat(report.getLongitude(), report.getLatitude()), properties, id));
        }
        addGeoJsonSource$default(this, SOURCE_ID, features, null, 4, null);
        // A top layer missing from the style is ignored rather than used as the anchor.
        String below = topLayer != null && getStyle().getLayer(topLayer) != null ? topLayer : null;
        // Selected reports get radius 12 and others 8, all with a 2-pixel white outline;
        // visibility is set from the flag as it is at load time.
        addLayer$default(this, LAYER_ID, SOURCE_ID, null, below, (layerId, sourceId) -> new CircleLayer((String) layerId, (String) sourceId)
                .withProperties(
                        PropertyFactory.circleColor(Expression.toColor(Expression.get("color"))),
                        PropertyFactory.circleRadius(Expression.switchCase(Expression.get("selected"), Expression.literal(12f), Expression.literal(8f))),
                        PropertyFactory.circleStrokeColor(Color.WHITE),
                        PropertyFactory.circleStrokeWidth(2f),
                        PropertyFactory.visibility(enabled ? "visible" : "none")), 4, null);
    }

    /** The report drawn under the given position, or null (also when the layer is hidden). */
    public Report findReportAt(LatLng latLng) {
        // The projection is only available once the map is ready.
        if (!enabled || !isReady() || reports == null) {
            return null;
        }
        PointF tap = getMapboxMap().getProjection().toScreenLocation(latLng);
        // A square of 40 px half-side around the tap: a report 30 px right and 30 px down is
        // inside although it lies about 42 px away.
        RectF area = new RectF(tap.x - TOUCH_SLOP, tap.y - TOUCH_SLOP, tap.x + TOUCH_SLOP, tap.y + TOUCH_SLOP);
        Report found = null;
        float best = Float.MAX_VALUE;
        for (Report report : reports) {
            if (report.getLatitude() == null || report.getLongitude() == null) {
                continue;
            }
            PointF point = getMapboxMap().getProjection().toScreenLocation(new LatLng(report.getLatitude(), report.getLongitude()));
            if (area.contains(point.x, point.y)) {
                // Squared distance is enough for comparing; the strict less-than keeps the earlier
                // report on a tie.
                float distance = (point.x - tap.x) * (point.x - tap.x) + (point.y - tap.y) * (point.y - tap.y);
                if (distance < best) {
                    best = distance;
                    found = report;
                }
            }
        }
        return found;
    }
}
