/*
 * Binds the bottom_sheet layout, whose root is a CoordinatorLayout, exposing a drag handle, the
 * sheet's frame and inner LinearLayout, and a footer frame and footer view as final fields. Only
 * the three-argument inflate exists, so every caller states a parent and whether to attach.
 * inflate builds the tree unattached, adds it when asked, and hands it to bind. bind resolves the
 * five ids in order and throws on the first one that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.velvetec.android.ui.views.DragHandleView;
import org.velvetec.android.R;

public final class BottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final DragHandleView dragHandle;

  @NonNull
  public final FrameLayout sheetFrame;

  @NonNull
  public final LinearLayout sheetLayout;

  @NonNull
  public final FrameLayout footerFrame;

  @NonNull
  public final View footerView;

  private BottomSheetBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final DragHandleView dragHandle, @NonNull final FrameLayout sheetFrame,
      @NonNull final LinearLayout sheetLayout, @NonNull final FrameLayout footerFrame,
      @NonNull final View footerView) {
    this.rootView = rootView;
    this.dragHandle = dragHandle;
    this.sheetFrame = sheetFrame;
    this.sheetLayout = sheetLayout;
    this.footerFrame = footerFrame;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // With false as the third argument, the parent only supplies layout params for the root;
    // attachToParent true requires a non-null parent, because addView is called on it.
    final View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.drag_handle;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // id, which is what drives each break.
      final DragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.sheet_frame;
      final FrameLayout sheetFrame = ViewBindings.findChildViewById(rootView, id);
      if (sheetFrame == null) {
        break missingId;
      }

      id = R.id.sheet_layout;
      final LinearLayout sheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (sheetLayout == null) {
        break missingId;
      }

      id = R.id.footer_frame;
      final FrameLayout footerFrame = ViewBindings.findChildViewById(rootView, id);
      if (footerFrame == null) {
        break missingId;
      }

      id = R.id.footer_view;
      // Held as a plain View, so a widget of any type carrying footer_view satisfies this lookup.
      final View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout, matching the type getRoot
      // returns.
      return new BottomSheetBinding((CoordinatorLayout) rootView, dragHandle, sheetFrame,
          sheetLayout, footerFrame, footerView);
    }
    // Reached only through a break, so id names the first of the five views that was missing.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
