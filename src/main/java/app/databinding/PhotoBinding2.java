/*
 * Wraps the photo layout, a FrameLayout root with one ImageView under photo_image, and exposes
 * that image as photoImage once bind has found it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.velvetec.android.R;

/**
 * Simple view binding implementation.
 */
public final class PhotoBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView photoImage;

  private PhotoBinding2(@NonNull FrameLayout rootView, @NonNull ImageView photoImage) {
    this.rootView = rootView;
    this.photoImage = photoImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoBinding2 bind(@NonNull View rootView) {
    int id;
    // A missing photo_image is the only case that reaches the throw. A root that holds the image
    // but is not a FrameLayout fails at the cast with ClassCastException instead.
    missingId: {
      id = R.id.photo_image;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      return new PhotoBinding2((FrameLayout) rootView, photoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PhotoBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then optionally added, so bind sees the photo root itself.
    View root = inflater.inflate(R.layout.photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
