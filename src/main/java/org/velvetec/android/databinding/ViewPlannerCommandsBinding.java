/*
 * Gives typed access to the view_planner_commands layout: four MaterialButtons and a
 * PlannerInfoView under a ConstraintLayout root. inflate produces the tree, and bind looks each
 * child up by id in a fixed order. It then either builds the binding or throws a
 * NullPointerException naming the first absent id. Because of that order, a layout missing both
 * autoButton and saveButton reports autoButton.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import org.velvetec.android.R;
import org.velvetec.android.ui.planner.PlannerInfoView;

public final class ViewPlannerCommandsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final MaterialButton autoButton;

  @NonNull
  public final MaterialButton delButton;

  @NonNull
  public final PlannerInfoView plannerInfoView;

  @NonNull
  public final MaterialButton saveButton;

  private ViewPlannerCommandsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addButton, @NonNull MaterialButton autoButton,
      @NonNull MaterialButton delButton, @NonNull PlannerInfoView plannerInfoView,
      @NonNull MaterialButton saveButton) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.autoButton = autoButton;
    this.delButton = delButton;
    this.plannerInfoView = plannerInfoView;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlannerCommandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlannerCommandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so its layout params still come from parent. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_planner_commands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlannerCommandsBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.addButton;
      MaterialButton addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.autoButton;
      MaterialButton autoButton = rootView.findViewById(id);
      if (autoButton == null) {
        break missingId;
      }

      id = R.id.delButton;
      MaterialButton delButton = rootView.findViewById(id);
      if (delButton == null) {
        break missingId;
      }

      id = R.id.plannerInfoView;
      // findViewById is generic, so a view with this id that is not a PlannerInfoView or a
      // subclass throws ClassCastException at this assignment instead of returning null.
      PlannerInfoView plannerInfoView = rootView.findViewById(id);
      if (plannerInfoView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast requires a ConstraintLayout.
      return new ViewPlannerCommandsBinding((ConstraintLayout) rootView, addButton, autoButton,
          delButton, plannerInfoView, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
