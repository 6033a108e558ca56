package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.velvetec.android.R;

/**
 * Simple view binding implementation.
 */
public final class StatsCardBinding implements ViewBinding {
  /**
   * Views of R.layout.stats_card. rootView and cardView are the same CardView object, so getRoot()
   * and cardView refer to one view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueThree;

  @NonNull
  public final TextView valueTwo;

  private StatsCardBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconFive,
      @NonNull ImageView iconFour, @NonNull ImageView iconOne, @NonNull ImageView iconThree,
      @NonNull ImageView iconTwo, @NonNull LinearLayout rowFour, @NonNull LinearLayout rowOne,
      @NonNull LinearLayout rowThree, @NonNull LinearLayout rowTwo, @NonNull TextView valueOne,
      @NonNull TextView valueThree, @NonNull TextView valueTwo) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.iconFive = iconFive;
    this.iconFour = iconFour;
    this.iconOne = iconOne;
    this.iconThree = iconThree;
    this.iconTwo = iconTwo;
    this.rowFour = rowFour;
    this.rowOne = rowOne;
    this.rowThree = rowThree;
    this.rowTwo = rowTwo;
    this.valueOne = valueOne;
    this.valueThree = valueThree;
    this.valueTwo = valueTwo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Checks icons, rows and values in an interleaved order. id is updated before every lookup, so a
   * miss reports the right resource name. Five icons, four rows and three values are bound, and
   * each of them is required.
   */
  @NonNull
  public static StatsCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_five;
      ImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = R.id.icon_four;
      ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.icon_one;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.icon_three;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.icon_two;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.row_four;
      LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = R.id.value_one;
      TextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = R.id.row_one;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.value_three;
      TextView valueThree = ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      id = R.id.row_three;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = R.id.value_two;
      TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = R.id.row_two;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      // The root view itself is exposed as the card view.
      CardView cardView = (CardView) rootView;

      // content_layout is looked up after the root cast. A root of the wrong type therefore fails
      // with ClassCastException before a missing content_layout would be reported.
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // cardView is not found by id, because findChildViewById searches only children. It comes
      // from casting the root and is passed twice, as rootView and as cardView.
      return new StatsCardBinding(cardView, cardView, contentLayout, iconFive, iconFour,
          iconOne, iconThree, iconTwo, rowFour, rowOne, rowThree, rowTwo, valueOne, valueThree,
          valueTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static StatsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stats_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
