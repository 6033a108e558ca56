/*
 * Gives typed access to the stats_card layout: a CardView root containing a ConstraintLayout, five
 * ImageViews, four LinearLayout rows and three TextViews. bind looks up these thirteen children by
 * id, takes the root itself as the card, and throws on the first child that is missing. inflate
 * creates the layout and forwards its root to bind. rootView and cardView end up as the same
 * object, so getRoot() and cardView are interchangeable.
 */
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
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconStartImageView;

  @NonNull
  public final ImageView iconBottomImageView;

  /**
   * The numbered icons and labels are separate fields. bind fills icon1 from icon_1_image_view,
   * icon2 from icon_2_image_view and icon3 from icon_3_image_view.
   */
  @NonNull
  public final ImageView icon1ImageView;

  @NonNull
  public final ImageView icon3ImageView;

  @NonNull
  public final ImageView icon2ImageView;

  /**
   * Each of the four rows is bound to its own id, from row_one to row_four.
   */
  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final TextView label1TextView;

  @NonNull
  public final TextView label3TextView;

  @NonNull
  public final TextView label2TextView;

  /**
   * The constructor groups all rows before all labels, while bind interleaves them, so keep the
   * parameter list and the call in bind in step when adding a view.
   */
  private StatsCardBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconStartImageView,
      @NonNull ImageView iconBottomImageView, @NonNull ImageView icon1ImageView, @NonNull ImageView icon3ImageView,
      @NonNull ImageView icon2ImageView, @NonNull LinearLayout rowFour, @NonNull LinearLayout rowOne,
      @NonNull LinearLayout rowThree, @NonNull LinearLayout rowTwo, @NonNull TextView label1TextView,
      @NonNull TextView label3TextView, @NonNull TextView label2TextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.iconStartImageView = iconStartImageView;
    this.iconBottomImageView = iconBottomImageView;
    this.icon1ImageView = icon1ImageView;
    this.icon3ImageView = icon3ImageView;
    this.icon2ImageView = icon2ImageView;
    this.rowFour = rowFour;
    this.rowOne = rowOne;
    this.rowThree = rowThree;
    this.rowTwo = rowTwo;
    this.label1TextView = label1TextView;
    this.label3TextView = label3TextView;
    this.label2TextView = label2TextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsCardBinding bind(@NonNull View rootView) {
    int id;
    // After the five icons and row_four, lookups interleave labels and rows: label_1, row_one,
    // label_3, row_three, label_2, row_two. With label_2_text_view and row_one both absent,
    // row_one is reported because it is checked first.
    missingId: {
      id = R.id.icon_start_image_view;
      ImageView iconStartImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconStartImageView == null) {
        break missingId;
      }

      id = R.id.icon_bottom_image_view;
      ImageView iconBottomImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconBottomImageView == null) {
        break missingId;
      }

      id = R.id.icon_1_image_view;
      ImageView icon1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (icon1ImageView == null) {
        break missingId;
      }

      id = R.id.icon_3_image_view;
      ImageView icon3ImageView = ViewBindings.findChildViewById(rootView, id);
      if (icon3ImageView == null) {
        break missingId;
      }

      id = R.id.icon_2_image_view;
      ImageView icon2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (icon2ImageView == null) {
        break missingId;
      }

      id = R.id.row_four;
      LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = R.id.label_1_text_view;
      TextView label1TextView = ViewBindings.findChildViewById(rootView, id);
      if (label1TextView == null) {
        break missingId;
      }

      id = R.id.row_one;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.label_3_text_view;
      TextView label3TextView = ViewBindings.findChildViewById(rootView, id);
      if (label3TextView == null) {
        break missingId;
      }

      id = R.id.row_three;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = R.id.label_2_text_view;
      TextView label2TextView = ViewBindings.findChildViewById(rootView, id);
      if (label2TextView == null) {
        break missingId;
      }

      id = R.id.row_two;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      // The root view itself is exposed as the card view.
      CardView cardView = (CardView) rootView;

      // content_layout is checked only after the root cast above. A root that is not a CardView
      // therefore throws ClassCastException even if content_layout is also missing, while any
      // missing icon, row or label is reported before the cast runs.
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The single cast value fills both the rootView and cardView parameters. findChildViewById
      // searches only below the root, so the card cannot come from a lookup.
      return new StatsCardBinding(cardView, cardView, contentLayout, iconStartImageView, iconBottomImageView,
          icon1ImageView, icon3ImageView, icon2ImageView, rowFour, rowOne, rowThree, rowTwo, label1TextView, label3TextView,
          label2TextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StatsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind gets the CardView root itself because inflation never attaches; attaching, when
    // requested, is a separate addView.
    View root = inflater.inflate(R.layout.stats_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
