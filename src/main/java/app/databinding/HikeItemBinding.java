/*
 * Gives typed access to the hike_item layout: a FrameLayout root containing a MaterialCardView, a
 * HikeItemView, four MaterialButtons, four TextViews, a Barrier and a plain divider View. bind
 * finds each of the twelve children by id, so any of them may sit at any depth below the root.
 * inflate creates the layout and routes its root through bind, which throws on the first missing
 * id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import org.velvetec.android.R;
import org.velvetec.android.ui.views.HikeItemView;

/**
 * Simple view binding implementation.
 */
public final class HikeItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * Taken from the status_barrier id.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final MaterialButton firstButton;

  /**
   * Typed as HikeItemView, so the assignment in bind fails with ClassCastException if the view
   * under hike_item is of another class.
   */
  @NonNull
  public final HikeItemView hikeItem;

  /**
   * Bound to m_card_divider and kept as a bare View, so any view type under that id satisfies
   * bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView durationText;

  /**
   * Bound to hike_title_text, not title_text.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final TextView statusText;

  private HikeItemBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton actionButton,
      @NonNull Barrier barrier, @NonNull MaterialCardView cardView, @NonNull TextView distanceText,
      @NonNull MaterialButton firstButton, @NonNull HikeItemView hikeItem, @NonNull View divider,
      @NonNull TextView durationText, @NonNull TextView titleText,
      @NonNull MaterialButton secondButton, @NonNull MaterialButton shareButton,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.barrier = barrier;
    this.cardView = cardView;
    this.distanceText = distanceText;
    this.firstButton = firstButton;
    this.hikeItem = hikeItem;
    this.divider = divider;
    this.durationText = durationText;
    this.titleText = titleText;
    this.secondButton = secondButton;
    this.shareButton = shareButton;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HikeItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported when several are missing. action_button is tested
    // first and status_text last, so with both gone the message names action_button.
    missingId: {
      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.first_button;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.distance_text;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.hike_item;
      HikeItemView hikeItem = ViewBindings.findChildViewById(rootView, id);
      if (hikeItem == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.hike_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.second_button;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.m_card_divider;
      // The only lookup in bind declared as plain View, so it can fail only on absence, never on
      // type.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.status_barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root cast to FrameLayout happens after all twelve lookups succeed. Arguments are
      // reordered to the constructor's sequence: barrier, found eleventh, is passed third.
      return new HikeItemBinding((FrameLayout) rootView, actionButton, barrier, cardView,
          distanceText, firstButton, hikeItem, divider, durationText, titleText, secondButton,
          shareButton, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params,
    // while the return value stays the layout's root, which is what bind needs.
    View root = inflater.inflate(R.layout.hike_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
