/*
 * Binds the shop_line layout, a CardView root holding a material button, an image and a
 * NewShopLineView. inflate builds the tree and calls bind. bind finds the three children by id and
 * builds the binding, or throws a NullPointerException naming the first id not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.velvetec.android.ui.subscription.shop.NewShopLineView;
import org.velvetec.android.R;

public final class ShopLineBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final NewShopLineView shopLine;

  /**
   * Receives the children in lookup order and stores each one in the final field of the same name.
   */
  private ShopLineBinding(@NonNull CardView rootView, @NonNull MaterialButton actionButton,
      @NonNull ImageView image, @NonNull NewShopLineView shopLine) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.image = image;
    this.shopLine = shopLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so layout params come from parent. If
    // attachToParent is true and parent is null, addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.shop_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopLineBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // If action_button_2 is present but image_2 is missing, the shop_line lookup never runs and
    // the message names image_2.
    missingId: {
      id = R.id.action_button_2;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.image_2;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.shop_line;
      NewShopLineView shopLine = ViewBindings.findChildViewById(rootView, id);
      if (shopLine == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root view is a CardView.
      return new ShopLineBinding((CardView) rootView, actionButton, image, shopLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
