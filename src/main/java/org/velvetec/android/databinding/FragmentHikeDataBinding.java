/*
 * Gives typed access to the views of the fragment_hike_data layout, so callers do not look them up
 * themselves. Both inflate overloads build the layout and pass its root to bind. bind finds each
 * required child by ID, wraps the hikeChart child in its own ViewChartBinding, and creates an
 * instance only when all three children exist. Otherwise it throws, naming the first ID it found
 * missing.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.velvetec.android.R;

public final class FragmentHikeDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding over the subtree found under R.id.hikeChart, so the chart's own views are
   * reached through it.
   */
  @NonNull
  public final ViewChartBinding hikeChart;

  @NonNull
  public final ScrollView hikeData;

  @NonNull
  public final ImageButton imageButtonZoomOutMap;

  private FragmentHikeDataBinding(@NonNull LinearLayout rootView,
      @NonNull ViewChartBinding hikeChart, @NonNull ScrollView hikeData,
      @NonNull ImageButton imageButtonZoomOutMap) {
    this.rootView = rootView;
    this.hikeChart = hikeChart;
    this.hikeData = hikeData;
    this.imageButtonZoomOutMap = imageButtonZoomOutMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHikeDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHikeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it always returns the layout's own root rather
    // than the parent. Attaching is done by hand below; a null parent with attachToParent true
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_hike_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHikeDataBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's resource ID.
    int id;
    missingId: {
      // id is reassigned before each lookup, so the exception names the first child missing in
      // this order.
      id = R.id.hikeChart;
      View hikeChart = rootView.findViewById(id);
      if (hikeChart == null) {
        break missingId;
      }
      ViewChartBinding binding_hikeChart = ViewChartBinding.bind(hikeChart);

      id = R.id.hikeData;
      ScrollView hikeData = rootView.findViewById(id);
      if (hikeData == null) {
        break missingId;
      }

      id = R.id.imageButton_zoomOutMap;
      ImageButton imageButtonZoomOutMap = rootView.findViewById(id);
      if (imageButtonZoomOutMap == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentHikeDataBinding((LinearLayout) rootView, binding_hikeChart, hikeData,
          imageButtonZoomOutMap);
    }
    // getResourceName turns the numeric ID back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
