/*
 * Builds on MapFragment to show a hike line, recorded points as markers, and the track. It
 * observes a fragment-scoped LocationViewModel for status, start and end boxes, the hike and the
 * recorded points, and an activity-scoped MainViewModel for point selection and the play command.
 * Each update is stored in a field and redrawn through the style once mapboxMap exists.
 * setupMapStyle draws everything from those fields and fits the camera once.
 */
package org.velvetec.android.ui.map;

import viewmodels.LocationViewModel;

import app.export.BoundingBox;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;

import app.ui.map.MarkerIconLoader;

import java.util.ArrayList;
import java.util.List;

import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikePoint;
import org.velvetec.android.ui.activities.MainViewModel;

public class RecordMapFragment extends Hilt_RecordMapFragment implements OnMapReadyCallback, MapboxMap.OnMapClickListener, MapboxMap.OnMapLongClickListener {
    private LocationViewModel recordViewModel;
    private List<HikePoint> recordPoints = new ArrayList<>();
    /**
     * Replaced only by non-null valid boxes, so an invalid update keeps the previous box. Both are
     * read only when setupMapStyle fits the camera.
     */
    private BoundingBox startPoint;
    private BoundingBox endPoint;

    private void onPlayClick(View view) {
        trackViewModel.sendCommand("PLAY");
    }

    private void onPointSelected(Integer position) {
        recordViewModel.selectPoint(position);
    }

    private void updatePlayButtonVisibility(Integer status) {
        // A status of null or -1 shows the play button; any other value, say 2, hides it.
        binding.playButton.setVisibility(status != null && status != -1 ? View.GONE : View.VISIBLE);
    }

    private void updateEndPoint(BoundingBox boundingBox) {
        if (boundingBox != null && boundingBox.isValid())
            endPoint = boundingBox;
    }

    private void updateStartPoint(BoundingBox boundingBox) {
        if (boundingBox != null && boundingBox.isValid())
            startPoint = boundingBox;
    }

    private void onHikeChanged(Hike hike) {
        // A null hike, or one without points, clears hikePoints and backToStart, so the redraw
        // removes the old line.
        if (hike != null && hike.getPoints() != null && !hike.getPoints().isEmpty()) {
            hikePoints = hike.getPoints();
            backToStart = (hike.getBackToStart() == 1);
        } else {
            backToStart = false;
            hikePoints = new ArrayList<>();
        }

        // Before the map is ready the values wait in fields for setupMapStyle. Otherwise getStyle
        // runs the redraw once the style is loaded.
        if (mapboxMap != null) {
            mapboxMap.getStyle(this::addHikeLayers);
        }
    }

    private void onRecordPointsChanged(List<HikePoint> points) {
        if (points != null) {
            recordPoints = points;
        } else {
            recordPoints = new ArrayList<>();
        }

        if (mapboxMap != null) {
            mapboxMap.getStyle(this::addRecordMarkerLayers);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.playButton.setOnClickListener(this::onPlayClick);

        // recordViewModel is scoped to this fragment. trackViewModel is obtained from the requireActivity()
        // owner instead.
        recordViewModel = new ViewModelProvider(this).get(LocationViewModel.class);
        trackViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        // Tied to the view lifecycle owner, so the observers stop when the view is destroyed and
        // are registered again for each new view.
        trackViewModel.getSelectedPoint().observe(getViewLifecycleOwner(), this::onPointSelected);
        recordViewModel.getStatus().observe(getViewLifecycleOwner(), this::updatePlayButtonVisibility);
        recordViewModel.getEndPoint().observe(getViewLifecycleOwner(), this::updateEndPoint);
        recordViewModel.getStartPoint().observe(getViewLifecycleOwner(), this::updateStartPoint);
        recordViewModel.getHike().observe(getViewLifecycleOwner(), this::onHikeChanged);
        recordViewModel.getRecordPoints().observe(getViewLifecycleOwner(), this::onRecordPointsChanged);
    }

    @Override
    public void setupMapStyle(Style style) {
        super.setupMapStyle(style);
        addHikeLayers(style);
        addRecordMarkerLayers(style);
        drawTrackLayers(style);

        // Collects the points of whichever start and end boxes have arrived. With neither, the
        // camera is left alone.
        List<LatLng> latLngs = new ArrayList<>();
        if (startPoint != null) {
            latLngs.addAll(startPoint.toLatLngList());
        }
        if (endPoint != null) {
            latLngs.addAll(endPoint.toLatLngList());
        }
        // Fits only while centerOnBounds is true and then clears it, so later style loads and
        // restored instances keep the current view.
        if (!latLngs.isEmpty() && centerOnBounds) {
            MapHelper.fitCameraToPointsIfMany(getContext(), mapboxMap, latLngs, false);
            centerOnBounds = false;
        }
    }

    public void addHikeLayers(Style style) {
        // Draws only the hike line; this screen's waypoints come from recordPoints in
        // addRecordMarkerLayers.
        hikeLineCollection = FeatureCollection.fromFeatures(
                new Feature[]{
                        Feature.fromGeometry(LineString.fromLngLats(MapHelper.toPoints(hikePoints)))
                });

        updateHikeLineSource(style);

        if (style.getLayer("HIKE_LINE_LAYER_ID") == null) {
            MapHelper.addLineLayer(style, "HIKE_LINE_LAYER_ID", "HIKE_LINE_SOURCE_ID", hikeLineColor, hikeLineWidth);
        }
    }

    public void addRecordMarkerLayers(Style style) {
        // Record points fill the hike waypoint collection and source, so MapFragment's marker
        // toggling, which reads hikeWptsCollection, acts on them.
        List<HikePoint> waypoints = MapHelper.filterWaypoints(getContext(), recordPoints, true);
        hikeWptsCollection = FeatureCollection.fromFeatures(MapHelper.toFeatures(waypoints, "HIKE_MARKER_IMAGE_ID"));

        updateHikeWptsSource(style);

        // Keyed on the marker layer, because only the icon and label layers are added here; the
        // line layer belongs to addHikeLayers.
        if (style.getLayer("HIKE_WPTS_MARKER_LAYER_ID") == null) {
            MapHelper.addIconLayer(style, "HIKE_WPTS_MARKER_LAYER_ID", "HIKE_WPTS_SOURCE_ID");
            MapHelper.addSelectedLabelLayer(style, "HIKE_WPTS_CALLOUT_LAYER_ID", "HIKE_WPTS_SOURCE_ID");
        }

        List<Feature> features = hikeWptsCollection.features();
        if (features != null && !features.isEmpty()) {
            addHikeMarkerLayer(style);
            MarkerIconLoader task = new MarkerIconLoader(this);
            task.execute(hikeWptsCollection);
        }
    }

}
