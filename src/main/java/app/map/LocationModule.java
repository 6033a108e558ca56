/*
 * Configures and activates the map's location component. Setters store the puck mode, camera tilt,
 * bearing, bottom padding, follow flag and a reference layer, and onLoad reads them to build the
 * puck styling, bind the injected location engine and choose camera and render modes. The mode
 * decides both which puck drawables are used and whether the camera is moved and tracks the
 * position. Nothing happens without location permission, and a suspension of layer placement set
 * before a load lasts only for that load.
 */
package app.map;

import app.export.AppPreferences;
import app.export.PermissionUtils;
import app.location.LocationEngineBridge;
import app.util.DimensionUtils;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.content.pm.PackageManager;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions;
import com.mapbox.mapboxsdk.location.LocationComponentOptions;
import com.mapbox.mapboxsdk.location.modes.CameraMode;
import com.mapbox.mapboxsdk.style.layers.Layer;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;
import org.velvetec.android.R;

public final class LocationModule extends MapModule {
  private final LocationEngineBridge locationEngine;
  /**
   * When true at load time, the puck is not placed below belowLayerId. onLoad clears it again at
   * its end.
   */
  private boolean trackingSuspended;
  private RenderMode mode;
  private Double tilt;
  private Double bearing;
  private int paddingLeft;
  private int paddingTop;
  private int paddingRight;
  private int paddingBottom;
  private boolean cameraFollow;
  private String belowLayerId;
  /**
   * Null until the first onLoad with permission, which asks the package manager for a compass
   * sensor and keeps the answer for later loads.
   */
  private Boolean compassAvailable;

  public final RenderMode getMode() {
    return this.mode;
  }

  public enum RenderMode {
    FIXED,
    GPS,
    GPS_TRACK_NORTH,
    GPS_TRACK_COMPASS;

    private static final EnumEntries<RenderMode> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RenderMode>
    getEntries() {
      return ENTRIES;
    }
  }

  public LocationModule(LocationEngineBridge locationEngineBridge) {
    super();
    Intrinsics.checkNotNullParameter(locationEngineBridge, "locationEngineBridge");
    this.locationEngine = locationEngineBridge;
    // The default mode tracks the position with the map kept north-up.
    this.mode = RenderMode.GPS_TRACK_NORTH;
  }

  public final void setBelowLayerId(String belowLayerId) {
    this.belowLayerId = belowLayerId;
  }

  public final void setTilt(Double tilt) {
    this.tilt = tilt;
  }

  public final void setBearing(Double bearing) {
    this.bearing = bearing;
  }

  public final void setTrackingSuspended(boolean trackingSuspended) {
    this.trackingSuspended = trackingSuspended;
  }

  public final void setPaddingBottom(int paddingBottom) {
    this.paddingBottom = paddingBottom;
  }

  public final void setCameraFollow(boolean cameraFollow) {
    this.cameraFollow = cameraFollow;
  }

  /**
   * Every mode except FIXED needs location permission. Without it the call is ignored and the
   * previous mode stays, while FIXED is always accepted.
   */
  public final void setMode(RenderMode mode) {
    Intrinsics.checkNotNullParameter(mode, "state");
    if (mode != RenderMode.FIXED) {
      if (PermissionUtils.helpers.hasLocationPermissions(getContext())) {
        this.mode = mode;
        return;
      }
      return;
    }
    this.mode = mode;
  }

  @Override // app.map.MapModule
  @SuppressLint({"MissingPermission"})
  public void onLoad() {
    int renderMode;
    // Without location permission the component is left untouched, and trackingSuspended keeps its
    // value for the next load.
    if (!PermissionUtils.helpers.hasLocationPermissions(getContext())) {
      return;
    }
    if (compassAvailable == null) {
      compassAvailable = getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS);
    }
    int trackColor = AppPreferences.getTrackLineColor(getContext());
    // A fix is shown as stale after 30000 ms without an update. The bearing arrow gets the track
    // color only when the device has a compass; otherwise its tint is 0, which is fully
    // transparent in ARGB.
    LocationComponentOptions.Builder builder = LocationComponentOptions.builder(getContext()).staleStateTimeout(30000L).enableStaleState(true).bearingTintColor(Intrinsics.areEqual(this.compassAvailable, Boolean.TRUE) ? trackColor : 0);
    Intrinsics.checkNotNullExpressionValue(builder, "bearingTintColor(...)");
    List<Layer> layers = getStyle().getLayers();
    Intrinsics.checkNotNullExpressionValue(layers, "getLayers(...)");
    Iterable<Layer> iterable = layers;
    // The layer given as reference must be present and attached
    boolean belowLayerFound = false;
    // If belowLayerId names no layer, or only a detached one, belowLayerFound stays false.
    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
      Iterator<Layer> it = iterable.iterator();
      while (it.hasNext()) {
        Layer layer = it.next();
        if (Intrinsics.areEqual(layer.getId(), this.belowLayerId) && !layer.isDetached()) {
          belowLayerFound = true;
          break;
        }
      }
    }
    // layerBelow(null) leaves the puck at its default stacking instead of pointing at a layer that
    // is missing, detached or deliberately skipped.
    builder.layerBelow((this.trackingSuspended || !belowLayerFound) ? null : this.belowLayerId);
    switch (this.mode) {
      // FIXED shares the foreground/background puck of the two tracking modes: track color on
      // white, grey when stale, elevated by 6 dp, with the accuracy circle hidden by alpha 0.
      case FIXED:
      case GPS_TRACK_NORTH:
      case GPS_TRACK_COMPASS:
        builder.minZoomIconScale(1.2f);
        builder.maxZoomIconScale(1.2f);
        builder.foregroundDrawable(R.drawable.location_puck_foreground);
        builder.foregroundTintColor(trackColor);
        builder.backgroundDrawable(R.drawable.location_puck_background);
        builder.backgroundTintColor(Color.WHITE);
        builder.foregroundDrawableStale(R.drawable.location_puck_foreground);
        builder.foregroundStaleTintColor(Color.GRAY);
        builder.backgroundDrawableStale(R.drawable.location_puck_background);
        builder.backgroundStaleTintColor(Color.WHITE);
        builder.accuracyColor(trackColor);
        builder.accuracyAlpha(0.0f);
        // trackColor is reused here after foregroundTintColor and accuracyColor have already taken the real color.
        if (!Intrinsics.areEqual(this.compassAvailable, Boolean.TRUE)) {
          trackColor = 0;
        }
        builder.bearingTintColor(trackColor);
        builder.elevation(DimensionUtils.dpToPx(getContext(), 6));
        break;

      // GPS mode uses a single GPS drawable at a larger scale (2.1 instead of 1.2) and sets no
      // bearing, accuracy or elevation styling here.
      case GPS:
        builder.minZoomIconScale(2.1f);
        builder.maxZoomIconScale(2.1f);
        builder.gpsDrawable(R.drawable.location_puck_gps);
        builder.foregroundTintColor(trackColor);
        builder.foregroundStaleTintColor(Color.GRAY);
        builder.backgroundDrawable(R.drawable.location_puck_background);
        builder.backgroundTintColor(Color.WHITE);
        builder.backgroundDrawableStale(R.drawable.location_puck_background);
        builder.backgroundStaleTintColor(Color.WHITE);
        break;

      default:
        throw new NoWhenBranchMatchedException();
    }
    // Activation applies the puck options built above. The injected engine then becomes the
    // component's source of position fixes.
    LocationComponentActivationOptions activationOptions = LocationComponentActivationOptions.builder(getContext(), getStyle()).locationComponentOptions(builder.build()).build();
    LocationComponent locationComponent = getMapboxMap().getLocationComponent();
    locationComponent.activateLocationComponent(activationOptions);
    locationComponent.setLocationComponentEnabled(true);
    locationComponent.setLocationEngine(this.locationEngine);
    // Only a bearing or tilt that was set goes into the camera update; a null value is simply left
    // out.
    CameraPosition.Builder cameraBuilder = new CameraPosition.Builder();
    Double bearing = this.bearing;
    if (bearing != null) {
      Intrinsics.checkNotNull(bearing);
      cameraBuilder.bearing(bearing);
    }
    Double tilt = this.tilt;
    if (tilt != null) {
      Intrinsics.checkNotNull(tilt);
      cameraBuilder.tilt(tilt);
    }
    cameraBuilder.padding(this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom);
    CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraBuilder.build());
    // FIXED neither moves the camera nor lets it follow. Each tracking mode first moves the camera
    // to the built position and then sets how it tracks, and only GPS uses the GPS render mode,
    // matching the GPS drawable chosen above.
    switch (this.mode) {
      case FIXED:
        locationComponent.setCameraMode(CameraMode.NONE);
        renderMode = com.mapbox.mapboxsdk.location.modes.RenderMode.COMPASS;
        break;

      case GPS_TRACK_NORTH:
        getMapboxMap().moveCamera(cameraUpdate);
        locationComponent.setCameraMode(CameraMode.TRACKING_GPS_NORTH);
        renderMode = com.mapbox.mapboxsdk.location.modes.RenderMode.COMPASS;
        break;

      case GPS_TRACK_COMPASS:
        getMapboxMap().moveCamera(cameraUpdate);
        locationComponent.setCameraMode(CameraMode.TRACKING_COMPASS);
        renderMode = com.mapbox.mapboxsdk.location.modes.RenderMode.COMPASS;
        break;

      case GPS:
        getMapboxMap().moveCamera(cameraUpdate);
        locationComponent.setCameraMode(CameraMode.TRACKING_GPS);
        renderMode = com.mapbox.mapboxsdk.location.modes.RenderMode.GPS;
        break;

      default:
        throw new NoWhenBranchMatchedException();
    }
    locationComponent.setRenderMode(renderMode);
    // Suspension lasts for a single load, so the next onLoad places the puck below belowLayerId
    // again if that layer is attached.
    this.trackingSuspended = false;
  }
}
