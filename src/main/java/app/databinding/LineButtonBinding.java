/*
 * Wraps a layout whose root is a LineButtonView, exposed both as getRoot and as the button field.
 * inflate creates it detached, optionally adds it to parent, and calls bind. bind rejects null and
 * casts, without searching for children.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.velvetec.android.R;
import org.velvetec.android.ui.views.LineButtonView;

import androidx.viewbinding.ViewBinding;

public final class LineButtonBinding implements ViewBinding {
  @NonNull
  private final LineButtonView rootView;

  @NonNull
  public final LineButtonView button;

  private LineButtonBinding(@NonNull LineButtonView rootView, @NonNull LineButtonView button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public LineButtonView getRoot() {
    return rootView;
  }

  @NonNull
  public static LineButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.line_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineButtonBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this explicit check is what keeps both @NonNull fields from
    // holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LineButtonView button = (LineButtonView) rootView;

    // The same instance is passed twice, so getRoot and button always refer to one object. A root
    // of another class throws ClassCastException on the cast above.
    return new LineButtonBinding(button, button);
  }
}
