/*
 * Shows search results on a Mapbox map as clustered markers. After a marker tap it shows the
 * tapped hike's route as a line with a departure marker, plus a card. Results and the selected
 * hike come from the SearchResultsTabsViewModel owned by the parent fragment: LiveData observers
 * call handleSearchState and handleHikeState, which draw through the map's style, and
 * setupMapStyle replays both once a style exists. The style field, the hikeLineVisible flag and
 * the back callback are shared state: a marker tap sets the flag and enables back, drawHike draws
 * only while the flag is set, and back clears it.
 */
package org.velvetec.android.ui.search.results;

import app.chart.DateFormatter;
import app.resource.Resource;
import app.export.AppPreferences;
import icons.MarkerIcons;
import app.ui.map.IconButton;
import app.network.SearchResultsResponse;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikePoint;
import org.velvetec.android.ui.details.HikeDetailsTabsFragmentArgs;
import org.velvetec.android.ui.map.MapHelper;
import org.velvetec.android.ui.views.HikeCardView;
import org.velvetec.android.ui.views.LoadingErrorView;

public class SearchResultsMapFragment extends Hilt_SearchResultsMapFragment {

    /**
     * Taken from the parent fragment in onActivityCreated, so this tab shares the list tab's
     * results; the methods that read it depend on it having been set.
     */
    private SearchResultsTabsViewModel viewModel;
    /**
     * Stored by setupMapStyle for onMapClick and removeHikeLayers, which run outside a style
     * callback.
     */
    private Style style = null;
    /**
     * Whether a hike line was requested or is shown; saved under isHikeLineVisible so that a
     * recreated view redraws the line and re-enables back.
     */
    private boolean hikeLineVisible = false;
    /**
     * Shown by updateInfoVisibility when no result start lies in view; a tap reruns the search at
     * the camera centre.
     */
    private IconButton hikeInfoView = null;
    private HikeCardView hikeCardView = null;
    /**
     * Created together with loadingErrorView by showLoading and cleared with it in onDestroyView,
     * so the two are either both set or both null.
     */
    private View loadingOverlay = null;
    private LoadingErrorView loadingErrorView = null;
    /**
     * Enabled only while a hike line is shown. Back then removes the hike layers, hides the card
     * and reframes the camera on all results. It is enabled from restored state and on a marker
     * tap, and disabled in removeHikeLayers or when the tapped hike fails to load with none shown.
     */
    private final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            if (hikeLineVisible) {
                removeHikeLayers();
                hikeLineVisible = false;
                hikeCardView.setVisibility(View.GONE);
                if (hasHikeResults()) {
                    MapHelper.frameCameraOnHikes(getContext(), mapboxMap, viewModel.getHikes());
                }
            }
        }
    };

    public SearchResultsMapFragment() {
        locationTracking = null;
    }

    /**
     * The list is non-null even when the search returned no hikes; in that case updateMap shows
     * the no-results toast.
     */
    private boolean hasHikeResults() {
        return viewModel.getHikes() != null;
    }

    /**
     * Both values are in degrees and are compared against absolute differences between start
     * points. The offset is smaller than the minimum distance, so a single shift may not separate
     * two hikes.
     */
    private static final double MIN_ROUTE_DISTANCE = 0.00008;
    private static final double ROUTE_OFFSET = 0.00005;

    /**
     * Moves a hike whose start point overlaps another one, so that their markers don't exactly overlap.
     * This actually moves the hikes' coordinates.
     * Returns true when a hike was moved.
     */
    private boolean separateOverlappingHikes(List<Hike> routes, int index) {
        // Checks the hike at index against every other hike, moving forward through the list; an
        // empty list or an index past the end returns false.
        if (index >= routes.size()) {
            return false;
        }
        Hike route1 = routes.get(index);
        for (Hike route2 : routes) {
            if (route2 == route1) {
                continue;
            }
            // Max minus min gives the absolute difference, so the test is symmetric in the two
            // hikes.
            double latDiff = Math.max(route1.getStartLatitude(), route2.getStartLatitude()) - Math.min(route1.getStartLatitude(), route2.getStartLatitude());
            double lonDiff = Math.max(route1.getStartLongitude(), route2.getStartLongitude()) - Math.min(route1.getStartLongitude(), route2.getStartLongitude());
            // Only the other hike is shifted east, and the method stops at the first pair it
            // finds, so callers repeat until it returns false. Two identical starts need two
            // shifts: the longitude gap goes from 0 to 0.00005, which is still in range, and then
            // to 0.00010.
            if (latDiff < MIN_ROUTE_DISTANCE && lonDiff < MIN_ROUTE_DISTANCE) {
                route2.setStartLongitude(route2.getStartLongitude() + ROUTE_OFFSET);
                return true;
            }
        }
        // This hike has no close neighbour, so try the next index; the recursion depth grows with
        // the list size.
        return separateOverlappingHikes(routes, index + 1);
    }

    /**
     * --------------------------------------------
     * UI logic
     * --------------------------------------------
     */

    private void handleHikeState(Resource<Hike> hikeResource) {
        if (hikeResource.getStatus() == Resource.Status.LOADING) {
            showLoading();
        } else if (hikeResource.getStatus() == Resource.Status.ERROR) {
            hideLoading();
            // Back stays on while an earlier hike is still shown, so it can remove that one.
            if (hikeCardView.getVisibility() != View.VISIBLE) {
                hikeLineVisible = false;
                backPressedCallback.setEnabled(false);
            }
            Toast.makeText(getContext(), R.string.error_occurred, Toast.LENGTH_SHORT).show();
        } else {
            // Drawing goes through getStyle, which runs once the style is loaded; if the map is
            // not ready yet, setupMapStyle draws the hike later.
            hideLoading();
            if (mapboxMap != null) {
                mapboxMap.getStyle(this::drawHike);
            }
        }
    }

    /**
     * --------------------------------------------
     * Search results callback
     * --------------------------------------------
     */

    private void handleSearchState(Resource<SearchResultsResponse> r) {
        if (r.getStatus() == Resource.Status.LOADING) {
            showLoading();
        } else if (r.getStatus() == Resource.Status.ERROR) {
            // A failed search only removes the overlay; the map keeps whatever it drew before.
            hideLoading();
        } else {
            hideLoading();
            // Draws only when isSuccess holds; without a map yet, setupMapStyle calls updateMap
            // once the style arrives.
            if (r.isSuccess() && mapboxMap != null) {
                mapboxMap.getStyle(this::updateMap);
            }
        }
    }

    private void hideLoading() {
        // Only loadingErrorView is checked because showLoading creates both views together and
        // onDestroyView clears both.
        if (loadingErrorView != null) {
            loadingErrorView.setVisibility(View.GONE);
            loadingOverlay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back under the same key in onViewCreated.
        outState.putBoolean("isHikeLineVisible", hikeLineVisible);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey("isHikeLineVisible")) {
            hikeLineVisible = savedInstanceState.getBoolean("isHikeLineVisible");
        }
        // Back must be active whenever a restored line is shown, so the callback follows the
        // restored flag.
        backPressedCallback.setEnabled(hikeLineVisible);

        SearchResultsMapFragment self = this;

        hikeInfoView = new IconButton(requireContext());
        hikeInfoView.setVisibility(View.GONE);
        // The fragment's root view must be a RelativeLayout; both added views use layout params
        // built by their own classes.
        ViewGroup overlay = (RelativeLayout) view;
        overlay.addView(hikeInfoView, hikeInfoView.buildLayoutParams());

        hikeCardView = new HikeCardView(requireContext());
        hikeCardView.setVisibility(View.GONE);
        overlay.addView(hikeCardView, hikeCardView.createLayoutParams());

        // Card taps open the details screen; the info button reruns the search around the current
        // camera centre.
        hikeCardView.setListener((cardView, hike) -> self.onHikeClick(cardView, hike));
        hikeInfoView.setOnClickListener(view1 -> self.saveMapState(view1));
    }

    @Override
    public void setupMapStyle(@NonNull Style style) {
        // Results and a selected hike may arrive before the map has a style, and the observers
        // then skip drawing; replaying them here draws them. Results go first so that the cluster
        // layer, which the hike line is placed beneath, already exists.
        super.setupMapStyle(style);
        this.style = style;
        if (hasHikeResults()) {
            updateMap(style);
        }
        if (hasSelectedHike()) {
            drawHike(style);
        }
    }

    private boolean hasSelectedHike() {
        // True for any Resource that carries data, whatever its status.
        return viewModel.getHikeResult().getValue() != null
                && viewModel.getHikeResult().getValue().getData() != null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the parent, so this is the same instance that SearchResultsTabsFragment
        // creates with ViewModelProvider(this).
        viewModel = new ViewModelProvider(requireParentFragment()).get(SearchResultsTabsViewModel.class);

        // Observe search and hike results
        viewModel.getSearchResults().observe(getViewLifecycleOwner(), (this::handleSearchState));
        // Both observers use the view lifecycle, so they stop when onDestroyView clears the views
        // they touch.
        viewModel.getHikeResult().observe(getViewLifecycleOwner(), (this::handleHikeState));

        // Tying the callback to the view lifecycle removes it from the dispatcher when the view is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Set before super.onAttach so the inherited flag is already true while the superclass
        // attaches.
        permissionRequested = true;
        super.onAttach(context);
    }

    @Override
    public void onMapReady(MapboxMap mapboxMap) {
        super.onMapReady(mapboxMap);
        // Camera idle re-checks whether the info button is needed after each move settles.
        mapboxMap.addOnMapClickListener(point -> this.onMapClick(mapboxMap, point));
        mapboxMap.addOnCameraIdleListener(()-> this.updateInfoVisibility(mapboxMap));
    }

    private boolean onMapClick(MapboxMap mapboxMap, LatLng point) {
        // Rendered-feature queries work in screen pixels, so the tapped coordinate is projected
        // first.
        PointF pixel = mapboxMap.getProjection().toScreenLocation(point);
        List<Feature> cluster = mapboxMap.queryRenderedFeatures(pixel, "SEARCH_CLUSTER_LAYER_ID");
        List<Feature> markers = mapboxMap.queryRenderedFeatures(pixel, "SEARCH_WPTS_MARKER_LAYER_ID");
        // A cluster takes priority over a single marker at the same pixel. Returning true consumes
        // the click; false passes it on to other map click listeners.
        if (cluster.size() > 0) {
            // Fetches up to 8000 leaves starting at offset 0, which are the points inside the
            // tapped cluster.
            FeatureCollection leaves = ((GeoJsonSource) style.getSource("SEARCH_CLUSTER_SOURCE_ID")).getClusterLeaves(cluster.get(0), 8000, 0);
            showClusterBounds(leaves);
        } else if (markers.size() > 0 && markers.get(0).id() != null) {
            // The flag is set before openHike so that drawHike, which runs when the hike arrives,
            // does not skip drawing. The marker id must parse as an int.
            showLoading();
            backPressedCallback.setEnabled(true);
            hikeLineVisible = true;
            viewModel.openHike(Integer.parseInt(markers.get(0).id()));
        } else {
            return false;
        }
        return true;
    }

    private void updateInfoVisibility(MapboxMap mapboxMap) {
        if (viewModel.getHikes() != null) {
            // Counts result starts inside the visible bounds; panning away from every marker gives
            // a count of 0 and shows the button.
            LatLngBounds visibleRegion = mapboxMap.getProjection().getVisibleRegion().latLngBounds;
            int count = 0;
            for (Hike r : viewModel.getHikes()) {
                if (visibleRegion.contains(new LatLng(r.getStartLatitude(), r.getStartLongitude()))) {
                    count = count + 1;
                }
            }
            if (count == 0) {
                hikeInfoView.setVisibility(View.VISIBLE);
            } else {
                hikeInfoView.setVisibility(View.GONE);
            }
        }
    }

    private void onHikeClick(HikeCardView cardView, Hike hike) {
        // A null hike does nothing; otherwise the hike id is passed as the details screen
        // argument.
        if (hike != null) {
            Bundle bundle = new HikeDetailsTabsFragmentArgs.HikeDetailsTabsFragmentArgsBuilder()
                    .setHikeAppId(hike.getId())
                    .build()
                    .toBundle();
            DateFormatter.navigate(this, R.id.hikeDetailsTabsFragment, bundle);
        }
    }

    private void saveMapState(View view) {
        // Works only when the inherited trackViewModel's extras are a HashMap. The location keys
        // are dropped, the camera centre is written as lat and lng, and the same map is stored
        // back and used for the new search.
        Map<String, Object> params = trackViewModel.getExtras();
        if (params != null && params instanceof HashMap) {
            params.remove("location");
            params.remove("geocoderDetails");
            params.put("lat", mapboxMap.getCameraPosition().target.getLatitude());
            params.put("lng", mapboxMap.getCameraPosition().target.getLongitude());
            trackViewModel.setExtras(params);
            viewModel.search(params);
        }
    }

    private void showClusterBounds(FeatureCollection fs) {
        // Leaves are expected to be Point geometries, and null geometries are skipped; framing
        // happens only with more than one point, so a single point leaves the camera as it is.
        List<LatLng> points = new ArrayList<>();
        if (fs.features() != null) {
            for (Feature f : fs.features()) {
                Point p = (Point) f.geometry();
                if (p != null) {
                    points.add(new LatLng(p.latitude(), p.longitude()));
                }
            }
            if (points.size() > 1) {
                MapHelper.frameCameraOnLatLngs(getContext(), mapboxMap, points, true);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // View references are dropped before super, so a later view starts fresh and showLoading
        // rebuilds the overlay on demand.
        loadingErrorView = null;
        loadingOverlay = null;
        hikeCardView = null;
        hikeInfoView = null;
        super.onDestroyView();
    }

    public void updateMap(@NonNull Style style) {
        // With no selected hike the card has nothing to show, so it is hidden.
        if (!hasSelectedHike()) {
            hikeCardView.setVisibility(View.GONE);
        }
        if (hasHikeResults()) {
            // The overlap loop shifts start points in the view model's own Hike objects until no
            // pair is within MIN_ROUTE_DISTANCE on both axes, before the marker points are built.
            List<Hike> hikes = viewModel.getHikes();
            while (separateOverlappingHikes(hikes, 0)) ;
            drawSearchResults(style, MapHelper.toHikePoints(hikes));
            if (!hasSelectedHike()) {
                // The camera frames all results only when no hike is selected, so an open hike's
                // view is not moved.
                MapHelper.frameCameraOnHikes(getContext(), mapboxMap, hikes);
            }
            // A context is needed for the toast, so the message is skipped without one.
            if (hikes.isEmpty() && getContext() != null) {
                Toast.makeText(requireContext(), R.string.no_results, Toast.LENGTH_SHORT).show();
            }
        }
    }

    protected void updateGeoJsonSource(@NonNull Style style, String sourceId, FeatureCollection featureCollection, boolean enableCluster) {
        // Creates the source on first use and afterwards only swaps its data, so clustering is
        // fixed when the source is created and enableCluster has no effect later.
        GeoJsonSource source = (GeoJsonSource) style.getSource(sourceId);
        if (source == null) {
            GeoJsonOptions geoJsonOptions = null;
            if (enableCluster) {
                // Points cluster up to zoom 20 within a 30-pixel radius.
                geoJsonOptions = new GeoJsonOptions()
                        .withCluster(true)
                        .withClusterMaxZoom(20)
                        .withClusterRadius(30);
            }
            source = new GeoJsonSource(sourceId, featureCollection, geoJsonOptions);
            style.addSource(source);
        } else {
            source.setGeoJson(featureCollection);
        }
    }

    /**
     * --------------------------------------------
     * Hike map
     * --------------------------------------------
     */

    private void removeHikeLayers() {
        // Only the layers are removed; the sources stay, and drawHikeLayers refills them with
        // setGeoJson.
        Layer hikeLineLayer = style.getLayer("HIKE_LINE_LAYER_ID");
        Layer hikeMarkerLayer = style.getLayer("HIKE_WPTS_MARKER_LAYER_ID");
        if (hikeLineLayer != null) {
            style.removeLayer(hikeLineLayer);
        }
        if (hikeMarkerLayer != null) {
            style.removeLayer(hikeMarkerLayer);
        }
        // Back has nothing left to undo once the layers are gone; the back handler clears
        // hikeLineVisible after this call.
        backPressedCallback.setEnabled(false);
    }

    /**
     * Draws the selected hike, or removes its layers when no hike is selected.
     */
    private void drawHike(Style style) {

        // A hike result delivered while no line is requested, for example one replayed after back
        // was pressed, draws nothing.
        if (!hikeLineVisible) {
            return;
        }

        if (hasSelectedHike()) {

            Hike currentHike = viewModel.getHikeResult().getValue().getContent();

            // The card is bound and shown even when the hike has no points and drawHikeLayers
            // draws nothing.
            hikeCardView.bindHike(currentHike);
            List<HikePoint> hikePoints = currentHike.getPoints();
            drawHikeLayers(style, hikePoints);

            hikeCardView.setVisibility(View.VISIBLE);

        } else {

            // With no hike data, the flag, back handling and card are cleared, and any hike layers
            // left on the style are removed.
            hikeLineVisible = false;
            backPressedCallback.setEnabled(false);
            hikeCardView.setVisibility(View.GONE);

            if (style.getLayerAs("HIKE_LINE_LAYER_ID") != null) {
                style.removeLayer("HIKE_LINE_LAYER_ID");
            }
            if (style.getLayerAs("HIKE_WPTS_MARKER_LAYER_ID") != null) {
                style.removeLayer("HIKE_WPTS_MARKER_LAYER_ID");
            }
        }
    }

    /**
     * This encapsulates all layer creation logic for rendering a route on the MapView.
     * It reuses or creates GeoJsonSources and adds LineLayers and SymbolLayers as needed.
     *
     * @param style       The current Mapbox style.
     * @param hikePoints The list of hike points to be drawn.
     */
    private void drawHikeLayers(Style style, List<HikePoint> hikePoints) {

        // Without points there is no line or departure point to build.
        if (hikePoints.isEmpty()) {
            return;
        }

        // One LineString runs through all points, and one Point at the first point carries the
        // departure icon; Point.fromLngLat takes longitude first.
        FeatureCollection lineFeatureCollection = FeatureCollection.fromFeatures(
                new Feature[]{Feature.fromGeometry(LineString.fromLngLats(MapHelper.toPoints(hikePoints)))}
        );
        FeatureCollection markerFeatures = FeatureCollection.fromFeatures(
                new Feature[]{Feature.fromGeometry(Point.fromLngLat(hikePoints.get(0).getLng(), hikePoints.get(0).getLat()))}
        );

        // Neither hike source is clustered.
        updateGeoJsonSource(style, "HIKE_WPTS_SOURCE_ID", markerFeatures, false);
        updateGeoJsonSource(style, "HIKE_LINE_SOURCE_ID", lineFeatureCollection, false);

        // Add line layer
        if (style.getLayer("HIKE_LINE_LAYER_ID") == null) {
            // The line is placed beneath the cluster layer so search markers draw over the route;
            // its colour and width come from AppPreferences.
            MapHelper.addLineLayerBefore(style, "HIKE_LINE_LAYER_ID", "HIKE_LINE_SOURCE_ID", AppPreferences.getHikeLineColor(getContext()), AppPreferences.getHikeLineWidth(getContext()), "SEARCH_CLUSTER_LAYER_ID");
        }

        // Add points marker layer
        if (style.getLayer("HIKE_WPTS_MARKER_LAYER_ID") == null) {
            // The marker_departure image is registered by addMarkerImages during
            // drawSearchResults.
            SymbolLayer symbolLayer = new SymbolLayer("HIKE_WPTS_MARKER_LAYER_ID", "HIKE_WPTS_SOURCE_ID");
            symbolLayer.setProperties(PropertyFactory.iconImage("marker_departure"));
            style.addLayer(symbolLayer);
        }
    }

    /**
     * --------------------------------------------
     * Search map
     * --------------------------------------------
     */

    private void addMarkerImages(Style style) {
        // Registers the departure marker in the line colour, count labels marker_cluster_2 to
        // marker_cluster_20, a 20+ label and a white marker_final; this runs on every results
        // draw.
        style.addImage("marker_departure", MarkerIcons.createMarker(getContext(), AppPreferences.getHikeLineColor((getContext()))));
        for (int i = 2; i <= 20; i++) {
            style.addImage("marker_cluster_" + i, MarkerIcons.createLabel(getContext(), Integer.toString(i)));
        }
        style.addImage("marker_cluster_other", MarkerIcons.createLabel(getContext(), "20+"));
        style.addImage("marker_final", MarkerIcons.createMarker(getContext(), Color.WHITE));
    }

    /**
     * Draws the search results as clustered markers.
     *
     * @param style The current Mapbox style.
     */
    private void drawSearchResults(@NonNull Style style, List<HikePoint> hikePoints) {

        addMarkerImages(style);

        // Show hike points
        FeatureCollection markerFeatureCollection = FeatureCollection.fromFeatures(MapHelper.toFeatures(hikePoints, "SEARCH_MARKER_IMAGE_ID"));
        // The results source is clustered, so the map groups nearby points and gives each cluster
        // a point_count.
        updateGeoJsonSource(style, "SEARCH_CLUSTER_SOURCE_ID", markerFeatureCollection, true);

        // Layers are added only when there is at least one point; with no results, any existing
        // layers stay and show the emptied source.
        if (markerFeatureCollection.features() != null && !markerFeatureCollection.features().isEmpty()) {

            SymbolLayer clusterSymbol = new SymbolLayer("SEARCH_CLUSTER_LAYER_ID", "SEARCH_CLUSTER_SOURCE_ID");
            // Unclustered points have no point_count; to-number turns that missing value into 0,
            // which the marker filter below relies on.
            com.mapbox.mapboxsdk.style.expressions.Expression pointCount = com.mapbox.mapboxsdk.style.expressions.Expression.toNumber(com.mapbox.mapboxsdk.style.expressions.Expression.get("point_count"));
            // The icon uses a count label below 20 and the 20+ label otherwise: a cluster of 7
            // uses marker_cluster_7, and one of 25 uses marker_cluster_other.
            clusterSymbol.setProperties(
                    PropertyFactory.iconImage(
                            com.mapbox.mapboxsdk.style.expressions.Expression.switchCase(
                                    com.mapbox.mapboxsdk.style.expressions.Expression.lt(com.mapbox.mapboxsdk.style.expressions.Expression.get("point_count"), 20),
                                    com.mapbox.mapboxsdk.style.expressions.Expression.concat(com.mapbox.mapboxsdk.style.expressions.Expression.concat("marker_cluster_"), com.mapbox.mapboxsdk.style.expressions.Expression.toString(com.mapbox.mapboxsdk.style.expressions.Expression.get("point_count"))),
                                    com.mapbox.mapboxsdk.style.expressions.Expression.concat(com.mapbox.mapboxsdk.style.expressions.Expression.concat("marker_cluster_other")))
                    ),
                    PropertyFactory.iconAllowOverlap(true)
            );
            // The layer objects are rebuilt on each call but added only once, so an existing layer
            // keeps its first properties.
            if (style.getLayerAs("SEARCH_CLUSTER_LAYER_ID") == null) {
                style.addLayer(clusterSymbol);
            }

            SymbolLayer unclusteredSymbol = new SymbolLayer("SEARCH_WPTS_MARKER_LAYER_ID", "SEARCH_CLUSTER_SOURCE_ID");
            unclusteredSymbol.setProperties(
                    PropertyFactory.iconImage("marker_final"),
                    PropertyFactory.iconAllowOverlap(true));
            // Matches only single points, whose point_count resolves to 0.
            unclusteredSymbol.setFilter(com.mapbox.mapboxsdk.style.expressions.Expression.all(com.mapbox.mapboxsdk.style.expressions.Expression.eq(pointCount, 0)));
            if (style.getLayerAs("SEARCH_WPTS_MARKER_LAYER_ID") == null) {
                style.addLayer(unclusteredSymbol);
            }
        }
    }

    private void showLoading() {
        // Built once per view on first use and reused for later loads.
        if (loadingErrorView == null) {

            loadingOverlay = new View(requireContext());
            loadingErrorView = new LoadingErrorView(requireContext());

            loadingOverlay.setBackgroundColor(Color.BLACK);
            // A 15% black veil that is clickable, so it absorbs taps on the map beneath it while
            // loading.
            loadingOverlay.setAlpha(0.15f);
            loadingOverlay.setClickable(true);

            FrameLayout.LayoutParams overlayParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            overlayParams.gravity = Gravity.CENTER;
            loadingErrorView.setLayoutParams(overlayParams);
            // The overlay fills the map view and is added before the error view, so the centred
            // error view draws on top.
            loadingOverlay.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mapView.addView(loadingOverlay);
            mapView.addView(loadingErrorView);
        }

        if (loadingErrorView != null) {
            loadingErrorView.setVisibility(View.VISIBLE);
            loadingOverlay.setVisibility(View.VISIBLE);
        }
    }

}
