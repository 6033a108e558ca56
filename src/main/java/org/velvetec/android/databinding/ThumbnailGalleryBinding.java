/*
 * Binds the thumbnail_gallery layout, whose root is the app's SquareLayout and which holds one
 * ImageView for the thumbnail. Inflation goes through bind. bind resolves the image by ID, throws
 * NullPointerException with the ID's resource name when it is absent, and casts the root to
 * SquareLayout.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.velvetec.android.R;
import org.velvetec.android.ui.views.SquareLayout;

public final class ThumbnailGalleryBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final ImageView imageViewGalleryThumbnail;

  private ThumbnailGalleryBinding(@NonNull SquareLayout rootView,
      @NonNull ImageView imageViewGalleryThumbnail) {
    this.rootView = rootView;
    this.imageViewGalleryThumbnail = imageViewGalleryThumbnail;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbnailGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThumbnailGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; it only supplies layout params, and the view is attached
    // separately, only when attachToParent is true.
    View root = inflater.inflate(R.layout.thumbnail_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThumbnailGalleryBinding bind(@NonNull View rootView) {
    ImageView imageViewGalleryThumbnail = rootView.findViewById(R.id.imageView_galleryThumbnail);
    if (imageViewGalleryThumbnail == null) {
      String missingId = rootView.getResources().getResourceName(R.id.imageView_galleryThumbnail);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a SquareLayout; any other type throws ClassCastException after the child
    // lookup has succeeded.
    return new ThumbnailGalleryBinding((SquareLayout) rootView, imageViewGalleryThumbnail);
  }
}
