/*
 * Draws a hike and a track on a Mapbox map and lets waypoints be selected by tapping. Each route
 * gets a line source and layer plus a waypoint source with icon, label and step-marker layers.
 * setupMapStyle drives drawing: each route's FeatureCollections are rebuilt from hikePoints or
 * trackPoints, its GeoJsonSources are updated or created, missing layers are added, and a
 * MarkerIconLoader starts when waypoints exist. Taps flip a "selected" property on waypoint
 * features in place, and refreshSources pushes the changed collections back to their sources.
 */
package org.velvetec.android.ui.map;

import app.export.AppPreferences;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import app.ui.map.MarkerIconLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.velvetec.android.data.entities.HikePoint;

public class MapFragment extends Hilt_MapFragment implements OnMapReadyCallback, MapboxMap.OnMapLongClickListener {
    /**
     * Passed to MapHelper.updateStepMarkers for both hike and track markers. RecordMapFragment
     * sets it from the hike.
     */
    public boolean backToStart;
    /**
     * Read only when layers are drawn, so replacing the list shows nothing until drawHikeLayers or
     * setupMapStyle runs again.
     */
    public List<HikePoint> hikePoints = new ArrayList<>();
    public List<HikePoint> trackPoints = new ArrayList<>();
    /**
     * Starts true, is saved under "centerOnBounds" and is read back in onCreate, so a restored
     * fragment keeps its previous choice instead of fitting the camera again.
     */
    public boolean centerOnBounds = true;

    /**
     * New objects on every draw. The waypoint collections are also changed in place when markers
     * are selected.
     */
    public FeatureCollection hikeLineCollection;
    public FeatureCollection hikeWptsCollection;
    public FeatureCollection trackLineCollection;
    public FeatureCollection trackWptsCollection;

    /**
     * Null until the first draw fetches or creates the source for its id. refreshSources skips a
     * null waypoint source.
     */
    public GeoJsonSource hikeLineSource;
    public GeoJsonSource hikeWptsSource;
    public GeoJsonSource trackLineSource;
    public GeoJsonSource trackWptsSource;

    /**
     * These stay 0 until onViewCreated reads them from AppPreferences, and line layers take their
     * current values when added.
     */
    public int hikeLineColor;
    public int trackLineColor;
    public float hikeLineWidth;
    public float trackLineWidth;

    private static void addImagesToStyle(HashMap map, Style style) {
        style.addImages(map);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This key must match the one read back in onCreate.
        outState.putBoolean("centerOnBounds", centerOnBounds);
    }

    @Override
    public boolean onMapClick(LatLng latLng) {
        // Returning true tells Mapbox the click was handled, which happens only when a waypoint
        // marker was under the tap.
        super.onMapClick(latLng);
        PointF screenPoint = mapboxMap.getProjection().toScreenLocation(latLng);
        return toggleMarkerAt(screenPoint);
    }

    @Override
    public boolean onMapLongClick(LatLng latLng) {
        PointF screenPoint = mapboxMap.getProjection().toScreenLocation(latLng);
        return resetMarkerAt(screenPoint);
    }

    /**
     * Hike markers are checked before track markers. Returns true only when a marker was hit.
     * Every feature of the hit collection sharing the hit feature's "icon" value is toggled, not
     * just the one hit.
     */
    private boolean toggleMarkerAt(PointF screenPoint) {
        List<Feature> features = mapboxMap.queryRenderedFeatures(screenPoint, "HIKE_WPTS_MARKER_LAYER_ID");
        // hitCollection follows the layer that produced the hit, so the toggle goes to the
        // collection that feature came from.
        FeatureCollection hitCollection = hikeWptsCollection;
        if (features.isEmpty()) {
            features = mapboxMap.queryRenderedFeatures(screenPoint, "TRACK_WPTS_MARKER_LAYER_ID");
            hitCollection = trackWptsCollection;
        }
        if (!features.isEmpty()) {
            Feature feature = features.get(0);
            String icon = feature.getStringProperty("icon");
            toggleMarkersWithIcon(hitCollection, icon);
            return true;
        }
        return false;
    }

    /**
     * Unlike toggleMarkerAt, the icon goes to MapHelper.copyMarkerCoordinates for both waypoint
     * collections, whichever layer was hit, and no refreshSources follows.
     */
    private boolean resetMarkerAt(PointF screenPoint) {
        List<Feature> features = mapboxMap.queryRenderedFeatures(screenPoint, "HIKE_WPTS_MARKER_LAYER_ID");
        if (features.isEmpty())
            features = mapboxMap.queryRenderedFeatures(screenPoint, "TRACK_WPTS_MARKER_LAYER_ID");
        if (!features.isEmpty()) {
            Feature feature = features.get(0);
            String icon = feature.getStringProperty("icon");
            MapHelper.copyMarkerCoordinates(getContext(), hikeWptsCollection, icon);
            MapHelper.copyMarkerCoordinates(getContext(), trackWptsCollection, icon);
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hikeLineColor = AppPreferences.getHikeLineColor(getContext());
        trackLineColor = AppPreferences.getTrackLineColor(getContext());
        hikeLineWidth = AppPreferences.getHikeLineWidth(getContext());
        trackLineWidth = AppPreferences.getTrackLineWidth(getContext());
    }

    private boolean isFeatureSelected(FeatureCollection fc, int position) {
        // A missing collection counts as unselected; otherwise position must be a valid index into
        // its features.
        if (fc == null) {
            return false;
        }
        Feature feature = fc.features().get(position);
        return feature.getBooleanProperty("selected");
    }

    /**
     * Each matching feature flips on its own. With icons a, b, a and a tap on an "a" marker,
     * features 0 and 2 each switch state and feature 1 is untouched.
     */
    private void toggleMarkersWithIcon(FeatureCollection fc, String icon) {
        if (fc != null) {
            List<Feature> features = fc.features();
            for (int i = 0; i < features.size(); i++) {
                Feature feature = features.get(i);
                if (feature.getStringProperty("icon").equals(icon)) {
                    if (isFeatureSelected(fc, i)) {
                        setFeatureSelected(feature, false);
                    } else {
                        selectFeature(fc, i);
                    }
                }
            }
        }
    }

    private void setFeatureSelected(Feature feature, boolean selected) {
        // Changes the properties object the collection already holds, so refreshSources sends the
        // new state without rebuilding anything.
        feature.properties().addProperty("selected", selected);
        refreshSources();
    }

    private void selectFeature(FeatureCollection fc, int position) {
        Feature feature = fc.features().get(position);
        setFeatureSelected(feature, true);
        refreshSources();
    }

    /**
     * Pushes the waypoint collections into their map sources and redraws the map.
     */
    public void refreshSources() {
        // A waypoint source is updated only when both it and its collection exist, so a call
        // before the first draw does nothing.
        if (hikeWptsSource != null && hikeWptsCollection != null) {
            hikeWptsSource.setGeoJson(hikeWptsCollection);
            mapView.invalidate();
        }
        if (trackWptsSource != null && trackWptsCollection != null) {
            trackWptsSource.setGeoJson(trackWptsCollection);
            mapView.invalidate();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new fragment keeps the default true; only a restored one reads the saved value.
        if (savedInstanceState != null) {
            centerOnBounds = savedInstanceState.getBoolean("centerOnBounds");
        }
    }

    @Override
    public void registerMapListeners() {
        super.registerMapListeners();
        // mapboxMap must be non-null here, while the unregister path tolerates null.
        mapboxMap.addOnMapLongClickListener(this);
    }

    @Override
    public void unregisterMapListeners() {
        super.unregisterMapListeners();
        if (mapboxMap != null) {
            mapboxMap.removeOnMapLongClickListener(this);
        }
    }

    @Override
    public void setupMapStyle(Style style) {
        super.setupMapStyle(style);
        // When the layers are first added, the track layers come after the hike layers, so Mapbox
        // renders them on top.
        drawHikeLayers(style);
        drawTrackLayers(style);
    }

    public void drawHikeLayers(Style style) {
        hikeLineCollection = FeatureCollection.fromFeatures(
                new Feature[]{
                        Feature.fromGeometry(LineString.fromLngLats(MapHelper.toPoints(hikePoints)))
                });

        List<HikePoint> waypoints = MapHelper.filterWaypoints(getContext(), hikePoints, true);
        // Hike waypoints are filtered with flag true and track waypoints with false, each keyed to
        // its own marker image id.
        hikeWptsCollection = FeatureCollection.fromFeatures(MapHelper.toFeatures(waypoints, "HIKE_MARKER_IMAGE_ID"));

        // Sources are set up first because the layers added next refer to these source ids.
        updateHikeLineSource(style);
        updateHikeWptsSource(style);

        // The three hike layers are added together here, so the line layer's presence is used to
        // skip all three on a redraw.
        if (style.getLayer("HIKE_LINE_LAYER_ID") == null) {
            MapHelper.addLineLayer(style, "HIKE_LINE_LAYER_ID", "HIKE_LINE_SOURCE_ID", hikeLineColor, hikeLineWidth);
            MapHelper.addIconLayer(style, "HIKE_WPTS_MARKER_LAYER_ID", "HIKE_WPTS_SOURCE_ID");
            MapHelper.addSelectedLabelLayer(style, "HIKE_WPTS_CALLOUT_LAYER_ID", "HIKE_WPTS_SOURCE_ID");
        }

        List<Feature> features = hikeWptsCollection.features();
        // Step markers and icon loading run only when at least one waypoint exists; the loader
        // gets this fragment and the current collection.
        if (features != null && !features.isEmpty()) {
            addHikeMarkerLayer(style);
            MarkerIconLoader task = new MarkerIconLoader(MapFragment.this);
            task.execute(hikeWptsCollection);
        }
    }

    public void drawTrackLayers(Style style) {
        trackLineCollection = FeatureCollection.fromFeatures(
                new Feature[]{
                        Feature.fromGeometry(LineString.fromLngLats(MapHelper.toPoints(trackPoints)))
                });

        List<HikePoint> waypoints = MapHelper.filterWaypoints(getContext(), trackPoints, false);
        trackWptsCollection = FeatureCollection.fromFeatures(MapHelper.toFeatures(waypoints, "TRACK_MARKER_IMAGE_ID"));

        updateTrackSources(style);

        if (style.getLayer("TRACK_LINE_LAYER_ID") == null) {
            MapHelper.addLineLayer(style, "TRACK_LINE_LAYER_ID", "TRACK_LINE_SOURCE_ID", trackLineColor, trackLineWidth);
            MapHelper.addIconLayer(style, "TRACK_WPTS_MARKER_LAYER_ID", "TRACK_WPTS_SOURCE_ID");
            MapHelper.addSelectedLabelLayer(style, "TRACK_WPTS_CALLOUT_LAYER_ID", "TRACK_WPTS_SOURCE_ID");
        }

        List<Feature> features = trackWptsCollection.features();
        if (features != null && !features.isEmpty()) {
            // The track calls updateStepMarkers directly with the last flag false, where the hike
            // path goes through addHikeMarkerLayer with true.
            MapHelper.updateStepMarkers(getContext(), style, trackWptsCollection, "TRACK_MARKER_IMAGE_ID", trackLineColor, backToStart, false);
            MarkerIconLoader task = new MarkerIconLoader(MapFragment.this);
            task.execute(trackWptsCollection);
        }
    }

    /**
     * Reuses the style's source for each id and swaps only its data. A source is created and added
     * only when the style has none, so redraws never add a second source with the same id.
     */
    private void updateTrackSources(Style style) {
        // FeatureCollection is prepared elsewhere
        trackLineSource = (GeoJsonSource) style.getSourceAs("TRACK_LINE_SOURCE_ID");
        if (trackLineSource == null) {
            trackLineSource = new GeoJsonSource("TRACK_LINE_SOURCE_ID", trackLineCollection);
            style.addSource(trackLineSource);
        } else {
            trackLineSource.setGeoJson(trackLineCollection);
        }

        trackWptsSource = (GeoJsonSource) style.getSourceAs("TRACK_WPTS_SOURCE_ID");
        if (trackWptsSource == null) {
            trackWptsSource = new GeoJsonSource("TRACK_WPTS_SOURCE_ID", trackWptsCollection);
            style.addSource(trackWptsSource);
        } else {
            trackWptsSource.setGeoJson(trackWptsCollection);
        }
    }

    /**
     * The same fetch-or-create for the hike line alone, so subclasses can redraw the line without
     * touching waypoints.
     */
    protected void updateHikeLineSource(Style style) {
        // FeatureCollection is prepared elsewhere
        hikeLineSource = (GeoJsonSource) style.getSourceAs("HIKE_LINE_SOURCE_ID");
        if (hikeLineSource == null) {
            hikeLineSource = new GeoJsonSource("HIKE_LINE_SOURCE_ID", hikeLineCollection);
            style.addSource(hikeLineSource);
        } else {
            hikeLineSource.setGeoJson(hikeLineCollection);
        }
    }

    /**
     * Fetch-or-create for the hike waypoint source alone; RecordMapFragment fills it with record
     * waypoints.
     */
    protected void updateHikeWptsSource(Style style) {
        // FeatureCollection is prepared elsewhere
        hikeWptsSource = (GeoJsonSource) style.getSourceAs("HIKE_WPTS_SOURCE_ID");
        if (hikeWptsSource == null) {
            hikeWptsSource = new GeoJsonSource("HIKE_WPTS_SOURCE_ID", hikeWptsCollection);
            style.addSource(hikeWptsSource);
        } else {
            hikeWptsSource.setGeoJson(hikeWptsCollection);
        }
    }

    public void setMapImages(HashMap<String, Bitmap> images) {
        // Does nothing before the map exists; otherwise the images are added once the style is
        // loaded.
        if (mapboxMap != null) {
            mapboxMap.getStyle(style -> addImagesToStyle(images, style));
        }
    }

    /**
     * Hide the imgButton if the marker (hikePoint) that refers to it is too far from
     * the map center.
     *
     * @param hikePoint hike marker
     * @param center    center of the map
     * @param imgButton marker button
     * @param hide      distance in meters between marker and center beyond which the button is hidden
     */
    protected void updateButtonVisibility(HikePoint hikePoint, LatLng center, Button imgButton, int hide) {
        // distanceTo is in metres. With hide 500, a marker 620 m away hides a shown button, and
        // one 300 m away shows a hidden one. INVISIBLE counts as shown, since only GONE is tested.
        LatLng hikePosition = new LatLng(hikePoint.getLat(), hikePoint.getLng());
        double distance = hikePosition.distanceTo(center);
        boolean isVisible = imgButton.getVisibility() != View.GONE;
        if (distance <= hide && ! isVisible) {
            imgButton.setVisibility(View.VISIBLE);
        } else if (distance > hide && isVisible) {
            imgButton.setVisibility(View.GONE);
        }
    }

    public void addHikeMarkerLayer(Style style) {
        // Reads hikeWptsCollection as it is now, so it must be called after that collection is
        // built.
        MapHelper.updateStepMarkers(getContext(), style, hikeWptsCollection, "HIKE_MARKER_IMAGE_ID", hikeLineColor, backToStart, true);
    }
}
