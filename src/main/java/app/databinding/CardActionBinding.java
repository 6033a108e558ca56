/*
 * Binds the children of a card row whose root is a MaterialCardView, either by inflating the
 * layout or from an existing view. inflate always inflates without attaching so that the view
 * returned is the card itself. It adds the card to the parent only when asked and then passes it
 * to bind. bind looks up each child by id under the root, casting the root partway through, and
 * throws naming the first id that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import org.velvetec.android.R;

public final class CardActionBinding implements ViewBinding {
  /**
   * Same object as cardView; bind passes the cast root for both.
   */
  @NonNull
  private final MaterialCardView rootCard;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * Not a child lookup: this is the root card itself, exposed under a public name.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private CardActionBinding(@NonNull MaterialCardView rootCard, @NonNull Barrier barrier,
      @NonNull MaterialButton actionButton, @NonNull ImageView iconImage,
      @NonNull MaterialCardView cardView, @NonNull ProgressBar progressBar,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootCard = rootCard;
    this.barrier = barrier;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.cardView = cardView;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static CardActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters while the call returns the inflated
    // card rather than the parent, which bind needs as its root.
    View root = inflater.inflate(R.layout.info_row_with_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cardActionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.cardIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root that is not a MaterialCardView throws
      // ClassCastException before the progress bar, subtitle and title are checked.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.cardSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CardActionBinding(cardView, barrier, actionButton, iconImage,
          cardView, progressBar, subtitleText, titleText);
    }
    // Reached only by a break; id still holds the lookup that returned null, so if cardIcon is
    // absent the message names cardIcon rather than any later id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
