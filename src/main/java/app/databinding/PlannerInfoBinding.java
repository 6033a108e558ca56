/*
 * Binds a ConstraintLayout root holding four MaterialButtons and a PlannerInfoView. inflate builds
 * the layout detached, adds it to parent if asked, and calls bind. bind looks up the first three
 * buttons, then plannerInfo, then the fourth button. The first miss stops the lookups and raises a
 * NullPointerException naming that id. The root is cast to ConstraintLayout once every child is
 * found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import org.velvetec.android.R;
import org.velvetec.android.ui.planner.PlannerInfoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlannerInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton fourthButton;

  @NonNull
  public final PlannerInfoView plannerInfo;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  /**
   * Parameters follow the lookup order, with plannerInfo between the third and fourth buttons. The
   * four buttons share one type, so the compiler cannot catch a reordering among them.
   */
  private PlannerInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull MaterialButton thirdButton, @NonNull PlannerInfoView plannerInfo,
      @NonNull MaterialButton fourthButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.plannerInfo = plannerInfo;
    this.fourthButton = fourthButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlannerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view stays detached unless attachToParent is set. In that case parent must be non-null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.planner_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlannerInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.firstButton;
      MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.thirdButton;
      MaterialButton thirdButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      // plannerInfo is checked fourth. If it and fourthButton are both missing, the error names
      // plannerInfo.
      id = R.id.plannerInfo;
      PlannerInfoView plannerInfo = (PlannerInfoView) ViewBindings.findChildViewById(rootView, id);
      if (plannerInfo == null) {
        break missingId;
      }

      id = R.id.fourthButton;
      MaterialButton fourthButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all five
      // lookups succeed.
      return new PlannerInfoBinding((ConstraintLayout) rootView, firstButton, secondButton,
          thirdButton, plannerInfo, fourthButton);
    }
    // The message ends with the full resource name from getResourceName, such as the
    // package:id/fourthButton form when the last button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
