/*
 * Binds view_grid_record into a caller's parent and exposes five tiles: altitude and denivele
 * DoubleTileViews, departure and distance TileViews, and a duration ChronometerTileView. inflate
 * attaches the layout and hands the parent to bind. bind resolves the tiles in order and throws on
 * the first one missing. The altitude, denivele, distance and duration tiles use the same IDs as
 * in the hike grid binding; tileView_departure appears only here.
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

public final class ViewGridRecordBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DoubleTileView doubleTileViewAltitude;

  @NonNull
  public final DoubleTileView doubleTileViewDenivele;

  @NonNull
  public final TileView tileViewDeparture;

  @NonNull
  public final TileView tileViewDistance;

  @NonNull
  public final ChronometerTileView tileViewDuration;

  private ViewGridRecordBinding(@NonNull View rootView,
      @NonNull DoubleTileView doubleTileViewAltitude,
      @NonNull DoubleTileView doubleTileViewDenivele, @NonNull TileView tileViewDeparture,
      @NonNull TileView tileViewDistance, @NonNull ChronometerTileView tileViewDuration) {
    this.rootView = rootView;
    this.doubleTileViewAltitude = doubleTileViewAltitude;
    this.doubleTileViewDenivele = doubleTileViewDenivele;
    this.tileViewDeparture = tileViewDeparture;
    this.tileViewDistance = tileViewDistance;
    this.tileViewDuration = tileViewDuration;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGridRecordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front so the error names the argument rather than failing later
    // inside bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent and ignores the return value; bind then treats parent
    // as the root.
    inflater.inflate(R.layout.view_grid_record, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGridRecordBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id holding that ID; e.g. if tileView_departure is missing, the
    // message names it and distance and duration are not searched.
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

      id = R.id.tileView_departure;
      TileView tileViewDeparture = rootView.findViewById(id);
      if (tileViewDeparture == null) {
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

      // The root is kept as a plain View with no cast, so only the five tile lookups can fail.
      return new ViewGridRecordBinding(rootView, doubleTileViewAltitude, doubleTileViewDenivele,
          tileViewDeparture, tileViewDistance, tileViewDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
