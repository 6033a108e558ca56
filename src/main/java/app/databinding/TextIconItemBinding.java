/*
 * Binds text_icon_item, a FrameLayout holding two MaterialTextViews and an ImageView, found by
 * item_subtitle_text, icon_image and item_title_text in that order. bind throws naming the first
 * missing ID. Otherwise it builds the binding with the views passed in that same order.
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

import com.google.android.material.textview.MaterialTextView;

import org.velvetec.android.R;

public final class TextIconItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconImage;

  /**
   * Comes from R.id.item_subtitle_text. The ID carries an item_ prefix that the field name lacks,
   * as does titleText's item_title_text.
   */
  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * The subtitle comes before the title here. Both are MaterialTextView, so swapping them compiles
   * but stores the subtitle view in titleText.
   */
  private TextIconItemBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView subtitleText, @NonNull ImageView iconImage,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so parent only lends layout params. The addView below
    // attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.text_icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextIconItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_subtitle_text;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.item_title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new TextIconItemBinding((FrameLayout) rootView, subtitleText, iconImage, titleText);
    }
    // For example, if the subtitle and icon are found but item_title_text is not, id holds that ID
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
