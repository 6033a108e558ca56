/*
 * Binds the view_chart layout: a ScrollView root holding a LineChart from the MPAndroidChart
 * library, two image buttons and two text views. Both inflate overloads end in bind. bind resolves
 * the five children in a fixed order and either builds the holder or throws NullPointerException
 * naming the first missing ID. Callers then reach the chart, buttons and labels through the final
 * fields.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;

import org.velvetec.android.R;

public final class ViewChartBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final ImageButton imageButtonChartHide;

  @NonNull
  public final ImageButton imageButtonChartReset;

  @NonNull
  public final TextView textViewChartInfo;

  @NonNull
  public final TextView textViewChartTitle;

  private ViewChartBinding(@NonNull ScrollView rootView, @NonNull LineChart chart,
      @NonNull ImageButton imageButtonChartHide, @NonNull ImageButton imageButtonChartReset,
      @NonNull TextView textViewChartInfo, @NonNull TextView textViewChartTitle) {
    this.rootView = rootView;
    this.chart = chart;
    this.imageButtonChartHide = imageButtonChartHide;
    this.imageButtonChartReset = imageButtonChartReset;
    this.textViewChartInfo = textViewChartInfo;
    this.textViewChartTitle = textViewChartTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the returned root free for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChartBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id still set to the ID that failed, so one error path
    // serves all five children; e.g. if chart and imageButton_chart_hide resolve but
    // imageButton_chart_reset does not, the message names imageButton_chart_reset.
    missingId: {
      id = R.id.chart;
      // findViewById takes its return type from the assignment, so a view with this ID of another
      // class throws ClassCastException rather than taking the missing-ID path.
      LineChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.imageButton_chart_hide;
      ImageButton imageButtonChartHide = rootView.findViewById(id);
      if (imageButtonChartHide == null) {
        break missingId;
      }

      id = R.id.imageButton_chart_reset;
      ImageButton imageButtonChartReset = rootView.findViewById(id);
      if (imageButtonChartReset == null) {
        break missingId;
      }

      id = R.id.textView_chart_info;
      TextView textViewChartInfo = rootView.findViewById(id);
      if (textViewChartInfo == null) {
        break missingId;
      }

      id = R.id.textView_chart_title;
      TextView textViewChartTitle = rootView.findViewById(id);
      if (textViewChartTitle == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all five children are found.
      return new ViewChartBinding((ScrollView) rootView, chart, imageButtonChartHide,
          imageButtonChartReset, textViewChartInfo, textViewChartTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
