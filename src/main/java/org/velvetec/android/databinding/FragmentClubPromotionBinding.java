/*
 * Holds typed references to the club promotion screen's views. bind looks up each required child
 * of an already inflated root by id and returns a binding only when all eight are found. Otherwise
 * it throws an exception that names the first id it could not find. The fields are final and set
 * once by the private constructor, so a binding keeps pointing to the same views. getRoot returns
 * the root FrameLayout.
 */
package org.velvetec.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import org.velvetec.android.R;

/**
 * A view binding class for the fragment_club_promotion.xml layout file (the club promotion screen).
 */
public final class FragmentClubPromotionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final MaterialButton backBtn;

  @NonNull
  public final MaterialButton closeBtn;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialButton buyYearlyBtn;

  @NonNull
  public final MaterialButton buyMonthlyBtn;

  @NonNull
  public final MaterialButton subscribeBtn;

  /**
   * Private, so bind is the only way to create a binding, which means every field has been checked
   * as non-null.
   */
  private FragmentClubPromotionBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgImage,
      @NonNull MaterialButton backBtn, @NonNull MaterialButton closeBtn, @NonNull ViewPager2 viewPager,
      @NonNull TabLayout tabLayout, @NonNull MaterialButton buyYearlyBtn,
      @NonNull MaterialButton buyMonthlyBtn, @NonNull MaterialButton subscribeBtn) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.backBtn = backBtn;
    this.closeBtn = closeBtn;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.buyYearlyBtn = buyYearlyBtn;
    this.buyMonthlyBtn = buyMonthlyBtn;
    this.subscribeBtn = subscribeBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubPromotionBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this labeled block and skips the return, reaching the throw with id still
    // holding the id of the view that was not found.
    missingId: {
      // The order of the lookups decides which id is reported. If both the background image and
      // the back button are missing, only the image's id appears in the message.
      id = R.id.club_promotion_bg_image;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.club_promotion_back_btn;
      MaterialButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.club_promotion_close_btn;
      MaterialButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.club_promotion_view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.club_promotion_tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.club_promotion_buy_yearly_btn;
      MaterialButton buyYearlyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyYearlyBtn == null) {
        break missingId;
      }

      id = R.id.club_promotion_buy_monthly_btn;
      MaterialButton buyMonthlyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyMonthlyBtn == null) {
        break missingId;
      }

      id = R.id.club_promotion_subscribe_btn;
      MaterialButton subscribeBtn = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBtn == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, so a root of any other type fails here with a
      // ClassCastException even when all the children were found.
      return new FragmentClubPromotionBinding((FrameLayout) rootView, bgImage, backBtn, closeBtn,
          viewPager, tabLayout, buyYearlyBtn, buyMonthlyBtn, subscribeBtn);
    }
    // Turns the numeric id into its full resource name, so the message names the view rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
