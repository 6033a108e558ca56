/*
 * Binds the chart_card layout, a ConstraintLayout root holding a LineChart, two ImageViews and two
 * TextViews, each exposed as a public final field. inflate builds the tree and passes it to bind.
 * bind resolves the five children by ID in a fixed order, then casts the root and constructs the
 * binding, or it throws naming the first ID not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import org.velvetec.android.R;

public final class ChartCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final TextView infoPointTextView;

  @NonNull
  public final TextView disclaimerTextView;

  /**
   * Arguments arrive as icon_one, info_point_text_view, disclaimer_text_view, chart, icon_two,
   * matching bind's lookups. The two ImageView and the two TextView parameters share types, so a
   * swap within a pair still compiles.
   */
  private ChartCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconOne,
      @NonNull TextView infoPointTextView, @NonNull TextView disclaimerTextView, @NonNull LineChart chart,
      @NonNull ImageView iconTwo) {
    this.rootView = rootView;
    this.chart = chart;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.infoPointTextView = infoPointTextView;
    this.disclaimerTextView = disclaimerTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent provide layout params only. Attaching is done by the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chart_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartCardBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.icon_one;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.info_point_text_view;
      TextView infoPointTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoPointTextView == null) {
        break missingId;
      }

      id = R.id.disclaimer_text_view;
      TextView disclaimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTextView == null) {
        break missingId;
      }

      id = R.id.chart;
      // The generic lookup casts on assignment, so a view with ID chart that is not a LineChart
      // fails with ClassCastException here.
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.icon_two;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      return new ChartCardBinding((ConstraintLayout) rootView, iconOne, infoPointTextView, disclaimerTextView,
          chart, iconTwo);
    }
    // Reached only through a break. For example, with both icons and texts present but no chart
    // view, id is R.id.chart, the message names it and icon_two is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
