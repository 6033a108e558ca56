/*
 * Wraps the gallery_photo layout, whose only view is itself a PhotoView, so bind performs no child
 * lookups. bind only null-checks and casts the root, and the binding exposes that one object both
 * through getRoot() and as photoView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.chrisbanes.photoview.PhotoView;

import androidx.viewbinding.ViewBinding;
import org.velvetec.android.R;

public final class PhotoBinding implements ViewBinding {
  @NonNull
  private final PhotoView rootView;

  @NonNull
  public final PhotoView photoView;

  private PhotoBinding(@NonNull final PhotoView rootView, @NonNull final PhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Parent is used only to generate the root's layout parameters. attachToParent true requires a
    // non-null parent for the addView below.
    final View root = inflater.inflate(R.layout.gallery_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoBinding bind(@NonNull final View rootView) {
    // Without this check, a null root would pass the cast and produce a binding whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    final PhotoView photoView = (PhotoView) rootView;

    // The same PhotoView fills both constructor arguments.
    return new PhotoBinding(photoView, photoView);
  }
}
