/*
 * Binds the position-grid layout to typed references for five TileView children: accuracy,
 * azimuth, celerity, coordinates and elevation. The layout is inflated straight into a
 * caller-supplied parent, and that parent becomes the binding's root; no view of the layout's own
 * is stored. bind checks the five ids in order and throws at the first missing one, so a binding
 * it returns holds five non-null tiles.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import org.velvetec.android.R;
import org.velvetec.android.ui.views.TileView;

public final class ViewPositionGridBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind received; through inflate that is the
   * caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TileView tileViewAccuracy;

  @NonNull
  public final TileView tileViewAzimuth;

  @NonNull
  public final TileView tileViewCelerity;

  @NonNull
  public final TileView tileViewCoordinates;

  @NonNull
  public final TileView tileViewElevation;

  private ViewPositionGridBinding(@NonNull View rootView, @NonNull TileView tileViewAccuracy,
      @NonNull TileView tileViewAzimuth, @NonNull TileView tileViewCelerity,
      @NonNull TileView tileViewCoordinates, @NonNull TileView tileViewElevation) {
    this.rootView = rootView;
    this.tileViewAccuracy = tileViewAccuracy;
    this.tileViewAzimuth = tileViewAzimuth;
    this.tileViewCelerity = tileViewCelerity;
    this.tileViewCoordinates = tileViewCoordinates;
    this.tileViewElevation = tileViewElevation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPositionGridBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout has nowhere else to go, so a null parent fails fast with a NullPointerException
    // labelled parent.
    Objects.requireNonNull(parent, "parent");
    // This overload attaches the inflated views to parent, which is why bind is then given parent
    // itself.
    inflater.inflate(R.layout.view_position_grid, parent);
    return bind(parent);
  }

  @NonNull
  @SuppressWarnings("ResourceType")
  public static ViewPositionGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tileView_accuracy;
      TileView tileViewAccuracy = rootView.findViewById(id);
      if (tileViewAccuracy == null) {
        break missingId;
      }

      id = R.id.tileView_azimuth;
      TileView tileViewAzimuth = rootView.findViewById(id);
      if (tileViewAzimuth == null) {
        break missingId;
      }

      id = R.id.tileView_celerity;
      TileView tileViewCelerity = rootView.findViewById(id);
      if (tileViewCelerity == null) {
        break missingId;
      }

      id = R.id.tileView_coordinates;
      TileView tileViewCoordinates = rootView.findViewById(id);
      if (tileViewCoordinates == null) {
        break missingId;
      }

      id = R.id.tileView_elevation;
      TileView tileViewElevation = rootView.findViewById(id);
      if (tileViewElevation == null) {
        break missingId;
      }

      return new ViewPositionGridBinding(rootView, tileViewAccuracy, tileViewAzimuth,
          tileViewCelerity, tileViewCoordinates, tileViewElevation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
