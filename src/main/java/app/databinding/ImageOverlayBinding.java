/*
 * Binds an already inflated view tree whose root is a RelativeLayout holding an image: bind finds
 * the image by id below the root, then casts the root and exposes it twice. No inflate is offered,
 * so callers supply an existing view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.velvetec.android.R;

/**
 * Binding for a {@link RelativeLayout} root containing a single image; the root is also
 * exposed as the container.
 */
public final class ImageOverlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout container;

  private ImageOverlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.image = image;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageOverlayBinding bind(@NonNull View rootView) {
    // The image is checked before the root is cast, so a missing image is reported even when the
    // root has the wrong type.
    ImageView image = ViewBindings.findChildViewById(rootView, R.id.image_preview);
    if (image == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.image_preview)));
    }

    RelativeLayout container = (RelativeLayout) rootView;

    return new ImageOverlayBinding((RelativeLayout) rootView, image, container);
  }
}
