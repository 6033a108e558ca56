/*
 * Binds tile_info_panel, a ConstraintLayout root, and exposes each of its eleven looked-up
 * children as a public final field. inflate builds the tree and calls bind. bind finds the
 * children by ID in an interleaved order: tiles 1 and 2, both cards, the direction image, waypoint
 * text, tiles 3 and 4, direction text, tile 5 and log text. It throws naming the first missing
 * one, and otherwise passes them to the constructor in that same order. The constructor stores
 * them into fields grouped by type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import org.velvetec.android.R;
import org.velvetec.android.ui.map.grid.TileInfoItem;

/**
 * Holds the views of tile_info_panel: two cards, an directionImageView, three texts and five tiles. All of them
 * are required.
 */
public final class TileInfoPanelBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot, typed as ConstraintLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card1;

  @NonNull
  public final MaterialCardView card2;

  @NonNull
  public final ImageView directionImageView;

  @NonNull
  public final TextView waypointTextView;

  @NonNull
  public final TextView directionTextView;

  @NonNull
  public final TextView logTextView;

  /**
   * Comes from R.id.tile_1. The five TileInfoItem fields map to tile_1 through tile_5 by their
   * digit, and a swap among them in the constructor call would still compile.
   */
  @NonNull
  public final TileInfoItem tile1;

  @NonNull
  public final TileInfoItem tile2;

  @NonNull
  public final TileInfoItem tile3;

  @NonNull
  public final TileInfoItem tile4;

  @NonNull
  public final TileInfoItem tile5;

  /**
   * The parameter order interleaves types to match bind's lookups. Five TileInfoItem, two
   * MaterialCardView and three TextView parameters share types, so only position decides which
   * view lands in which field.
   */
  private TileInfoPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TileInfoItem tile1, @NonNull TileInfoItem tile2,
      @NonNull MaterialCardView card1, @NonNull MaterialCardView card2,
      @NonNull ImageView directionImageView, @NonNull TextView waypointTextView, @NonNull TileInfoItem tile3,
      @NonNull TileInfoItem tile4, @NonNull TextView directionTextView, @NonNull TileInfoItem tile5,
      @NonNull TextView logTextView) {
    this.rootView = rootView;
    this.card1 = card1;
    this.card2 = card2;
    this.directionImageView = directionImageView;
    this.waypointTextView = waypointTextView;
    this.directionTextView = directionTextView;
    this.logTextView = logTextView;
    this.tile1 = tile1;
    this.tile2 = tile2;
    this.tile3 = tile3;
    this.tile4 = tile4;
    this.tile5 = tile5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TileInfoPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. The addView below attaches the
    // view on request, and for that parent must be non-null.
    View root = inflater.inflate(R.layout.tile_info_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TileInfoPanelBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tile_1;
      TileInfoItem tile1 = ViewBindings.findChildViewById(rootView, id);
      if (tile1 == null) {
        break missingId;
      }

      id = R.id.tile_2;
      TileInfoItem tile2 = ViewBindings.findChildViewById(rootView, id);
      if (tile2 == null) {
        break missingId;
      }

      // The cards are looked up after tiles 1 and 2 but before tiles 3 to 5, so a missing card_1
      // is reported even if tile_3 is also absent.
      id = R.id.card_1;
      MaterialCardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card_2;
      MaterialCardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.direction_image_view;
      ImageView directionImageView = ViewBindings.findChildViewById(rootView, id);
      if (directionImageView == null) {
        break missingId;
      }

      id = R.id.waypoint_text_view;
      TextView waypointTextView = ViewBindings.findChildViewById(rootView, id);
      if (waypointTextView == null) {
        break missingId;
      }

      id = R.id.tile_3;
      TileInfoItem tile3 = ViewBindings.findChildViewById(rootView, id);
      if (tile3 == null) {
        break missingId;
      }

      id = R.id.tile_4;
      TileInfoItem tile4 = ViewBindings.findChildViewById(rootView, id);
      if (tile4 == null) {
        break missingId;
      }

      // direction_text_view sits between tile_4 and tile_5 in the lookup order, so its local
      // becomes the ninth constructor argument after the root.
      id = R.id.direction_text_view;
      TextView directionTextView = ViewBindings.findChildViewById(rootView, id);
      if (directionTextView == null) {
        break missingId;
      }

      id = R.id.tile_5;
      TileInfoItem tile5 = ViewBindings.findChildViewById(rootView, id);
      if (tile5 == null) {
        break missingId;
      }

      id = R.id.log_text_view;
      TextView logTextView = ViewBindings.findChildViewById(rootView, id);
      if (logTextView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, once all eleven children are found.
      return new TileInfoPanelBinding((ConstraintLayout) rootView, tile1, tile2, card1,
          card2, directionImageView, waypointTextView, tile3, tile4, directionTextView, tile5, logTextView);
    }
    // For example, if everything up to tile_5 is found but log_text_view is not, id is
    // R.id.log_text_view and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
