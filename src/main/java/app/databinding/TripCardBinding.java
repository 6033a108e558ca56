/*
 * Binds a FrameLayout root holding a CardView, a constraint Barrier, an ImageView and three
 * TextViews. inflate creates the layout detached, adds it to parent on request, and calls bind.
 * bind looks up six ids in a fixed order and throws a NullPointerException naming the first one
 * not found. The root is cast to FrameLayout only after all six lookups succeed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;

import org.velvetec.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TripCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The barrier is a required lookup just like the visible views, so removing it from the layout
   * makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * Parameter order follows the lookups, not the field declarations. The three TextViews share a
   * type, so mixing up primaryText, secondaryText and durationText would compile silently.
   */
  private TripCardBinding(@NonNull FrameLayout rootView, @NonNull Barrier barrier,
      @NonNull CardView card, @NonNull ImageView image, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, @NonNull TextView durationText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.card = card;
    this.image = image;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.durationText = durationText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params unless attachToParent is true. In that case parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.trip_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // barrier is checked first. If it and card are both missing, the error names barrier.
      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.icon;
      // image is read from R.id.icon and primaryText from R.id.title, so these field names do not
      // match their ids.
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all six children
      // were found.
      return new TripCardBinding((FrameLayout) rootView, barrier, card, image, primaryText,
          secondaryText, durationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
