/*
 * Holds typed references to the views of the barrier_card layout, whose root is a CardView.
 * inflate builds the layout and passes its root to bind. bind looks up each required child by id
 * in a fixed order, then either returns a binding that holds all of them or throws, naming the
 * first id it could not find. Every field is final and set once in the private constructor, so a
 * binding keeps the views that were found when bind ran.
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
import androidx.constraintlayout.widget.Barrier;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.velvetec.android.R;

public final class BarrierCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final TextView labelOne;

  /**
   * Not a child view: bind sets this from the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  private BarrierCardBinding(@NonNull final CardView rootView, @NonNull final Barrier barrier,
      @NonNull final ImageView imageOne, @NonNull final TextView labelOne,
      @NonNull final CardView cardView, @NonNull final ImageView imageTwo,
      @NonNull final TextView labelTwo, @NonNull final TextView labelThree) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.imageOne = imageOne;
    this.labelOne = labelOne;
    this.cardView = cardView;
    this.imageTwo = imageTwo;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BarrierCardBinding bind(@NonNull final View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the id that failed; a full pass returns from inside the block, so the code after it runs
    // only on a miss.
    missingId: {
      id = R.id.barrier;
      final Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.image_one;
      final ImageView imageOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.label_one;
      final TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      // The root is cast instead of looked up because findChildViewById searches only below the
      // view it is given. A root that is not a CardView throws ClassCastException here, before
      // imageTwo, labelTwo and labelThree are checked.
      final CardView cardView = (CardView) rootView;

      id = R.id.image_two_2;
      final ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.label_two;
      final TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.label_three;
      final TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      return new BarrierCardBinding((CardView) rootView, barrier, imageOne, labelOne, cardView,
          imageTwo, labelTwo, labelThree);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BarrierCardBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view. Attaching is then done by addView, so parent must be non-null whenever
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.barrier_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
