/*
 * Binds the tile_grid layout, whose root is a ConstraintLayout holding seven TileInfoItem views, a
 * CardView and one plain View. bind finds each of these nine children by id in a fixed order and
 * stops at the first one missing, throwing with that id's name. inflate inflates the layout and
 * delegates to bind. Each field is final, so the binding holds the views found at bind time and
 * does not track later changes to the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.velvetec.android.ui.map.grid.TileInfoItem;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.velvetec.android.R;

public final class TileGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The seven tile fields map to ids tile_one through tile_seven, which bind looks up in number
   * order, with the card and the divider checked between them.
   */
  @NonNull
  public final TileInfoItem tileOne;

  @NonNull
  public final TileInfoItem tileTwo;

  @NonNull
  public final TileInfoItem tileThree;

  @NonNull
  public final TileInfoItem tileFour;

  /**
   * Unlike a card that is the layout root, this one is a child found by R.id.cardView, so its
   * lookup can fail and break.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TileInfoItem tileFive;

  @NonNull
  public final TileInfoItem tileSix;

  /**
   * Typed as plain View, so any view type carrying R.id.label satisfies bind; the field name does
   * not match that id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TileInfoItem tileSeven;

  private TileGridBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TileInfoItem tileOne, @NonNull final TileInfoItem tileTwo,
      @NonNull final TileInfoItem tileThree, @NonNull final TileInfoItem tileFour,
      @NonNull final CardView cardView, @NonNull final TileInfoItem tileFive,
      @NonNull final TileInfoItem tileSix, @NonNull final View divider,
      @NonNull final TileInfoItem tileSeven) {
    this.rootView = rootView;
    this.tileOne = tileOne;
    this.tileTwo = tileTwo;
    this.tileThree = tileThree;
    this.tileFour = tileFour;
    this.cardView = cardView;
    this.tileFive = tileFive;
    this.tileSix = tileSix;
    this.divider = divider;
    this.tileSeven = tileSeven;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TileGridBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Each step sets id before the lookup, so a break at any step leaves id holding the id that
      // failed.
      id = R.id.tile_one;
      final TileInfoItem tileOne = (TileInfoItem) ViewBindings.findChildViewById(rootView, id);
      if (tileOne == null) {
        break missingId;
      }

      id = R.id.tile_two;
      final TileInfoItem tileTwo = (TileInfoItem) ViewBindings.findChildViewById(rootView, id);
      if (tileTwo == null) {
        break missingId;
      }

      id = R.id.tile_three;
      final TileInfoItem tileThree = (TileInfoItem) ViewBindings.findChildViewById(rootView, id);
      if (tileThree == null) {
        break missingId;
      }

      id = R.id.tile_four;
      final TileInfoItem tileFour = (TileInfoItem) ViewBindings.findChildViewById(rootView, id);
      if (tileFour == null) {
        break missingId;
      }

      id = R.id.cardView;
      final CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tile_five;
      final TileInfoItem tileFive = (TileInfoItem) ViewBindings.findChildViewById(rootView, id);
      if (tileFive == null) {
        break missingId;
      }

      id = R.id.tile_six;
      final TileInfoItem tileSix = (TileInfoItem) ViewBindings.findChildViewById(rootView, id);
      if (tileSix == null) {
        break missingId;
      }

      id = R.id.label;
      // No cast is needed because the field is a plain View; only a null result can make this step
      // fail.
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tile_seven;
      final TileInfoItem tileSeven = (TileInfoItem) ViewBindings.findChildViewById(rootView, id);
      if (tileSeven == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root comes after all nine children are found, so a wrong
      // root type throws ClassCastException instead of the missing-view exception.
      return new TileGridBinding((ConstraintLayout) rootView, tileOne, tileTwo, tileThree, tileFour,
          cardView, tileFive, tileSix, divider, tileSeven);
    }
    // Reached only through a break. Example: a null tileSix leaves id at R.id.tile_six.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TileGridBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater gets parent only for layout params. The view is attached by addView, which
    // needs a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.tile_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
