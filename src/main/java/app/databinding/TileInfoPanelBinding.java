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
 * Holds the views of tile_info_panel: two cards, an icon, three texts and five tiles. All of them
 * are required.
 */
public final class TileInfoPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardOne;

  @NonNull
  public final MaterialCardView cardTwo;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TileInfoItem tileOne;

  @NonNull
  public final TileInfoItem tileTwo;

  @NonNull
  public final TileInfoItem tileThree;

  @NonNull
  public final TileInfoItem tileFour;

  @NonNull
  public final TileInfoItem tileFive;

  /**
   * Parameter order follows the lookup order in bind, not the field order. Five TileInfoItem and
   * three TextView parameters share types, so a swapped argument still compiles and binds the
   * wrong view.
   */
  private TileInfoPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TileInfoItem tileOne, @NonNull TileInfoItem tileTwo,
      @NonNull MaterialCardView cardOne, @NonNull MaterialCardView cardTwo,
      @NonNull ImageView icon, @NonNull TextView subtitleText, @NonNull TileInfoItem tileThree,
      @NonNull TileInfoItem tileFour, @NonNull TextView titleText, @NonNull TileInfoItem tileFive,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.footerText = footerText;
    this.tileOne = tileOne;
    this.tileTwo = tileTwo;
    this.tileThree = tileThree;
    this.tileFour = tileFour;
    this.tileFive = tileFive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TileInfoPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so parent only supplies layout params. parent must
    // be non-null when attachToParent is true.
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
      id = R.id.tile_one;
      // ViewBindings.findChildViewById searches only below the root. A root that itself carried
      // this ID would not match.
      TileInfoItem tileOne = ViewBindings.findChildViewById(rootView, id);
      if (tileOne == null) {
        break missingId;
      }

      id = R.id.tile_two;
      TileInfoItem tileTwo = ViewBindings.findChildViewById(rootView, id);
      if (tileTwo == null) {
        break missingId;
      }

      id = R.id.card_one;
      MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.card_two;
      MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tile_three;
      TileInfoItem tileThree = ViewBindings.findChildViewById(rootView, id);
      if (tileThree == null) {
        break missingId;
      }

      id = R.id.tile_four;
      TileInfoItem tileFour = ViewBindings.findChildViewById(rootView, id);
      if (tileFour == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tile_five;
      TileInfoItem tileFive = ViewBindings.findChildViewById(rootView, id);
      if (tileFive == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups found a view. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new TileInfoPanelBinding((ConstraintLayout) rootView, tileOne, tileTwo, cardOne,
          cardTwo, icon, subtitleText, tileThree, tileFour, titleText, tileFive, footerText);
    }
    // id still holds the lookup that failed, so the message names that view. For example, it names
    // the tile_three entry when only that tile is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
