/*
 * Binds the view_planner_info layout, three TextViews inside a FrameLayout, so callers can write
 * into them without lookups. The inflate overloads inflate the layout and hand it to bind. bind
 * finds the text views by id one after another and throws a NullPointerException naming the first
 * one it cannot find. Otherwise it casts the root and builds the binding.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.velvetec.android.R;

public final class ViewPlannerInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView deniveleNegativeTextView;

  @NonNull
  public final TextView denivelePositiveTextView;

  @NonNull
  public final TextView distanceTextView;

  private ViewPlannerInfoBinding(@NonNull FrameLayout rootView,
      @NonNull TextView deniveleNegativeTextView, @NonNull TextView denivelePositiveTextView,
      @NonNull TextView distanceTextView) {
    this.rootView = rootView;
    this.deniveleNegativeTextView = deniveleNegativeTextView;
    this.denivelePositiveTextView = denivelePositiveTextView;
    this.distanceTextView = distanceTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlannerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlannerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_planner_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlannerInfoBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Any TextView subclass carrying this id passes; a view with this id that is not a TextView
      // throws ClassCastException at the assignment.
      id = R.id.deniveleNegativeTextView;
      TextView deniveleNegativeTextView = rootView.findViewById(id);
      if (deniveleNegativeTextView == null) {
        break missingId;
      }

      id = R.id.denivelePositiveTextView;
      TextView denivelePositiveTextView = rootView.findViewById(id);
      if (denivelePositiveTextView == null) {
        break missingId;
      }

      id = R.id.distanceTextView;
      TextView distanceTextView = rootView.findViewById(id);
      if (distanceTextView == null) {
        break missingId;
      }

      return new ViewPlannerInfoBinding((FrameLayout) rootView, deniveleNegativeTextView,
          denivelePositiveTextView, distanceTextView);
    }
    // Reached only through a break, when id still holds the last id tried, which is the missing
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
