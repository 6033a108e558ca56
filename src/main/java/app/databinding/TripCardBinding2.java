/*
 * Binds the trip_card_2 layout, a MaterialCardView root holding a Barrier, an ImageView and ten
 * TextViews. inflate creates the tree and passes it to bind, which looks up all twelve children by
 * id in a fixed order. The first lookup that returns null ends the search, and its id is reported
 * in a NullPointerException. Otherwise the private constructor stores the views in final public
 * fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import org.velvetec.android.R;

public final class TripCardBinding2 implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A ConstraintLayout helper; it is still a required child, so its absence makes bind fail like
   * any other missing view.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView value;

  /**
   * Ten of the parameters are TextViews, so the argument order in bind is all that links each view
   * to its field. A swap compiles and silently mislabels views.
   */
  private TripCardBinding2(@NonNull MaterialCardView rootView, @NonNull Barrier barrier,
      @NonNull TextView address, @NonNull TextView amount, @NonNull TextView count,
      @NonNull ImageView icon, @NonNull TextView date, @NonNull TextView distance,
      @NonNull TextView duration, @NonNull TextView label, @NonNull TextView status,
      @NonNull TextView subtitle, @NonNull TextView value) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.address = address;
    this.amount = amount;
    this.count = count;
    this.date = date;
    this.distance = distance;
    this.duration = duration;
    this.icon = icon;
    this.label = label;
    this.status = status;
    this.subtitle = subtitle;
    this.value = value;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TripCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives the root its layout params; the root is attached only below, and only on
    // request.
    View root = inflater.inflate(R.layout.trip_card_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripCardBinding2 bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Fields are named apart from their ids: address reads hint_text, amount reads heading, count
    // reads value, date reads caption, distance reads note, status reads extra and value reads
    // total.
    missingId: {
      id = R.id.start_barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.value;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      // A view found under R.id.icon that is not an ImageView throws ClassCastException at this
      // assignment, because the generic lookup's result is cast to the local's type.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.note;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.label_2;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.extra;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.subtitle_2;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.total;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException after all
      // twelve children were found.
      return new TripCardBinding2((MaterialCardView) rootView, barrier, address, amount, count,
          icon, date, distance, duration, label, status, subtitle, value);
    }
    // id holds the first failed lookup; for example, a missing duration view gives a message
    // ending in id/duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
