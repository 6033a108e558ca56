/*
 * Binds the preview_fullscreen_image layout: a RelativeLayout root holding one ImageView for the
 * preview. Both inflate overloads end in bind. bind requires the image_preview child and otherwise
 * throws NullPointerException carrying the missing ID's resource name. The root is exposed twice,
 * through getRoot and through layoutImageFullscreenPreview, and both refer to the same object.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.velvetec.android.R;

public final class PreviewFullscreenImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final RelativeLayout layoutImageFullscreenPreview;

  private PreviewFullscreenImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imagePreview,
      @NonNull RelativeLayout layoutImageFullscreenPreview) {
    this.rootView = rootView;
    this.imagePreview = imagePreview;
    this.layoutImageFullscreenPreview = layoutImageFullscreenPreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewFullscreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewFullscreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps attachment under the caller's flag; a true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.preview_fullscreen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewFullscreenImageBinding bind(@NonNull View rootView) {
    ImageView imagePreview = rootView.findViewById(R.id.image_preview);
    if (imagePreview == null) {
      String missingId = rootView.getResources().getResourceName(R.id.image_preview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // No lookup here: the same RelativeLayout reference fills both the root and this field, so the
    // two are one view and neither can be missing once the cast succeeds.
    RelativeLayout layoutImageFullscreenPreview = (RelativeLayout) rootView;

    return new PreviewFullscreenImageBinding((RelativeLayout) rootView, imagePreview,
        layoutImageFullscreenPreview);
  }
}
