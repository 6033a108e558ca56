/*
 * Shows a map screen that picks a base layer from a view model's list, applies its style, and adds
 * a search circle, an optional slope raster, a scale bar and the user-location marker on top.
 * Control runs onCreateView → getMapAsync → onMapReady, which observes the layer list; each list
 * goes through switchLayer → selectDefaultLayer → applyLayerStyle → setStyle → onStyleLoaded,
 * which re-adds every runtime source and layer. Location tracking is a three-state Boolean kept in
 * the fragment-scoped view model's loading value; buttons and camera gestures write it, and the
 * observer re-runs the permission request, whose grant path rebuilds the location component.
 * Circle state survives recreation through onSaveInstanceState and onCreate.
 */
package org.velvetec.android.ui.map;

import org.velvetec.android.databinding.FragmentMapBinding;

import app.export.AnalyticsHelper;
import app.export.AppPreferences;
import app.export.UnitFormatter;

import app.extensions.ClubPromotionKt;

import app.net.RequestLauncher;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModelProvider;

import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions;
import com.mapbox.mapboxsdk.location.LocationComponentOptions;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.RasterLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.RasterSource;
import com.mapbox.mapboxsdk.style.sources.TileSet;
import com.mapbox.pluginscalebar.ScaleBarOptions;
import com.mapbox.pluginscalebar.ScaleBarPlugin;

import java.util.List;

import com.mapbox.mapboxsdk.location.engine.LocationEngineResult;

import app.location.LocationEngineBridge;

import com.google.android.gms.common.api.ResolvableApiException;

import org.velvetec.android.R;
import org.velvetec.android.components.dialogs.ActionDialog;
import org.velvetec.android.components.dialogs.SimpleDialog;
import org.velvetec.android.data.entities.MapLayer;
import org.velvetec.android.services.location.LocationClient;
import org.velvetec.android.services.location.LocationClientManager;
import org.velvetec.android.ui.activities.MainActivity;
import org.velvetec.android.ui.activities.MainViewModel;
import org.velvetec.android.ui.club.promotion.full.ClubPromotionFullFeatureView;

/**
 * The class is its own map-ready callback, click listener, camera listener and location-client
 * listener. Fixes from LocationClientManager reach the Mapbox location component through
 * locationListeners, not through a Mapbox location engine.
 */
public class BaseMapFragment extends HiltMapFragmentBase implements LifecycleObserver, OnMapReadyCallback, MapboxMap.OnMapClickListener, MapboxMap.OnCameraMoveStartedListener, LocationClient.LocationClientListener {
    protected FragmentMapBinding binding;

    public String currentLayerLabel = null;

    public MapLayer currentLayer = null;

    /**
     * Three states, set only through the view model's loading value: true shows trackingOffButton,
     * false shows trackingNoneButton, and null shows trackingOnButton with free rotation. Tapping
     * the visible button moves null → true → false → null.
     */
    protected Boolean locationTracking = true;

    /**
     * Map height when the scale bar was last built; null forces the next camera change to rebuild
     * it.
     */
    protected Integer lastMapHeight = null;

    protected boolean showAds = true;

    /**
     * Passed to MapHelper.createCircle; 0 until a radius is entered or restored.
     */
    protected double circleRadius = 0d;

    /**
     * True only between confirming the radius dialog and the next map click.
     */
    protected boolean drawCircle = false;

    /**
     * When false, onMapReady does not observe layers, so this class never applies a layer style on
     * its own.
     */
    protected boolean shouldObserveLayers = true;

    /**
     * Set as the location component's engine; onLocationChanged pushes each fix into its callback.
     */
    protected LocationEngineBridge locationListeners = new LocationEngineBridge();

    /**
     * Keeps requestLocationPermission from asking again after the first request unless the
     * permission is already granted.
     */
    protected boolean permissionRequested = false;

    private final PermissionsRequester<Void> permissionRequester;

    public MapView mapView;

    public MapboxMap mapboxMap;

    protected MainViewModel trackViewModel;

    protected MapLayerViewModel mapViewModel;

    public LocationComponent locationComponent;

    public ScaleBarPlugin scaleBarPlugin;

    protected MapView.OnCameraIsChangingListener scaleBarLayoutListener;

    public Dialog layerDialog;

    public ImageButton layerButton;

    public ImageButton trackingOnButton;

    public ImageButton trackingOffButton;

    public ImageButton trackingNoneButton;

    public TextView adsLabelView;

    /**
     * Both sources are created per style in setupTrackSources, because a new style drops them.
     */
    protected GeoJsonSource circleCenterSource;

    protected GeoJsonSource circleFillSource;

    protected String adsLabel;

    /**
     * Stored as a Mapbox Point (longitude, latitude) and restored in onCreate.
     */
    protected Point circleCenter;

    /**
     * A grant runs onLocationPermissionGranted. On refusal with a rationale, the dialog's positive
     * button asks again with true as the second argument; without a rationale an action dialog is
     * shown instead. Both branches do nothing once the fragment has no context.
     */
    public BaseMapFragment() {
        this.permissionRequester = new PermissionsRequester<>(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, (strings, aVoid) -> {
            this.onLocationPermissionGranted();
            return null;
        }, (iPermissionsRequester, strings, shouldShowRationale) -> {
            if (shouldShowRationale && this.getContext() != null) {
                SimpleDialog.FACTORY3.showFirst(this.getContext(), (dialog, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        iPermissionsRequester.request(null, true);
                    }
                });
            } else if (this.getContext() != null) {
                ActionDialog.FACTORY2.showWithAction(this.requireContext(), null);
            }

            return null;
        });
    }

    /**
     * Each key written here is read back in onCreate; the map view saves its own camera state into
     * the same bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (this.mapView != null) {
            this.mapView.onSaveInstanceState(outState);
        }
        if (this.currentLayer != null) {
            outState.putString("currentMapLayerLabel", this.currentLayer.getLabel());
        }
        outState.putBoolean("isAdsLayer", this.showAds);
        outState.putBoolean("drawCircle", this.drawCircle);
        outState.putDouble("circleRadius", this.circleRadius);
        if (this.circleCenter != null) {
            // Stored as [longitude, latitude]; onCreate reads index 0 as longitude through
            // fromLngLat, so both sides must keep this order.
            outState.putDoubleArray("coords", new double[]{this.circleCenter.longitude(), this.circleCenter.latitude()});
        }

    }

    /**
     * Returns false when no circle is armed, so the click is not consumed. Example: after entering
     * 5, a click at longitude 2.35 and latitude 48.85 centers the camera there, stores Point(2.35,
     * 48.85), moves the center marker and draws a radius-5 fill. It then disarms, so each dialog
     * confirmation places one center.
     */
    @Override
    public boolean onMapClick(LatLng latLng) {
        if (!this.drawCircle) {
            return false;
        } else {
            this.mapboxMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
            this.circleCenter = Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude());
            this.setCircleCenter(this.circleCenter);
            this.onCircleCenterMoved(this.circleCenter);
            this.drawCircle = false;
            return true;
        }
    }

    /**
     * Before the map is ready, the first permission request comes from prepareStyleLoad instead.
     */
    @Override
    public void onStart() {
        super.onStart();
        this.mapView.onStart();
        if (this.mapboxMap != null) {
            this.requestLocationPermission();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        this.mapView.onStop();
    }

    /**
     * Wires every control. In landscape it shows a rotation hint that the fab_out animation fades,
     * then hides when the animation ends.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.binding.imageButtonAddPerimeter.setOnClickListener(this::onRadiusClick);
        this.adsLabelView = this.binding.textViewSubs;
        this.adsLabelView.setOnClickListener(this::onMapsPromotionClick);
        this.layerButton = this.binding.imageButtonBaseMaps;
        this.layerButton.setOnClickListener(this::onLayerButtonClick);
        this.trackingOnButton = this.binding.imageButtonTracking;
        this.trackingOnButton.setOnClickListener(this::onTrackingEnabledClick);
        this.trackingOffButton = this.binding.imageButtonTrackingCompass;
        this.trackingOffButton.setOnClickListener(this::onTrackingDisabledClick);
        this.trackingNoneButton = this.binding.imageButtonTrackingNone;
        this.trackingNoneButton.setOnClickListener(this::onTrackingNoneClick);
        this.binding.buttonActionStop.setOnClickListener(this::onStopClick);
        this.binding.buttonActionShare.setOnClickListener(this::onShareClick);
        boolean isLandscape = this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (isLandscape) {
            Animation anim = AnimationUtils.loadAnimation(this.requireContext().getApplicationContext(), R.anim.fab_out);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    BaseMapFragment.this.binding.layoutScreenRotation.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }
            });
            this.binding.ivScreenRotation.startAnimation(anim);
        }

        // Made visible before the animation plays; the listener above sets it to GONE when the
        // animation finishes.
        this.binding.layoutScreenRotation.setVisibility(isLandscape ? View.VISIBLE : View.GONE);
        // Activity-scoped, so the Stop and Share filters reach anything else that observes the
        // shared MainViewModel.
        this.trackViewModel = (new ViewModelProvider(this.requireActivity())).get(MainViewModel.class);
        // Fragment-scoped; it holds both the layer list and the three-state tracking value.
        this.mapViewModel = (new ViewModelProvider(this)).get(MapLayerViewModel.class);
        // LiveData delivers the current value to a new observer, so locationTracking is reapplied
        // on each view creation.
        this.mapViewModel.getLoading().observe(this.getViewLifecycleOwner(), (loading) -> this.onLocationTrackingChanged(loading));
    }

    private void onTrackingDisabledClick(View view) {
        this.mapViewModel.setLoading(false);
    }

    private void onTrackingNoneClick(View view) {
        this.mapViewModel.setLoading(null);
    }

    /**
     * Stop and Share only post a string command through the shared view model; this class does not
     * act on it.
     */
    private void onStopClick(View view) {
        this.trackViewModel.setFilter("STOP");
    }

    private void onShareClick(View view) {
        this.trackViewModel.setFilter("SHARE");
    }

    @Override
    public void onGpsOn() {
    }

    /**
     * Relies on the host being MainActivity, which shows the location-settings resolution dialog.
     */
    @Override
    public void onResolutionRequired(ResolvableApiException resolution) {
        ((MainActivity) this.getActivity()).showFusedLocationDialog(resolution);
    }

    /**
     * Reads the layer's "User-Agent" header; applyLayerStyle calls this before setStyle.
     */
    public void applyUserAgent(MapLayer mapLayer) {
        RequestLauncher.launch((String) mapLayer.getHeaders().get("User-Agent"));
    }

    /**
     * Runs on every newly loaded style. The getLayer null check stops layer IDs from being added
     * twice. The fill layer is placed before the center layer, so the center icon draws above the
     * fill.
     */
    public void setupMapStyle(Style style) {
        this.setupTrackSources(style);
        if (style.getLayer("CIRCLE_CENTER_LAYER_ID") == null) {
            MapHelper.addTextLayer(style, "CIRCLE_CENTER_LAYER_ID", "CIRCLE_CENTER_SOURCE_ID", "CIRCLE_CENTER_ICON_ID");
            MapHelper.addFillLayerBefore(style, "FILL_LAYER_ID", "FILL_LAYER_GEOJSON_SOURCE_ID", "CIRCLE_CENTER_LAYER_ID");
        }

        MapHelper.addImageToStyle(this.requireContext(), style, "CIRCLE_CENTER_ICON_ID");
        this.addSlopeLayer(style);
    }

    /**
     * Permission and compass setup come first, then the sources and layers for the new style.
     */
    private void onStyleLoaded(Style style) {
        this.prepareStyleLoad();
        this.setupMapStyle(style);
    }

    /**
     * An empty field gives a radius of 1; otherwise the text is parsed, so "3" becomes 3.0.
     */
    private void onRadiusEntered(EditText radiusInput, DialogInterface dialog, int which) {
        String radiusText = radiusInput.getText().toString();
        this.circleRadius = (double) (!radiusText.isEmpty() ? Double.parseDouble(radiusText) : 1);
        // Arms circle drawing; the next map click in onMapClick sets the center.
        this.drawCircle = true;
    }

    private void onRadiusCancelled(DialogInterface dialog, int which) {
        this.drawCircle = false;
    }

    /**
     * Only for club users. Opacity is the stored preference divided by 10, so a preference of 7
     * gives 0.7. The layer is added only when it is not already present.
     */
    private void addSlopeLayer(Style style) {
        if (AppPreferences.isClub(this.getContext())) {
            RasterSource rasterSource = new RasterSource("SLOPE_SOURCE_ID", new TileSet("tileset", "https://tiles.velvetec.com/wmts/slopes/mercator/{z}/{x}/{y}.png"));
            style.addSource(rasterSource);
            if (style.getLayer("SLOPE_LAYER_ID") == null) {
                Layer slopeLayer = new RasterLayer("SLOPE_LAYER_ID", "SLOPE_SOURCE_ID");
                slopeLayer.setProperties(PropertyFactory.rasterOpacity(AppPreferences.getSlopeLayerOpacity(this.requireContext()) / 10.0F));
                style.addLayer(slopeLayer);
            }
        }

    }

    /**
     * Does nothing when no usable layer was selected. Attribution text is parsed from the same
     * style JSON because onMapReady turns off the map's own attribution.
     */
    private void applyLayerStyle() {
        if (this.currentLayer != null) {
            this.applyUserAgent(this.currentLayer);
            String styleJson = this.currentLayer.getStyleJson();
            this.mapboxMap.setStyle((new Style.Builder()).fromJson(styleJson), this::onStyleLoaded);
            this.binding.textViewAttribution.setText(MapHelper.parseAttribution(styleJson));
        }

    }

    private void updateAdsVisibility() {
        if (AppPreferences.isClub(this.getContext())) {
            this.adsLabelView.setVisibility(View.GONE);
        } else {
            this.adsLabelView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Each candidate is the first usable layer in list order that fits its rule. Priority: label
     * equals currentLayerLabel, then the default label, then any usable layer when the user is
     * club, then one with an empty order type. Example: usable layers [A paid, B free], default
     * "C", current null. A non-club user gets B; a club user gets A. If nothing matches,
     * this.currentLayer keeps its earlier value.
     */
    private void selectDefaultLayer(List<MapLayer> layers, String defaultLayersLabel, String currentLayerLabel) {
        MapLayer defaultLayer = null;
        MapLayer paidDefaultLayer = null;
        MapLayer freeTierLayer = null;
        MapLayer currentLayer = null;
        for (MapLayer layer : layers) {
            if (defaultLayer == null && defaultLayersLabel.equals(layer.getLabel()) && layer.isUsable()) {
                defaultLayer = layer;
            }

            // The club check does not look at the layer's paid flag; for club users this is simply
            // the first usable layer.
            if (paidDefaultLayer == null && AppPreferences.isClub(this.requireContext()) && layer.isUsable()) {
                paidDefaultLayer = layer;
            }

            if (freeTierLayer == null && layer.getOrderType().isEmpty() && layer.isUsable()) {
                freeTierLayer = layer;
            }

            if (currentLayer == null && currentLayerLabel != null && currentLayerLabel.equals(layer.getLabel()) && layer.isUsable()) {
                currentLayer = layer;
            }
        }

        if (currentLayer != null) {
            this.currentLayer = currentLayer;
        } else if (defaultLayer != null) {
            this.currentLayer = defaultLayer;
        } else if (paidDefaultLayer != null) {
            this.currentLayer = paidDefaultLayer;
        } else if (freeTierLayer != null) {
            this.currentLayer = freeTierLayer;
        }

        // Keeps the label in step so a later onLayersLoaded selects the same layer again.
        if (this.currentLayer != null) {
            this.currentLayerLabel = this.currentLayer.getLabel();
        }

    }

    /**
     * When the lookup returns null, both sources are created and added to this style. A center
     * that already exists, such as one restored in onCreate, is then drawn again on the new style
     * with the current radius.
     */
    private void setupTrackSources(Style loadedMapStyle) {
        this.circleCenterSource = (GeoJsonSource) loadedMapStyle.getSourceAs("TRACK_LINE_SOURCE_ID");
        if (this.circleCenterSource == null) {
            this.circleCenterSource = new GeoJsonSource("CIRCLE_CENTER_SOURCE_ID");
            this.circleFillSource = new GeoJsonSource("FILL_LAYER_GEOJSON_SOURCE_ID");
            loadedMapStyle.addSource(this.circleCenterSource);
            loadedMapStyle.addSource(this.circleFillSource);
        }

        if (this.circleCenter != null) {
            this.circleCenterSource.setGeoJson(this.circleCenter);
            this.circleFillSource.setGeoJson(MapHelper.createCircle(this.circleCenter, this.circleRadius));
        }

    }

    /**
     * Builds the dialog but does not show it; onLayerButtonClick shows it. The button stays hidden
     * until the first list arrives.
     */
    private void showLayerDialog(final List<MapLayer> layers) {
        this.layerDialog = this.createLayerDialog(layers);
        this.layerButton.setVisibility(View.VISIBLE);
    }

    /**
     * getStyle waits until a style is loaded before the fill is redrawn.
     */
    private void onCircleCenterMoved(final Point point) {
        this.mapboxMap.getStyle((style) -> {
            this.updateCircleFill(point, style);
        });
    }

    /**
     * permissionRequested is cleared again only by onLocationTrackingChanged when tracking turns
     * on, so a refused user is asked again after choosing to track.
     */
    private void requestLocationPermission() {
        // Asks again when not yet asked, or when already granted so the location component gets set up.
        if (!this.permissionRequested || this.getContext() != null && ContextCompat.checkSelfPermission(this.getContext(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
            this.permissionRequested = true;
            this.permissionRequester.request(null, false);
        }

    }

    /**
     * Called on every camera change but rebuilds only when the height differs. The top margin is
     * height minus 70, so a height of 1800 puts the bar at 1730. Metric or imperial comes from
     * UnitFormatter.
     */
    private void updateScaleBar() {
        int mapHeight = this.mapView.getHeight();
        if (this.lastMapHeight == null || this.lastMapHeight != mapHeight) {
            ScaleBarOptions scaleBarOptions = new ScaleBarOptions(this.requireContext());
            scaleBarOptions.setMarginTop(mapHeight - 70f);
            if (this.getContext() != null) {
                // dimension resource
                scaleBarOptions.setTextSize(R.dimen.scale_bar_text_size);
                scaleBarOptions.setMaxWidthRatio(0.5f);
                scaleBarOptions.setMetricUnit(UnitFormatter.Companion.isMetricDistance(this.getContext()));
            }

            this.scaleBarPlugin.create(scaleBarOptions);
            this.lastMapHeight = mapHeight;
        }

    }

    /**
     * A paid layer for a non-club user, or any unusable layer, opens the maps promotion instead of
     * switching. The dialog is dismissed in both cases.
     */
    private void onLayerSelected(List layers, Dialog dialog, AdapterView<?> adapterView, View view, int position, long l) {
        MapLayer selectedLayer = (MapLayer) layers.get(position);
        if (selectedLayer.isPaid() && !AppPreferences.isClub(this.requireContext()) || !selectedLayer.isUsable()) {
            ClubPromotionKt.showClubPromotionFullFeature((MainActivity) this.getActivity(), ClubPromotionFullFeatureView.ClubPromotionFullFeature.MAPS, new String[]{"Calque_Topo", "Calque_1y", "Calque_1m"});
        } else {
            this.switchLayer(layers, selectedLayer.getLabel());
        }

        dialog.dismiss();
    }

    /**
     * circleFillSource stays null until setupTrackSources has run for a style, and until then
     * nothing is drawn.
     */
    private void updateCircleFill(Point point, Style loadedMapStyle) {
        if (this.circleFillSource != null) {
            this.circleFillSource.setGeoJson(MapHelper.createCircle(point, this.circleRadius));
        }

    }

    /**
     * Activation needs a loaded style, so setup waits for getStyle.
     */
    @SuppressLint("MissingPermission")
    public void onLocationPermissionGranted() {
        this.mapboxMap.getStyle((style) -> {
            this.setupLocationComponent(style);
        });
    }

    /**
     * Runs on each granted permission request, so a change in tracking state rebuilds the
     * component. The marker, bearing and accuracy circle all use the track-line color at a fixed
     * 1.25 scale. The engine is replaced by the bridge, and each tracking state maps to its own
     * camera mode. Rotation gestures are allowed only when tracking is null, and exactly one of
     * the three buttons stays visible.
     */
    private void setupLocationComponent(Style style) {
        int trackLineColor = AppPreferences.getTrackLineColor(this.getContext());
        LocationComponentOptions options = LocationComponentOptions.builder(this.requireContext()).minZoomIconScale(1.25F).maxZoomIconScale(1.25F).foregroundTintColor(trackLineColor).bearingTintColor(trackLineColor).accuracyColor(trackLineColor).build();
        LocationComponentActivationOptions activation = LocationComponentActivationOptions.builder(this.requireContext(), style).locationComponentOptions(options).build();
        this.locationComponent = this.mapboxMap.getLocationComponent();
        this.locationComponent.activateLocationComponent(activation);
        this.locationComponent.setLocationComponentEnabled(true);
        this.locationComponent.setLocationEngine(this.locationListeners);
        int cameraMode;
        if (this.locationTracking == null) {
            cameraMode = 8;
        } else if (this.locationTracking) {
            cameraMode = 36;
        } else {
            cameraMode = 32;
        }

        this.locationComponent.setCameraMode(cameraMode);
        this.mapboxMap.getUiSettings().setRotateGesturesEnabled(this.locationTracking == null);
        if (this.locationComponent.getRenderMode() != 4) {
            this.locationComponent.setRenderMode(4);
        }

        this.trackingOnButton.setVisibility(this.locationTracking == null ? View.VISIBLE : View.GONE);
        this.trackingOffButton.setVisibility(this.locationTracking != null && this.locationTracking ? View.VISIBLE : View.GONE);
        this.trackingNoneButton.setVisibility(this.locationTracking != null && !this.locationTracking ? View.VISIBLE : View.GONE);
    }

    /**
     * Waits for the style, then updates the center source.
     */
    private void setCircleCenter(final Point point) {
        this.mapboxMap.getStyle((style) -> {
            this.setCircleCenterSource(point, style);
        });
    }

    /**
     * Looks the source up by ID in the given style; if it is missing, nothing is updated.
     */
    private void setCircleCenterSource(Point point, Style style) {
        this.circleCenterSource = (GeoJsonSource) style.getSourceAs("CIRCLE_CENTER_SOURCE_ID");
        if (this.circleCenterSource != null) {
            this.circleCenterSource.setGeoJson(point);
        }

    }

    /**
     * The dialog is rebuilt first so it always lists the latest layers. Selection, style and ads
     * visibility follow from that list. Called from onLayersLoaded and onLayerSelected.
     */
    public void switchLayer(List<MapLayer> layers, String layerLabel) {
        this.showLayerDialog(layers);
        this.selectDefaultLayer(layers, AppPreferences.getDefaultMapLayerLabel(this.getContext()), layerLabel);
        this.applyLayerStyle();
        this.updateAdsVisibility();
    }

    @Override
    public void onLocationUnavailable() {
    }

    @Override
    public void onHeadingChanged(double heading) {
    }

    /**
     * The field starts at "1" and accepts numbers only. Confirming arms circle drawing; Cancel
     * disarms it.
     */
    public void showRadiusDialog() {
        AlertDialog.Builder radiusDialog = new AlertDialog.Builder(this.getContext());
        radiusDialog.setTitle(R.string.search_radius);
        radiusDialog.setMessage(R.string.search_radius_more);
        EditText radiusInput = new EditText(this.getContext());
        radiusInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        radiusInput.setGravity(Gravity.CENTER_HORIZONTAL);
        radiusInput.setText("1");
        radiusDialog.setView(radiusInput);
        radiusDialog.setPositiveButton(R.string.valid, (dialog, which) -> this.onRadiusEntered(radiusInput, dialog, which));
        radiusDialog.setNegativeButton(R.string.cancel, this::onRadiusCancelled);
        radiusDialog.show();
    }

    private void onRadiusClick(View view) {
        this.showRadiusDialog();
    }


    /**
     * Does nothing when the fragment is detached; otherwise it relies on the host being
     * MainActivity.
     */
    public void setKeepScreenOn(boolean keepScreenOn) {
        if (this.getActivity() != null) {
            ((MainActivity)this.getActivity()).setKeepScreenOn(keepScreenOn);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (this.mapView != null) {
            this.mapView.onLowMemory();
        }

    }

    @Override
    public void onGpsOff() {
    }

    /**
     * Opens the maps promotion with no layer list, unlike onLayerSelected.
     */
    private void onMapsPromotionClick(View view) {
        ClubPromotionKt.showClubPromotionFullFeature((MainActivity) this.getActivity(), ClubPromotionFullFeatureView.ClubPromotionFullFeature.MAPS, null);
    }

    /**
     * Ignores taps before the map is ready, before any layer list has built the dialog, and while
     * the dialog is already showing. Each opening logs an analytics event.
     */
    private void onLayerButtonClick(View view) {
        if (this.mapboxMap != null && this.layerDialog != null && !this.layerDialog.isShowing()) {
            AnalyticsHelper.instance.logEvent("Calque");
            this.layerDialog.show();
        }

    }

    private void onTrackingEnabledClick(View view) {
        this.mapViewModel.setLoading(true);
    }

    /**
     * The item listener closes over this exact list, so the position it receives indexes the same
     * layers the adapter shows.
     */
    public Dialog createLayerDialog(final List<MapLayer> layers) {
        View view = this.getLayoutInflater().inflate(R.layout.dialog_layers, (ViewGroup)null);
        ListView listView = (ListView)view.findViewById(R.id.layers);
        listView.setAdapter(new MapLayerAdapter(this.getContext(), layers));
        listView.setChoiceMode(1);
        Dialog dialog = (new androidx.appcompat.app.AlertDialog.Builder(this.requireActivity())).setTitle(R.string.map_layers).setView(view).create();
        listView.setOnItemClickListener((parent, itemView, position, id) -> {
            this.onLayerSelected(layers, dialog, parent, itemView, position, id);
        });
        return dialog;
    }

    /**
     * mapView.onCreate receives the saved bundle so it can restore what onSaveInstanceState
     * stored. getMapAsync later calls onMapReady.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentMapBinding.inflate(inflater, container, false);
        this.setKeepScreenOn(AppPreferences.isKeepScreenOn(this.getContext()));
        this.mapView = this.binding.mapView;
        this.mapView.onCreate(savedInstanceState);
        this.mapView.getMapAsync(this);
        return this.binding.getRoot();
    }

    /**
     * Runs for every style load, so a granted permission reactivates the location component on the
     * new style.
     */
    public void prepareStyleLoad() {
        this.requestLocationPermission();
        this.mapboxMap.getUiSettings().setCompassEnabled(false);
    }

    /**
     * Registered on the activity lifecycle in onAttach and removed on its first call, so it runs
     * once per attach. In landscape, unless the landscape resource is true, it hides the system UI
     * and the navigation header.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreated() {
        this.requireActivity().getLifecycle().removeObserver(this);
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!this.getResources().getBoolean(R.bool.landscape)) {
                ((MainActivity)this.requireActivity()).hideSystemUi();
                ((MainActivity)this.requireActivity()).hideNavHeader();
            }
        }

    }

    /**
     * The value is stored even before the map is ready, and setupLocationComponent reads it later.
     * Example: going from null to true clears permissionRequested, then requests permission; a
     * grant rebuilds the component with the tracking camera mode.
     */
    private void onLocationTrackingChanged(Boolean loading) {
        this.locationTracking = loading;
        if (this.mapboxMap != null) {
            if (loading != null && loading) {
                this.permissionRequested = false;
            }

            this.requestLocationPermission();
        }

    }

    /**
     * Caps zoom at 18 and hides the logo and attribution, since attribution is shown in
     * textViewAttribution. A new scale bar is made for this map view.
     */
    @Override
    public void onMapReady(MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
        mapboxMap.setMaxZoomPreference(18.0d);
        mapboxMap.getUiSettings().setAttributionEnabled(false);
        mapboxMap.getUiSettings().setLogoEnabled(false);
        this.scaleBarPlugin = new ScaleBarPlugin(this.mapView, mapboxMap);
        // a new map view (back on this screen) has no bar yet
        this.lastMapHeight = null;
        if (this.shouldObserveLayers) {
            this.mapViewModel.getLayers().observe(this.getViewLifecycleOwner(), (layers) -> this.onLayersLoaded(layers));
        }

        this.registerMapListeners();
    }

    /**
     * The scale-bar listener is kept in a field so unregisterMapListeners can remove that same
     * instance.
     */
    public void registerMapListeners() {
        this.scaleBarLayoutListener = () -> this.updateScaleBar();
        this.mapView.addOnCameraIsChangingListener(this.scaleBarLayoutListener);
        this.mapboxMap.addOnCameraMoveStartedListener(this);
        this.mapboxMap.addOnMapClickListener(this);
    }

    /**
     * Skips everything when the map never became ready, because no listeners were registered.
     */
    public void unregisterMapListeners() {
        if (this.mapboxMap != null) {
            if (this.scaleBarLayoutListener != null) {
                this.mapView.removeOnCameraIsChangingListener(this.scaleBarLayoutListener);
                this.mapView.removeOnCameraIsChangingListener(this.scaleBarLayoutListener);
                this.scaleBarLayoutListener = null;
            }

            this.mapboxMap.removeOnCameraMoveStartedListener(this);
            this.mapboxMap.removeOnMapClickListener(this);
        }

    }

    /**
     * A null or empty list changes nothing. Otherwise it passes the remembered label, or null when
     * there is none.
     */
    private void onLayersLoaded(List<MapLayer> layers) {
        if (layers != null && !layers.isEmpty()) {
            if (this.currentLayerLabel != null) {
                this.switchLayer(layers, this.currentLayerLabel);
            } else {
                this.switchLayer(layers, null);
            }
        }

    }

    /**
     * Fixes that arrive before the location component has set the bridge's callback are dropped.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (this.locationListeners.getCallback() != null) {
            this.locationListeners.getCallback().onSuccess(LocationEngineResult.create(location));
        }

    }

    @Override
    public void onLocationAcquiring() {
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        // A camera move with reason REASON_API_GESTURE drops tracking to null; the loading observer
        // then reapplies the camera mode and buttons for null.
        if (reason == REASON_API_GESTURE) {
            this.mapViewModel.setLoading(null);
        }

    }

    /**
     * Keep-screen-on is cleared and listeners are removed before the map view is destroyed.
     * Binding and mapView are then nulled, so lifecycle calls that use mapView need a new view.
     */
    @Override
    public void onDestroyView() {
        this.setKeepScreenOn(false);
        super.onDestroyView();
        this.unregisterMapListeners();
        this.mapView.onDestroy();
        this.mapView = null;
        this.binding = null;
    }

    @Override
    public void onPause() {
        // Location updates are removed here and added again in onResume, so they run only between
        // those two calls.
        LocationClientManager.INSTANCE.removeListener(this);
        super.onPause();
        this.mapView.onPause();
    }

    /**
     * The application context is passed so the shared manager holds no reference to the activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        LocationClientManager.INSTANCE.addListener(this.requireActivity().getApplicationContext(), this, 2.0F);
        this.mapView.onResume();
    }

    /**
     * Pairs with onCreated, which removes this observer again.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.requireActivity().getLifecycle().addObserver(this);
    }

    /**
     * Runs before onCreateView, so the restored center is drawn on the first style load and the
     * restored label drives the first layer selection. Missing booleans and doubles read as false
     * and 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            this.currentLayerLabel = savedInstanceState.getString("currentMapLayerLabel");
            this.showAds = savedInstanceState.getBoolean("isAdsLayer");
            this.adsLabel = savedInstanceState.getString("adsLabel");
            this.drawCircle = savedInstanceState.getBoolean("drawCircle");
            this.circleRadius = savedInstanceState.getDouble("circleRadius");
            double[] coords = savedInstanceState.getDoubleArray("coords");
            if (coords != null && coords.length > 0) {
                this.circleCenter = Point.fromLngLat(coords[0], coords[1]);
            }
        }

    }
}
