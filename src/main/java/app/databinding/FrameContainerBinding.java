/*
 * Binds the frame_container layout, whose root FrameLayout is itself the content container, so
 * inflate and bind need no child lookups and simply wrap the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import org.velvetec.android.R;

public final class FrameContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * content and rootView hold the same FrameLayout instance.
   */
  @NonNull
  public final FrameLayout content;

  private FrameContainerBinding(@NonNull final FrameLayout rootView,
      @NonNull final FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameContainerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.frame_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameContainerBinding bind(@NonNull final View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding with
    // null fields; the check throws with the message "rootView" instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused as content, so a root that is not a FrameLayout throws ClassCastException
    // here.
    final FrameLayout content = (FrameLayout) rootView;

    return new FrameContainerBinding((FrameLayout) rootView, content);
  }
}
