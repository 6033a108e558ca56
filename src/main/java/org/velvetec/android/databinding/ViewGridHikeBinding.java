/*
 * Binds view_grid_hike, a layout inflated into a caller's parent, and exposes eight tiles built
 * from the app's custom views: two DoubleTileView, one ChronometerTileView and five TileView.
 * inflate attaches the layout to the parent and passes the parent to bind. bind resolves each tile
 * by ID in order and throws NullPointerException naming the first one missing. The parent thus
 * serves as root and is held only as a View.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import org.velvetec.android.R;
import org.velvetec.android.ui.views.ChronometerTileView;
import org.velvetec.android.ui.views.DoubleTileView;
import org.velvetec.android.ui.views.TileView;

public final class ViewGridHikeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DoubleTileView doubleTileViewAltitude;

  @NonNull
  public final DoubleTileView doubleTileViewDenivele;

  @NonNull
  public final TileView tileViewCacheInfo;

  @NonNull
  public final TileView tileViewDifficulty;

  @NonNull
  public final TileView tileViewDistance;

  /**
   * Unlike the other single tiles, the duration tile is typed ChronometerTileView, so the view
   * found at tileView_duration must be that class or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ChronometerTileView tileViewDuration;

  @NonNull
  public final TileView tileViewLocomotion;

  @NonNull
  public final TileView tileViewStart;

  private ViewGridHikeBinding(@NonNull View rootView,
      @NonNull DoubleTileView doubleTileViewAltitude,
      @NonNull DoubleTileView doubleTileViewDenivele, @NonNull TileView tileViewCacheInfo,
      @NonNull TileView tileViewDifficulty, @NonNull TileView tileViewDistance,
      @NonNull ChronometerTileView tileViewDuration, @NonNull TileView tileViewLocomotion,
      @NonNull TileView tileViewStart) {
    this.rootView = rootView;
    this.doubleTileViewAltitude = doubleTileViewAltitude;
    this.doubleTileViewDenivele = doubleTileViewDenivele;
    this.tileViewCacheInfo = tileViewCacheInfo;
    this.tileViewDifficulty = tileViewDifficulty;
    this.tileViewDistance = tileViewDistance;
    this.tileViewDuration = tileViewDuration;
    this.tileViewLocomotion = tileViewLocomotion;
    this.tileViewStart = tileViewStart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGridHikeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would leave the layout unattached, and bind would then dereference null; this
    // check throws first with the argument's name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent; the returned view is discarded and bind searches
    // parent instead.
    inflater.inflate(R.layout.view_grid_hike, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGridHikeBinding bind(@NonNull View rootView) {
    int id;
    // One break per tile, with id keeping the failing ID; e.g. if tileView_distance is absent, the
    // message names it and duration, locomotion and start are never looked up.
    missingId: {
      id = R.id.doubleTileView_altitude;
      DoubleTileView doubleTileViewAltitude = rootView.findViewById(id);
      if (doubleTileViewAltitude == null) {
        break missingId;
      }

      id = R.id.doubleTileView_denivele;
      DoubleTileView doubleTileViewDenivele = rootView.findViewById(id);
      if (doubleTileViewDenivele == null) {
        break missingId;
      }

      id = R.id.tileView_cacheInfo;
      TileView tileViewCacheInfo = rootView.findViewById(id);
      if (tileViewCacheInfo == null) {
        break missingId;
      }

      id = R.id.tileView_difficulty;
      TileView tileViewDifficulty = rootView.findViewById(id);
      if (tileViewDifficulty == null) {
        break missingId;
      }

      id = R.id.tileView_distance;
      TileView tileViewDistance = rootView.findViewById(id);
      if (tileViewDistance == null) {
        break missingId;
      }

      id = R.id.tileView_duration;
      ChronometerTileView tileViewDuration = rootView.findViewById(id);
      if (tileViewDuration == null) {
        break missingId;
      }

      id = R.id.tileView_locomotion;
      TileView tileViewLocomotion = rootView.findViewById(id);
      if (tileViewLocomotion == null) {
        break missingId;
      }

      id = R.id.tileView_start;
      TileView tileViewStart = rootView.findViewById(id);
      if (tileViewStart == null) {
        break missingId;
      }

      // rootView is stored uncast, so it keeps whatever View type the caller passed.
      return new ViewGridHikeBinding(rootView, doubleTileViewAltitude, doubleTileViewDenivele,
          tileViewCacheInfo, tileViewDifficulty, tileViewDistance, tileViewDuration,
          tileViewLocomotion, tileViewStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
