/*
 * Binds the chart_scroll layout, whose root is a LockableNestedScrollView holding an info view and
 * a ConstraintLayout. bind requires both children, checked in that order, and takes the scroll
 * view from the root itself. inflate inflates the layout and passes its root to bind, which
 * returns the binding or throws, naming the missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.velvetec.android.ui.details.LockableNestedScrollView;
import org.velvetec.android.ui.map.grid.ChartBottomInfoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.velvetec.android.R;

public final class ChartScrollBinding implements ViewBinding {
  @NonNull
  private final LockableNestedScrollView rootView;

  @NonNull
  public final ChartBottomInfoView chartContainerView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * This is the same object as the root: bind sets both from one cast of rootView, so scrollView
   * and getRoot() always return the same view.
   */
  @NonNull
  public final LockableNestedScrollView scrollView;

  private ChartScrollBinding(@NonNull final LockableNestedScrollView rootView,
      @NonNull final ChartBottomInfoView chartContainerView,
      @NonNull final ConstraintLayout constraintLayout,
      @NonNull final LockableNestedScrollView scrollView) {
    this.rootView = rootView;
    this.chartContainerView = chartContainerView;
    this.constraintLayout = constraintLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LockableNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartScrollBinding bind(@NonNull final View rootView) {
    int id;
    // Only chartContainerView and constraintLayout can cause a break; id names whichever of the two is null
    // first.
    missingId: {
      id = R.id.info_view;
      final ChartBottomInfoView chartContainerView = (ChartBottomInfoView) ViewBindings.findChildViewById(rootView, id);
      if (chartContainerView == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      final ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is given and cannot be missing. A root of
      // another type fails with ClassCastException, not with the missing-view exception.
      final LockableNestedScrollView scrollView = (LockableNestedScrollView) rootView;

      return new ChartScrollBinding((LockableNestedScrollView) rootView, chartContainerView, constraintLayout, scrollView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChartScrollBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated unattached so that parent can still supply layout params. addView then needs a
    // non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.chart_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
