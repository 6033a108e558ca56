/*
 * Binds the views of a chart bottom sheet whose root is a ConstraintLayout: content and details
 * layouts, a scroll view, a chart info view, a coordinator and a drag handle. inflate inflates the
 * layout without attaching, optionally adds it to the parent, and delegates to bind. bind resolves
 * the six children by id in a fixed order, stopping at the first one that is absent. It then
 * exposes the root twice, as the private root and as rootLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.velvetec.android.R;
import org.velvetec.android.ui.details.LockableNestedScrollView;
import org.velvetec.android.ui.map.grid.ChartBottomInfoView;
import org.velvetec.android.ui.views.DragHandleView;

public final class ChartBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same instance as rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ChartBottomInfoView chartContainerView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final DragHandleView dragHandle;

  /**
   * Not found by id: it is the root view cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LockableNestedScrollView scrollView;

  /**
   * The parameters run in a different order from the fields, and three of them share the
   * ConstraintLayout type, so a swapped argument still compiles.
   */
  private ChartBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LockableNestedScrollView scrollView,
      @NonNull LinearLayout detailsLayout, @NonNull ChartBottomInfoView chartContainerView,
      @NonNull CoordinatorLayout coordinator, @NonNull DragHandleView dragHandle,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.chartContainerView = chartContainerView;
    this.coordinator = coordinator;
    this.detailsLayout = detailsLayout;
    this.dragHandle = dragHandle;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the sheet's own root, which is what bind expects;
    // attaching afterwards is left to the flag.
    View root = inflater.inflate(R.layout.chart_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id naming the view that was not found; for
      // example, a missing coordinator stops the search before dragHandle is tried.
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      LockableNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.chart_container_view;
      ChartBottomInfoView chartContainerView = ViewBindings.findChildViewById(rootView, id);
      if (chartContainerView == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.dragHandle;
      DragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout this throws ClassCastException, not the missing-view
      // exception.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ChartBottomSheetBinding((ConstraintLayout) rootView, contentLayout, scrollView,
          detailsLayout, chartContainerView, coordinator, dragHandle, rootLayout);
    }
    // getResourceName gives the full name for the message, such as
    // "org.velvetec.android:id/dragHandle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
