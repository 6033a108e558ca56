/*
 * Hosts a Mapbox map inside a fragment. It forwards the fragment lifecycle to the MapView and
 * drives map content through a ModuleManager that receives modules via addModuleThrottled. After
 * onCreateView inflates the binding, onResume asks for the map asynchronously. onMapReady then
 * registers the map listeners, attaches the dispatcher and, when no style exists, starts layer
 * loading. The loaded layers reach layerState through showLayers. Once the style module reports
 * ready, onTrackModuleReady queues the remaining modules and asks for location permission. The
 * granted path ends in updateLocationMode. Location mode changes are always applied by setting the
 * mode on locationTracker and queuing it again. onDestroyView empties the dispatcher and releases
 * the binding.
 */
package org.velvetec.android.ui.map;

import app.chart.DateFormatter;
import app.export.AnalyticsHelper;
import app.export.AppPreferences;
import app.export.PermissionUtils;
import app.extensions.ClubPromotionKt;
import com.google.android.gms.common.api.ResolvableApiException;
import maplayers.LayerSelectionSheet;
import app.location.LocationEngineBridge;
import app.logging.Logger;
import app.map.AboveLayerModule;
import app.map.CameraPositionModule;
import app.map.LocationModule;
import app.map.MapLayerStyleModule;
import app.map.MapModule;
import app.map.MapModuleBase;
import app.map.MapSettingsModule;
import app.map.ModuleManager;
import app.map.ScaleBarModule;
import app.map.SlopeLayerModule;
import app.map.TopLayerModule;
import app.databinding.MapScreenBinding;
import app.track.task.HandleRecordingTrackTask;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleObserver;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.style.layers.Layer;

import java.util.List;

import kotlin.Unit;

import org.velvetec.android.R;
import org.velvetec.android.components.dialogs.ActionDialog;
import org.velvetec.android.components.dialogs.BaseDialog;
import org.velvetec.android.components.dialogs.ConfirmationDialog;
import org.velvetec.android.components.dialogs.LocationModeDialog;
import org.velvetec.android.components.dialogs.LocationSourceDialog;
import org.velvetec.android.components.dialogs.MessageDialog;
import org.velvetec.android.components.dialogs.SimpleDialog;
import org.velvetec.android.data.entities.MapLayer;
import org.velvetec.android.services.location.LocationClient;
import org.velvetec.android.services.location.LocationClientManager;
import org.velvetec.android.ui.activities.MainActivity;
import org.velvetec.android.ui.activities.MainViewModel;
import org.velvetec.android.ui.club.promotion.full.ClubPromotionFullFeatureView;
import org.velvetec.android.ui.misc.SettingsFragmentArgs;
import org.velvetec.android.ui.record3.tabs.RecordMapFragment3;

/**
 * Base class for Selection and Record maps It implements the MapBox Event listeners
 */
public class BaseMapFragment2 extends HiltMapFragmentCompatBase implements LifecycleObserver, OnMapReadyCallback, MapboxMap.OnCameraMoveStartedListener, MapboxMap.OnCameraMoveListener, LocationClient.LocationClientListener,
        ModuleManager.ModuleManagerListener, MapboxMap.OnMapClickListener, MapboxMap.OnMapLongClickListener, MapboxMap.OnCameraIdleListener, LocationModeDialog.LocationModeListener {
    protected MainViewModel mainViewModel;
    /**
     * Dispatches the events to the map modules.
     */
    public ModuleManager moduleDispatcher = new ModuleManager(this);
    /**
     * View model for map layers definition.
     */
    public MapLayerViewModel layerViewModel;
    /**
     * Set in onCreateView and cleared to null at the end of onDestroyView, so it is usable only
     * between those two calls.
     */
    protected MapScreenBinding binding;
    /**
     * Taken from the binding in onCreateView. onStart, onStop, onPause and onResume use it without
     * a null check, so they rely on the view existing.
     */
    public MapView mapView;
    /**
     * Null until onMapReady delivers the map. Methods that can run earlier or later check it
     * before use.
     */
    public MapboxMap mapboxMap;
    /**
     * Assigned from binding.zoomInButton in onViewCreated. Its visibility follows showLayersButton
     * there and in showLayers.
     */
    public MaterialButton layersButton;

    /**
     * Shared with locationTracker through its constructor. Fixes from onLocationChanged are pushed
     * into it.
     */
    protected LocationEngineBridge locationCallback = new LocationEngineBridge();

    /**
     * Modules
     */
    protected ScaleBarModule defaultLayer = new ScaleBarModule();
    /**
     * Holds the layer list, the preferred label and the selected layer. It is queued again
     * whenever the list or the label changes.
     */
    protected final MapLayerStyleModule layerState = new MapLayerStyleModule();
    /**
     * Receives its context in onAttach and joins the dispatcher in onTrackModuleReady. onPause
     * saves the camera through it, and onMapLayerSelected turns restoring off before switching
     * style.
     */
    protected final CameraPositionModule cameraController = new CameraPositionModule();
    /**
     * Every mode change is followed by addModuleThrottled. onModuleAdded then refreshes the locate
     * button from the new mode.
     */
    protected final LocationModule locationTracker = new LocationModule(locationCallback);
    /**
     * Read back from the saved state in onCreate under the "adsLabel" key.
     */
    protected String adsLabel;

    /**
     * Built lazily by showLayerSelector and dropped in onDestroyView, because it was added to the
     * old binding's container. After the view is recreated it is built again.
     */
    private LayerSelectionSheet layerSelector = null;
    /**
     * Options
     */
    protected boolean showAds = true;
    /**
     * When true and the map has no style in onMapReady, layerViewModel.load() starts fetching
     * layers.
     */
    protected boolean shouldLoadStyle = true;
    /**
     * Kept so that updateLocationMode does not open a second source dialog while one is still
     * showing.
     */
    protected LocationSourceDialog permissionDialog = null;
    /**
     * Gate for requestPermissions. Once it is set, later calls return early while permission is
     * still missing. onLocateClicked clears it to force a new request.
     */
    protected boolean permissionRequested = false;
    /**
     * Mirrors whether the last reason passed to onCameraMoveStarted was REASON_API_GESTURE.
     */
    protected boolean fixedModeActive = false;

    /**
     * When true, onTrackModuleReady also queues defaultLayer, the ScaleBarModule.
     */
    protected boolean useDefaultOverlay = true;
    /**
     * Controls the layers button visibility in onViewCreated. showLayers uses it to show the
     * button again after layers load.
     */
    protected boolean showLayersButton = true;

    public BaseMapFragment2() {
    }

    /**
     * Open directly the settings to display the configuration for the slopes.
     */
    private void openSlopeLayerSettings() {
        // The preference key tells the settings screen which entry to show. The same navigation is
        // used by the two helpers below with other keys.
        DateFormatter.navigate(this, R.id.main_bottom_tab_fragment, new SettingsFragmentArgs.Builder().setPreferenceKey("slope_layer_opacity").build().toBundle());
    }

    private void openReportsSettings() {
        DateFormatter.navigate(this, R.id.main_bottom_tab_fragment, new SettingsFragmentArgs.Builder().setPreferenceKey("preference_map_show_reports").build().toBundle());
    }

    private void openStyleSettings() {
        DateFormatter.navigate(this, R.id.main_bottom_tab_fragment, new SettingsFragmentArgs.Builder().setPreferenceKey("screen_preference_style").build().toBundle());
    }

    /**
     * Called when a map layer is selected.
     */
    private void onMapLayerSelected(MapLayer layer) {
        // The layer is applied only when it is usable and is either free or the user is a club
        // member. For example, a paid layer for a non-member, or a free layer that is not usable,
        // both lead to the promotion.
        if (!(layer.isPaid() && !AppPreferences.isClub(requireContext())) && layer.isUsable()) {
            // First disable and clear the camera followings
            cameraController.setRestoreReady(false);
            // When the map's location component is activated, tracking is suspended and the
            // tracker re-queued before the style is cleared.
            if (mapboxMap.getLocationComponent().isLocationComponentActivated()) {
                locationTracker.setTrackingSuspended(true);
                moduleDispatcher.addModuleThrottled(locationTracker);
            }
            // Clearing the style before queuing layerState lets the style module load the newly
            // preferred label.
            moduleDispatcher.clearStyle();
            // Display the layers
            showLayers(layerState.getMapLayers(), layer.getLabel());
            // layerSelector is non-null here, because this listener is only registered by
            // showLayerSelector after creating it.
            layerSelector.selectLayer(layer);
        } else {
            // These three analytics event names are passed on to openPromotion in this order.
            openPromotion(ClubPromotionFullFeatureView.ClubPromotionFullFeature.MAPS, "Calque_Topo", "Calque_1y", "Calque_1m");
        }
    }

    /**
     * Granted callback of permissionsRequester. The tag is unused. It returns null where the
     * Kotlin function type expects Unit.
     */
    private Unit onPermissionGranted(List<String> permissions, Void tag) {
        updateLocationMode();
        return null;
    }

    /**
     * Positive calls request with forceRationale true, which skips the rationale dialog and
     * launches the system prompt directly. Any other button falls back to FIXED mode.
     */
    private void onRationaleAccepted(PermissionsRequester requester, ConfirmationDialog dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            requester.request(null, true);
        } else {
            this.locationTracker.setMode(LocationModule.RenderMode.FIXED);
            moduleDispatcher.addModuleThrottled(locationTracker);
        }
    }

    /**
     * Only the negative button changes anything. It falls back to FIXED mode and re-queues the
     * tracker.
     */
    private void onRationaleDismissed(ConfirmationDialog dialog, int which) {
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            this.locationTracker.setMode(LocationModule.RenderMode.FIXED);
            this.moduleDispatcher.addModuleThrottled(locationTracker);
        }
    }

    /**
     * rationale is true only when every missing permission can still show a rationale (see
     * onPermissionsResult). Neither dialog is shown when getContext() is null.
     */
    private Unit onPermissionDenied(PermissionsRequester requester, List<String> denied, Boolean rationale) {
        if (rationale && getContext() != null) {
            SimpleDialog.Companion.showSecond(getContext(),
                    (dialog, which) -> onRationaleAccepted(requester, dialog, which));
        } else if (getContext() != null) {
            ActionDialog.Companion.showWithAlternative(getContext(),
                    (dialog, which) -> onRationaleDismissed(dialog, which));
        }
        return null;
    }

    /**
     * Event names depend on the concrete subclass. Any other subclass passes three nulls to
     * openPromotion.
     */
    private void onPromotionClicked(View v) {
        String mapEvent = null;
        String mapYearEvent = null;
        String mapMonthEvent = null;
        if (this instanceof PositionMapFragment2) {
            mapEvent = "Map_MapIGN";
            mapYearEvent = "Map_Map_1y";
            mapMonthEvent = "Map_Map_1m";
        } else if (this instanceof RecordMapFragment3) {
            mapEvent = "Walk_MapIGN";
            mapYearEvent = "Walk_Map_1y";
            mapMonthEvent = "Walk_Map_1m";
        }
        openPromotion(ClubPromotionFullFeatureView.ClubPromotionFullFeature.MAPS, mapEvent, mapYearEvent, mapMonthEvent);
    }

    private void onLayersButtonClicked(View v) {
        AnalyticsHelper.instance.logEvent("Calque");
        showLayerSelector();
    }

    /**
     * Observer of the view model's layer updates. It passes a null label, so a preferred label
     * restored in onCreate is kept.
     */
    private void onLayersLoaded(List<MapLayer> list) {
        showLayers(list, null);
    }

    /**
     * Manages location permissions.
     * Will ask for permissions or toggle GPS mode.
     */
    private void onLocateClicked(View v) {
        // Three cases follow. With permission and network on, the location mode is applied. With
        // permission only, the source dialog opens with no callbacks. Without permission, the
        // request gate is reset so requestPermissions really asks.
        boolean permissionsGranted = PermissionUtils.helpers.hasLocationPermissions(requireContext());
        boolean locationActive = LocationClientManager.INSTANCE.isNetworkEnabled(requireContext());
        if (permissionsGranted && locationActive) {
            enableLocation();
        } else if (permissionsGranted) {
            LocationSourceDialog.Companion.show(requireContext(), LocationSourceDialog.Source.DEFAULT, null);
        } else {
            this.permissionRequested = false;
            this.requestPermissions();
        }
    }

    /**
     * Shows the recording log buffer and returns true, so the long click is consumed and no normal
     * click follows.
     */
    private boolean onLocateLongClicked(View v) {
        MessageDialog.Factory.showMessage(getContext(), HandleRecordingTrackTask.Companion.getLogBuffer());
        return true;
    }

    /**
     * Update selected layer name and main layers modules (map and slopes).
     */
    private void showLayers(List<MapLayer> layers, String label) {
        // Only ever shows the button here, never hides it.
        if (showLayersButton) {
            layersButton.setVisibility(View.VISIBLE);
        }
        layerState.setMapLayers(layers);
        if (label != null) {
            layerState.setPreferredLabel(label);
        }
        this.moduleDispatcher.addModuleThrottled(layerState);
    }

    @Override
    public void onLocationAcquiring() {
    }

    /**
     * The label and showAds are read back by onCreate under the same keys. The label key is
     * skipped when nothing is selected, so onCreate then reads null.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // mapView is null before onCreateView has run.
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
        // Save selected layer im memory and restore it when recreating activity
        if (layerState.getSelectedLabel() != null) {
            outState.putString("currentMapLayerLabel", layerState.getSelectedLabel());
        }
        outState.putBoolean("isAdsLayer", showAds);
    }

    /**
     * Returning false leaves the click unconsumed so other map click listeners still get it.
     */
    @Override
    public boolean onMapClick(LatLng latLng) {
        return false;
    }

    @Override
    public void onStart() {
        Logger.d("Visolog - BaseMapFragment2.onStart: %s", this);
        super.onStart();
        // The MapView is started after the fragment's own onStart.
        this.mapView.onStart();
    }

    @Override
    public boolean onMapLongClick(LatLng latLng) {
        // Long clicks are not consumed either.
        return false;
    }

    @Override
    public void onStop() {
        Logger.d("Visolog - BaseMapFragment2.onStop: %s", this);
        super.onStop();
        // The MapView is stopped after the fragment's own onStop.
        this.mapView.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.d("Visolog - BaseMapFragment2.onViewCreated: %s", this);
        // Club members get the button hidden in both branches. Others get styling by login state.
        // For example, a logged-in non-member sees the lime button with the icon and the promotion
        // description text.
        boolean hideRecenterButton = AppPreferences.isClub(getContext());
        // Logged and not club-member : special button
        if (AppPreferences.isLoggedIn(getContext())) {
            if (!hideRecenterButton) {
                binding.recenterButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.lime)));
                binding.recenterButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
                binding.recenterButton.setIconResource(R.drawable.ic_velvetec);
                binding.recenterButton.setIconTintMode(PorterDuff.Mode.ADD);
                binding.recenterButton.setIconGravity(MaterialButton.ICON_GRAVITY_TEXT_END);
                binding.recenterButton.setIconTint(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.tile_image)));
                binding.recenterButton.setText(R.string.promotion_description);
            } else {
                binding.recenterButton.setVisibility(View.GONE);
            }
        } else {
            if (!hideRecenterButton) {
                binding.recenterButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorAccent)));
                binding.recenterButton.setText(R.string.promotion);
            } else {
                binding.recenterButton.setVisibility(View.GONE);
            }
        }
        // Promotion button
        binding.recenterButton.setOnClickListener(this::onPromotionClicked);
        // Layer button
        layersButton = binding.zoomInButton;
        if (showLayersButton) {
            layersButton.setVisibility(View.VISIBLE);
        } else {
            layersButton.setVisibility(View.GONE);
        }
        layersButton.setOnClickListener(this::onLayersButtonClicked);
        // Scoped to requireActivity(), unlike layerViewModel, which is scoped to this fragment.
        this.mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        // We instantiate the view model here to trigger loading if no style was loaded.
        this.layerViewModel = new ViewModelProvider(this).get(MapLayerViewModel.class);

        this.layerViewModel.getLayerUpdates().observe(getViewLifecycleOwner(), this::onLayersLoaded);
        // Locate Button
        binding.locateButton.setOnClickListener(this::onLocateClicked);
        binding.locateButton.setOnLongClickListener(this::onLocateLongClicked);
    }

    @Override
    public void onDismissed(BaseDialog<?> dialog) {
    }

    @Override
    public void onCameraMove() {
    }

    /**
     * Skipped once the user declined the source dialog in updateLocationMode. Casts getActivity() to
     * MainActivity.
     */
    @Override
    public void onResolutionRequired(ResolvableApiException resolution) {
        if (!AppPreferences.isActivateGpsDialogIgnored(requireContext())) {
            ((MainActivity) getActivity()).showFusedLocationDialog(resolution);
        }
    }

    @Override
    public void onTrackModuleReady(MapModuleBase module) {
        Logger.d("Visolog - BaseMapFragment2.onMainStyleMapModuleLoaded: %s", module);
        // A style module with no usable layer is ready without a style; the next layers load it.
        if (module.getLoadedStyle() == null) {
            return;
        }
        // Add settings and layers associated
        this.moduleDispatcher.addModuleThrottled(new MapSettingsModule());
        this.moduleDispatcher.addModuleThrottled(new SlopeLayerModule());
        this.moduleDispatcher.addModuleThrottled(new AboveLayerModule());
        this.moduleDispatcher.addModuleThrottled(new TopLayerModule());
        this.moduleDispatcher.addModuleThrottled(this.cameraController);

        if (this.useDefaultOverlay) {
            this.moduleDispatcher.addModuleThrottled(defaultLayer);
        }
        // The attribution text is parsed from the loaded style's JSON into scaleText.
        binding.scaleText.setText(MapHelper.parseAttribution(module.getLoadedStyle().getJson()));
        // Permission is asked once a style is present. onMapReady makes the same call when the
        // style already exists.
        this.requestPermissions();

    }

    @Override
    public void onCameraIdle() {
    }

    @Override
    public void onHeadingChanged(double azimuth) {
    }

    @Override
    public void onLocationUnavailable() {
    }

    @Override
    public void onGpsOff() {
    }

    @Override
    public void onAttach(Context context) {
        Logger.d("Visolog - BaseMapFragment2.onAttach: %s", this);
        super.onAttach(context);
        this.cameraController.context = context;
        this.locationTracker.context = context;
    }

    /**
     * Scans the current style for a layer with id "top-layer", the same id locationTracker is
     * placed below. It returns false when there is no map or no style yet.
     */
    public boolean hasTopLayer() {
        if (this.mapboxMap == null || this.mapboxMap.getStyle() == null) {
            return false;
        }

        for (Layer layer : this.mapboxMap.getStyle().getLayers()) {
            if (layer.getId().equals("top-layer")) {
                return true;
            }
        }
        return false;
    }

    public void removeMapClickListener() {
        // Safe to call before onMapReady, when mapboxMap is still null.
        if (this.mapboxMap != null) {
            this.mapboxMap.removeOnMapClickListener(this);
        }
    }

    /**
     * With network location on, the tracker just follows the camera. Otherwise it falls back to
     * FIXED and may show the source dialog. Choosing negative there marks the dialog as ignored,
     * which silences both this dialog and onResolutionRequired afterwards.
     */
    public void updateLocationMode() {
        LocationClientManager manager = LocationClientManager.INSTANCE;

        if (manager.isNetworkEnabled(requireContext())) {
            this.locationTracker.setCameraFollow(true);
        } else {
            // Restore the location state and disable camera controller
            this.locationTracker.setMode(LocationModule.RenderMode.FIXED);

            if (
                    !AppPreferences.isActivateGpsDialogIgnored(requireContext()) &&
                    (this.permissionDialog == null || !this.permissionDialog.isShowing())
            ) {

                this.permissionDialog = LocationSourceDialog.Companion.show(requireContext(), LocationSourceDialog.Source.DEFAULT, new ConfirmationDialog.DialogCallbacks() {

                    @Override
                    public void onDismissed(BaseDialog<?> dialog) {

                    }

                    @Override
                    public void onPositive(ConfirmationDialog<?> dialog) {

                    }

                    @Override
                    public void onNegative(ConfirmationDialog<?> dialog) {
                        AppPreferences.markGpsDialogIgnored(requireContext());
                    }

                    @Override
                    public void onNeutral(ConfirmationDialog<?> dialog) {

                    }
                });
            }
        }
        // Both branches end here, so the tracker is always drawn below "top-layer" and
        // re-dispatched.
        this.locationTracker.setBelowLayerId("top-layer");
        this.moduleDispatcher.addModuleThrottled(this.locationTracker);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.d("Visolog - BaseMapFragment2.onCreate: %s", this);
        super.onCreate(savedInstanceState);
        // On first creation nothing is restored and the field defaults stay.
        if (savedInstanceState != null) {
            // Restore selected layer label from bundle: the style module picks the preferred label
            String label = savedInstanceState.getString("currentMapLayerLabel");
            this.layerState.setPreferredLabel(label);
            // getBoolean returns false when the key is absent.
            this.showAds = savedInstanceState.getBoolean("isAdsLayer");
            this.adsLabel = savedInstanceState.getString("adsLabel");
        }
    }

    /**
     * Does nothing until a layer list has been set. The sheet is built and added to
     * bottomContainer once per view; later calls only refresh its layers and selection and expand
     * it.
     */
    protected void showLayerSelector() {
        if (this.layerState.getMapLayers() != null) {
            if (this.layerSelector == null) {
                this.layerSelector = LayerSelectionSheet.Companion.create(this);
                this.layerSelector.setOnMapLayerClickListener(this::onMapLayerSelected);
                this.layerSelector.setOnSlopesLayerClickListener(this::openSlopeLayerSettings);
                this.layerSelector.setOnReportsLayerClickListener(this::openReportsSettings);
                this.layerSelector.setOnLinesStylingClickListener(this::openStyleSettings);
                this.binding.bottomContainer.addView(this.layerSelector);
            }
            layerSelector.setLayers(layerState.getMapLayers(), layerState.getSelectedLayer());
            layerSelector.postExpand();
        }
    }

    /**
     * Built as a field initializer so that registerForActivityResult runs while the fragment is
     * being constructed. Fragments only allow that registration before they are created.
     */
    private final PermissionsRequester<Void> permissionsRequester = new PermissionsRequester<>(
            this,
            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
            this::onPermissionGranted,
            this::onPermissionDenied
    );

    /**
     * After a first request, repeated calls, such as one per style load, do nothing while
     * permission is missing. When everything is granted the request goes through again and ends in
     * onPermissionGranted, which calls updateLocationMode.
     */
    public void requestPermissions() {
        if (this.permissionRequested && !this.permissionsRequester.isAllGranted()) {
            return;
        }
        this.permissionRequested = true;
        this.permissionsRequester.request(null, false);
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        // A gesture forces FIXED, re-queuing the tracker only when it was not FIXED already.
        if (reason == REASON_API_GESTURE && locationTracker.getMode() != LocationModule.RenderMode.FIXED) {
            this.locationTracker.setMode(LocationModule.RenderMode.FIXED);
            moduleDispatcher.addModuleThrottled(locationTracker);
        }
        this.fixedModeActive = reason == REASON_API_GESTURE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.d("Visolog - BaseMapFragment2.onCreateView: ");
        // Not attached to the container; the fragment manager adds the returned root.
        binding = MapScreenBinding.inflate(inflater, container, false);
        mapView = binding.mapView;
        // MapView.onCreate must run before its other lifecycle calls and receives the saved state
        // for restoring the map.
        mapView.onCreate(savedInstanceState);
        // Toggle the Keep screen on here, as setting off is triggered.
        setKeepScreenOn(AppPreferences.isKeepScreenOn(getContext()));
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        Logger.d("Visolog - BaseMapFragment2.onDestroy: %s", this);
        super.onDestroy();
    }

    @Override
    public void onModuleAdded(MapModule module) {
        // Compared by identity, so only this fragment's own tracker refreshes the locate button.
        if (module == this.locationTracker) {
            this.binding.locateButton.updateState(locationTracker.getMode());
        }
        // Adding any TopLayerModule notifies subclasses through onTopLayerChanged.
        if (module instanceof TopLayerModule) {
            onTopLayerChanged();
        }
    }

    @Override
    public void onMapReady(MapboxMap map) {
        Logger.d("Visolog - BaseMapFragment2.onMapReady: %s", this);

        mapboxMap = map;
        // onResume calls getMapAsync each time, so this can run repeatedly. Removing before adding
        // keeps each listener registered once.
        mapboxMap.removeOnCameraMoveStartedListener(this);
        mapboxMap.removeOnMapClickListener(this);
        mapboxMap.removeOnMapLongClickListener(this);
        mapboxMap.removeOnCameraMoveListener(this);
        mapboxMap.removeOnCameraIdleListener(this);
        mapboxMap.addOnCameraMoveStartedListener(this);
        mapboxMap.addOnMapClickListener(this);
        mapboxMap.addOnMapLongClickListener(this);
        mapboxMap.addOnCameraMoveListener(this);
        mapboxMap.addOnCameraIdleListener(this);
        // Hands the map, the view and the current style, possibly null, to the dispatcher before
        // any module is queued.
        this.moduleDispatcher.attach(map, mapView, map.getStyle());
        // With no style, loading starts here. The result arrives through onLayersLoaded, then
        // layerState, then onTrackModuleReady, which requests permissions.
        if (shouldLoadStyle && map.getStyle() == null) {
            layerViewModel.load();
            // Will be loaded from the view model observe.
        }
        if (mapboxMap.getStyle() != null) {
            requestPermissions();
        }
    }

    @Override
    public void onDestroyView() {
        Logger.d("Visolog - BaseMapFragment2.onDestroyView: %s", this);
        // The dispatcher drops the map, style and modules and keep-screen-on is released before
        // the super call. After it the click listener is removed and mapView.onDestroy() runs. binding is
        // cleared last because mapView came from it.
        this.layerSelector = null;
        moduleDispatcher.clearMapView();
        moduleDispatcher.clearStyle();
        moduleDispatcher.clearModules();
        setKeepScreenOn(false);
        super.onDestroyView();
        this.removeMapClickListener();
        mapView.onDestroy();
        binding = null;
    }

    @Override
    public void onDetach() {
        Logger.d("Visolog - BaseMapFragment2.onDetach: %s", this);
        super.onDetach();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Converted through com.mapbox.mapboxsdk.location.engine.LocationEngineResult.create. The fix is dropped when the bridge has no callback.
        if (this.locationCallback.getCallback() != null) {
            this.locationCallback.getCallback().onSuccess(com.mapbox.mapboxsdk.location.engine.LocationEngineResult.create(location));
        }
    }

    /**
     * Empty hook that subclasses can override. It is called from onModuleAdded whenever a
     * TopLayerModule is added.
     */
    public void onTopLayerChanged() {

    }

    @Override
    public void onLowMemory() {
        Logger.d("Visolog - BaseMapFragment2.onLowMemory: %s", this);
        super.onLowMemory();
        // mapView is null if no view has been created yet.
        if (this.mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onGpsOn() {
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onPause() {
        Logger.d("Visolog - BaseMapFragment2.onPause: %s", this);
        if (this.mapboxMap != null) {
            // The camera position is saved through cameraController before the map pauses.
            cameraController.saveCameraPosition(this.mapboxMap, true);
        }
        // Runs only with getContext() present and location permission held, which the MissingPermission
        // suppression relies on. Any exception is recorded to Crashlytics instead of propagating.
        if (getContext() != null && PermissionUtils.helpers.hasLocationPermissions(requireContext())) {
            try {
                this.mapboxMap.getLocationComponent().setLocationComponentEnabled(false);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        // Paired with addListener in onResume.
        LocationClientManager.INSTANCE.removeListener(this);
        super.onPause();
        // The MapView is paused after the fragment's own onPause, mirroring onResume, where it
        // resumes after super.
        this.mapView.onPause();
    }

    /**
     * Applies the saved location mode when the location is still fixed, otherwise lets the user
     * choose the location mode.
     */
    protected void enableLocation() {
        // Example: the tracker is FIXED and the saved orientation is a non-FIXED mode, so that
        // mode is applied directly. If the saved state is FIXED, or the tracker already follows,
        // the mode dialog opens with the current mode preselected.
        if (this.locationTracker.getMode() == LocationModule.RenderMode.FIXED &&
                AppPreferences.getMapOrientationState(requireContext()) != LocationModule.RenderMode.FIXED) {
            onModeSelected(AppPreferences.getMapOrientationState(requireContext()));
        } else {
            LocationModeDialog.Factory.show(requireContext(), this.locationTracker.getMode(), this);
        }
    }

    @Override
    public void onModeSelected(LocationModule.RenderMode mode) {
        // Re-queuing applies the new mode; onModuleAdded then updates the locate button.
        locationTracker.setMode(mode);
        this.moduleDispatcher.addModuleThrottled(locationTracker);
    }

    protected void openPromotion(ClubPromotionFullFeatureView.ClubPromotionFullFeature feature, String mapEvent, String mapYearEvent, String mapMonthEvent) {
        // The three event names are passed as one array, in the order map, year, month.
        ClubPromotionKt.showClubPromotionFullFeature(requireMainActivity(), feature, new String[]{mapEvent, mapYearEvent, mapMonthEvent});
    }

    public void setKeepScreenOn(boolean keepScreenOn) {
        // Forwards the flag to setKeepScreenOn on the main activity and does nothing when none is
        // available. onDestroyView passes false.
        if (getMainActivityOrNull() != null) {
            getMainActivityOrNull().setKeepScreenOn(keepScreenOn);
        }
    }

    @Override
    public void onResume() {
        Logger.d("Visolog - BaseMapFragment2.onResume: %s", this);
        super.onResume();

        // Registers with the application context. onPause removes the listener again.
        LocationClientManager.INSTANCE.addListener(requireActivity().getApplicationContext(), this, null);
        // getMapAsync is called on every resume, which is why onMapReady removes its listeners
        // before adding them again.
        this.mapView.onResume();
        this.mapView.getMapAsync(this);

    }
}
