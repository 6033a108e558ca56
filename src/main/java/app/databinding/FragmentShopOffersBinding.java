/*
 * Gives the shop screen typed access to its scroll container, its top and bottom images and its
 * subscription buttons view. inflate builds the layout unattached, optionally adds it to the
 * parent and hands the root to bind. bind checks the four ids in order and either builds the
 * binding or throws, naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.velvetec.android.R;
import org.velvetec.android.ui.subscription.SubscriptionButtonsView;

/**
 * A view binding class for the fragment_shop_offers.xml layout file (the shop tab).
 */
public final class FragmentShopOffersBinding implements ViewBinding {
  /**
   * Root frame returned by getRoot; it is typed FrameLayout because bind casts the root to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final SubscriptionButtonsView subscriptionButtonsView;

  private FragmentShopOffersBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView scrollView,
      @NonNull ImageView topImage, @NonNull ImageView bottomImage,
      @NonNull SubscriptionButtonsView subscriptionButtonsView) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.topImage = topImage;
    this.bottomImage = bottomImage;
    this.subscriptionButtonsView = subscriptionButtonsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here keeps parent only as a source of layout params; addView below does
    // the attaching, and a null parent with the flag true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_shop_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopOffersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource ids carry a shop_ prefix that the field names drop, so renaming a view in the
      // XML means updating these lookups, not the fields.
      id = R.id.shop_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shop_top_image;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.shop_bottom_image;
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.shop_subscription_buttons;
      SubscriptionButtonsView subscriptionButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionButtonsView == null) {
        break missingId;
      }

      return new FragmentShopOffersBinding((FrameLayout) rootView, scrollView, topImage, bottomImage,
          subscriptionButtonsView);
    }
    // Reached only through a break, with id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
