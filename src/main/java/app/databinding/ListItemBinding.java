/*
 * Binds the list_item layout, a ConstraintLayout root holding text, image and card views for one
 * list entry. inflate builds the view tree and passes it to bind, which resolves thirteen required
 * children by id in a fixed order. When any lookup returns null, the remaining lookups are skipped
 * and a NullPointerException names that id. Otherwise the private constructor stores all thirteen
 * views in final public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import org.velvetec.android.R;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final MaterialCardView thumbnailCard;

  /**
   * Parameters follow the order of the lookups in bind. With eight TextView and three ImageView
   * parameters, reordering the arguments there would still compile but bind views to the wrong
   * fields.
   */
  private ListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView heading,
      @NonNull CardView card, @NonNull TextView name, @NonNull TextView details,
      @NonNull MaterialCardView thumbnailCard, @NonNull ImageView thumbnail,
      @NonNull ImageView badge, @NonNull TextView caption, @NonNull ImageView arrow,
      @NonNull TextView primaryText, @NonNull TextView secondaryText, @NonNull TextView extraText,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.badge = badge;
    this.card = card;
    this.caption = caption;
    this.details = details;
    this.extraText = extraText;
    this.footerText = footerText;
    this.heading = heading;
    this.name = name;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.thumbnail = thumbnail;
    this.thumbnailCard = thumbnailCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The view is attached below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Field names do not follow id names here: details is read from R.id.value and secondaryText
    // from R.id.caption. Check the id when tracing a view back to the layout.
    missingId: {
      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.card_2;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.value;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.thumbnail_card;
      MaterialCardView thumbnailCard = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailCard == null) {
        break missingId;
      }

      // thumbnail is found under R.id.icon and typed ImageView, so a view with that id that is not
      // an ImageView fails with ClassCastException at this assignment.
      id = R.id.icon;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.caption_2;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.primary_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      // caption and secondaryText come from different ids, caption_2 above and caption here. Keep
      // this pairing intact, because both are TextViews and a mix-up would not be caught by the
      // compiler.
      id = R.id.caption;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.note;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.total;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a root of any other class throws ClassCastException
      // after every child lookup has succeeded.
      return new ListItemBinding((ConstraintLayout) rootView, heading, card, name, details,
          thumbnailCard, thumbnail, badge, caption, arrow, primaryText, secondaryText, extraText,
          footerText);
    }
    // Reached with id holding the first failed lookup; for example, a missing arrow yields a
    // message ending in id/arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
