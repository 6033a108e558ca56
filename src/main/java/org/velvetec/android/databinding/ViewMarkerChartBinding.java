/*
 * Binds the marker-chart layout, whose root is a LinearLayout, to typed references for its
 * altitude, coordinates and distance text views. inflate builds the view tree and hands its root
 * to bind. bind looks up each child by id, then either returns a binding holding all three or
 * throws with the first id it could not find.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.velvetec.android.R;

public final class ViewMarkerChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAlt;

  @NonNull
  public final TextView tvCoords;

  @NonNull
  public final TextView tvDist;

  private ViewMarkerChartBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAlt,
      @NonNull TextView tvCoords, @NonNull TextView tvDist) {
    this.rootView = rootView;
    this.tvAlt = tvAlt;
    this.tvCoords = tvCoords;
    this.tvDist = tvDist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarkerChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarkerChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater give the root layout params suited to
    // that parent. Attaching is done separately below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_marker_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarkerChartBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break the error path can name exactly
    // which view was absent.
    int id;
    missingId: {
      id = R.id.tv_alt;
      TextView tvAlt = rootView.findViewById(id);
      if (tvAlt == null) {
        break missingId;
      }

      id = R.id.tv_coords;
      TextView tvCoords = rootView.findViewById(id);
      if (tvCoords == null) {
        break missingId;
      }

      id = R.id.tv_dist;
      TextView tvDist = rootView.findViewById(id);
      if (tvDist == null) {
        break missingId;
      }

      return new ViewMarkerChartBinding((LinearLayout) rootView, tvAlt, tvCoords, tvDist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
