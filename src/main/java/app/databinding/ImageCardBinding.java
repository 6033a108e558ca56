/*
 * Binds the image_card layout, a ConstraintLayout holding a text, a rounded-shape photo and four
 * plain images. inflate builds the card unattached, adds it to the parent only when attachToParent
 * is true, and calls bind. bind resolves six ids in a fixed order and throws with the name of the
 * first id it cannot find, so a returned instance always has every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import org.velvetec.android.R;

public final class ImageCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the id image_one_2; premiumImageView, textView and previewSelectedImageView come
   * from image_two, subtitleText and image_three.
   */
  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView premiumImageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView previewSelectedImageView;

  /**
   * Filled from the id photo_2 as a ShapeableImageView, so its shape settings are available
   * without a further cast.
   */
  @NonNull
  public final ShapeableImageView photo;

  /**
   * Filled from the id image_four.
   */
  @NonNull
  public final ImageView imageFour;

  private ImageCardBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView imageOne, @NonNull final ImageView premiumImageView,
      @NonNull final TextView textView, @NonNull final ImageView previewSelectedImageView,
      @NonNull final ShapeableImageView photo, @NonNull final ImageView imageFour) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.premiumImageView = premiumImageView;
    this.textView = textView;
    this.previewSelectedImageView = previewSelectedImageView;
    this.photo = photo;
    this.imageFour = imageFour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCardBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout params; attaching is done explicitly next and requires a
    // non-null parent.
    final View root = inflater.inflate(R.layout.image_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCardBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The order sets which id an error names: with image_two and photo_2 both missing, image_two
      // is reported, because it is checked earlier.
      id = R.id.image_one_2;
      final ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_two;
      final ImageView premiumImageView = ViewBindings.findChildViewById(rootView, id);
      if (premiumImageView == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      // The id subtitleText is also bound, as distanceTextView, in MapBubbleDetailBinding.
      final TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.image_three;
      final ImageView previewSelectedImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewSelectedImageView == null) {
        break missingId;
      }

      id = R.id.photo_2;
      final ShapeableImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.image_four;
      final ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, matching the type getRoot returns.
      return new ImageCardBinding((ConstraintLayout) rootView, imageOne, premiumImageView, textView,
          previewSelectedImageView, photo, imageFour);
    }
    // id still holds the id whose lookup failed, which is what the message names.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
