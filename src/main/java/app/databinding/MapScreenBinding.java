/*
 * Gives typed access to the map_screen layout: a RelativeLayout root whose thirteen children are a
 * Mapbox MapView, a PositionStateView, a TextView, five MaterialButtons and five containers (three
 * FrameLayouts and two ConstraintLayouts). bind resolves all of them by id and returns a binding
 * only if every one is present. inflate is the entry point that creates the tree first.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.mapbox.mapboxsdk.maps.MapView;

import org.velvetec.android.R;
import org.velvetec.android.ui.views.PositionStateView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Simple view binding implementation.
 */
public final class MapScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final MaterialButton placesButton;

  @NonNull
  public final ConstraintLayout infoContainer;

  /**
   * Only stored here; nothing in this class calls into the MapView, so starting, configuring and
   * driving its lifecycle happens outside the binding.
   */
  @NonNull
  public final MapView mapView;

  /**
   * Bound to the image_button_report id.
   */
  @NonNull
  public final MaterialButton imageButtonReport;

  @NonNull
  public final ConstraintLayout overlayContainer;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final MaterialButton recenterButton;

  @NonNull
  public final MaterialButton infoButton;

  @NonNull
  public final TextView scaleText;

  /**
   * Typed as PositionStateView, not MaterialButton, so its lookup in bind requires a view of that
   * class under locate_button.
   */
  @NonNull
  public final PositionStateView locateButton;

  @NonNull
  public final MaterialButton zoomInButton;

  @NonNull
  public final FrameLayout topContainer;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private MapScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bottomContainer, @NonNull MaterialButton placesButton,
      @NonNull ConstraintLayout infoContainer, @NonNull MapView mapView,
      @NonNull MaterialButton imageButtonReport, @NonNull ConstraintLayout overlayContainer,
      @NonNull FrameLayout footerContainer, @NonNull MaterialButton recenterButton, @NonNull MaterialButton infoButton,
      @NonNull TextView scaleText, @NonNull PositionStateView locateButton,
      @NonNull MaterialButton zoomInButton, @NonNull FrameLayout topContainer) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.placesButton = placesButton;
    this.infoContainer = infoContainer;
    this.mapView = mapView;
    this.imageButtonReport = imageButtonReport;
    this.overlayContainer = overlayContainer;
    this.footerContainer = footerContainer;
    this.recenterButton = recenterButton;
    this.infoButton = infoButton;
    this.scaleText = scaleText;
    this.locateButton = locateButton;
    this.zoomInButton = zoomInButton;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapScreenBinding bind(@NonNull View rootView) {
    int id;
    // Containers are looked up first, then the buttons, the scale text, the MapView and the rest.
    // A layout missing only map_view reports map_view, but one also missing scale_text reports
    // scale_text, since that is checked earlier.
    missingId: {
      id = R.id.bottom_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.info_container;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.footer_container;
      FrameLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.overlay_container;
      ConstraintLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.places_button;
      MaterialButton placesButton = ViewBindings.findChildViewById(rootView, id);
      if (placesButton == null) {
        break missingId;
      }

      id = R.id.image_button_report;
      MaterialButton imageButtonReport = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonReport == null) {
        break missingId;
      }

      id = R.id.recenter_button;
      MaterialButton recenterButton = ViewBindings.findChildViewById(rootView, id);
      if (recenterButton == null) {
        break missingId;
      }

      id = R.id.info_button;
      MaterialButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }
      id = R.id.scale_text;
      TextView scaleText = ViewBindings.findChildViewById(rootView, id);
      if (scaleText == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.locate_button;
      PositionStateView locateButton = ViewBindings.findChildViewById(rootView, id);
      if (locateButton == null) {
        break missingId;
      }

      id = R.id.zoom_in_button;
      MaterialButton zoomInButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomInButton == null) {
        break missingId;
      }

      id = R.id.top_container;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // Arguments follow the constructor signature, which is ordered differently from bind's
      // lookups: mapView, found tenth, goes fifth.
      return new MapScreenBinding((RelativeLayout) rootView, bottomContainer, placesButton,
          infoContainer, mapView, imageButtonReport, overlayContainer, footerContainer, recenterButton, infoButton,
          scaleText, locateButton, zoomInButton, topContainer);
    }
    // Reached only through a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MapScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind receives the layout's root even when attachToParent is true, because attaching uses
    // addView rather than the inflater's own attach, which would return parent.
    View root = inflater.inflate(R.layout.map_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
