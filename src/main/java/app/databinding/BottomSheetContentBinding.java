/*
 * Binds the bottom_sheet_content layout when its views are inflated straight into an existing
 * parent instead of under a root of their own. inflate therefore adds the layout's views to the
 * parent and binds against the parent itself, so getRoot returns that parent. bind looks up the
 * same five ids as BottomSheetBinding, stores footer_frame as bottomFrame, and throws on the first
 * id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.velvetec.android.ui.views.DragHandleView;
import org.velvetec.android.R;

public final class BottomSheetContentBinding implements ViewBinding {
  /**
   * Typed as a plain View because it holds whatever parent the content was inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final DragHandleView dragHandle;

  @NonNull
  public final FrameLayout sheetFrame;

  @NonNull
  public final LinearLayout sheetLayout;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final View footerView;

  private BottomSheetContentBinding(@NonNull final View rootView,
      @NonNull final DragHandleView dragHandle, @NonNull final FrameLayout sheetFrame,
      @NonNull final LinearLayout sheetLayout, @NonNull final FrameLayout bottomFrame,
      @NonNull final View footerView) {
    this.rootView = rootView;
    this.dragHandle = dragHandle;
    this.sheetFrame = sheetFrame;
    this.sheetLayout = sheetLayout;
    this.bottomFrame = bottomFrame;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetContentBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    // Rejects a null parent with a NullPointerException whose message is "parent" before inflation
    // starts, since this inflate always needs a parent to receive the layout's views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent, so the layout's views end up
    // inside parent, and bind is given parent rather than a separate root.
    inflater.inflate(R.layout.bottom_sheet_content, parent);
    return bind(parent);
  }

  @NonNull
  public static BottomSheetContentBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.drag_handle;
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
      final FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = R.id.footer_view;
      final View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View containing all five ids is accepted.
      return new BottomSheetContentBinding(rootView, dragHandle, sheetFrame, sheetLayout,
          bottomFrame, footerView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
