/*
 * Wraps a layout whose root is a MaterialCardView, also exposed as card, with two
 * MaterialTextViews and an ImageView inside it. inflate builds it detached, optionally attaches
 * it, and calls bind. bind casts the root first, then looks up card_title, icon and card_subtitle,
 * throwing a NullPointerException that names the first id not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import org.velvetec.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MaterialCardTextBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialTextView subtitle;

  /**
   * title and subtitle share the MaterialTextView type, so their positions must match the call in
   * bind; a swap would still compile.
   */
  private MaterialCardTextBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull MaterialTextView title, @NonNull ImageView image,
      @NonNull MaterialTextView subtitle) {
    this.rootView = rootView;
    this.card = card;
    this.title = title;
    this.image = image;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialCardTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without attaching, the parent only supplies layout params. attachToParent true requires a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.material_card_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialCardTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-MaterialCardView root throws
      // ClassCastException even when all children exist; card and rootView end up as the same
      // object.
      MaterialCardView card = (MaterialCardView) rootView;

      // Fields and ids differ: title reads card_title, image reads icon, subtitle reads
      // card_subtitle.
      id = R.id.card_title;
      MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.card_subtitle;
      // subtitle is the last check. With title and icon found but card_subtitle absent, the error
      // names card_subtitle.
      MaterialTextView subtitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new MaterialCardTextBinding((MaterialCardView) rootView, card, title, image, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
