/*
 * Binds a layout whose root is a material card: inflate builds the view tree without attaching it,
 * optionally adds it to the parent, and hands it to bind. bind casts the root and looks up the
 * three required child views. A missing child raises a NullPointerException naming its id, and a
 * root that is not a MaterialCardView fails the cast.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import org.velvetec.android.R;

public final class CardItemBinding2 implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same card object as the root, because bind assigns it from the cast root rather
   * than from a lookup.
   */
  @NonNull
  public final MaterialCardView contentCard;

  @NonNull
  public final MaterialTextView descriptionTextView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialTextView subtitleText;

  private CardItemBinding2(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView contentCard, @NonNull MaterialTextView descriptionTextView,
      @NonNull ImageView icon, @NonNull MaterialTextView subtitleText) {
    this.rootView = rootView;
    this.contentCard = contentCard;
    this.descriptionTextView = descriptionTextView;
    this.icon = icon;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching the view; the explicit addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.card_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding2 bind(@NonNull View rootView) {
    // findChildViewById searches the root's children and their descendants, not the root itself,
    // so the card is taken from the root by a cast.
    MaterialCardView contentCard = (MaterialCardView) rootView;

    // descriptionTextView comes from the id titleText. Each lookup here throws at once on a miss
    // rather than breaking out of a shared block.
    MaterialTextView descriptionTextView = ViewBindings.findChildViewById(rootView, R.id.titleText);
    if (descriptionTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.titleText)));
    }

    ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
    if (icon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.icon)));
    }

    MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText);
    if (subtitleText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.subtitleText)));
    }

    return new CardItemBinding2((MaterialCardView) rootView, contentCard, descriptionTextView, icon,
        subtitleText);
  }
}
