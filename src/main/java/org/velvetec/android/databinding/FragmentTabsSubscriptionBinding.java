/*
 * Wraps the inflated subscription-tabs layout and keeps direct references to its register button,
 * pager, tab strip, two tab items and not-logged text view, so callers avoid repeated lookups. An
 * instance comes from inflate, which builds the layout and then delegates to bind, or from bind on
 * a view that was already inflated elsewhere. Both paths end in the private constructor, which
 * only stores the references. Every reference is final and is checked for null once, at bind time,
 * so later code can use the fields without null checks.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import org.velvetec.android.R;

/**
 * The fragment containing subscriptions tabs (shop, details of current sub)
 */
public final class FragmentTabsSubscriptionBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so the layout's top element has to be one or
   * a ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSubscriptionsTabsRegister;

  @NonNull
  public final ViewPager2 pagerSubscriptions;

  @NonNull
  public final TabItem tabDetailsSubscription;

  @NonNull
  public final TabItem tabShop;

  @NonNull
  public final TabLayout tabsSubscription;

  @NonNull
  public final TextView textViewSubscriptionsTabsNotLogged;

  private FragmentTabsSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSubscriptionsTabsRegister, @NonNull ViewPager2 pagerSubscriptions,
      @NonNull TabItem tabDetailsSubscription, @NonNull TabItem tabShop,
      @NonNull TabLayout tabsSubscription, @NonNull TextView textViewSubscriptionsTabsNotLogged) {
    this.rootView = rootView;
    this.buttonSubscriptionsTabsRegister = buttonSubscriptionsTabsRegister;
    this.pagerSubscriptions = pagerSubscriptions;
    this.tabDetailsSubscription = tabDetailsSubscription;
    this.tabShop = tabShop;
    this.tabsSubscription = tabsSubscription;
    this.textViewSubscriptionsTabsNotLogged = textViewSubscriptionsTabsNotLogged;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabsSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // anywhere; the caller adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabsSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root receives layout params that fit that
    // container. Attaching is always left to the addView call below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tabs_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabsSubscriptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each lookup sets id before it searches, so when a break leaves this labeled block, id still
    // holds the ID that failed. Lookups run in a fixed order: if both the pager and tab_shop were
    // absent, the message would name only pager_subscriptions.
    missingId: {
      id = R.id.button_subscriptionsTabs_register;
      Button buttonSubscriptionsTabsRegister = rootView.findViewById(id);
      if (buttonSubscriptionsTabsRegister == null) {
        break missingId;
      }

      id = R.id.pager_subscriptions;
      ViewPager2 pagerSubscriptions = rootView.findViewById(id);
      if (pagerSubscriptions == null) {
        break missingId;
      }

      id = R.id.tab_details_subscription;
      TabItem tabDetailsSubscription = rootView.findViewById(id);
      if (tabDetailsSubscription == null) {
        break missingId;
      }

      id = R.id.tab_shop;
      TabItem tabShop = rootView.findViewById(id);
      if (tabShop == null) {
        break missingId;
      }

      id = R.id.tabs_subscription;
      TabLayout tabsSubscription = rootView.findViewById(id);
      if (tabsSubscription == null) {
        break missingId;
      }

      id = R.id.textView_subscriptionsTabs_notLogged;
      TextView textViewSubscriptionsTabsNotLogged = rootView.findViewById(id);
      if (textViewSubscriptionsTabsNotLogged == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new FragmentTabsSubscriptionBinding((LinearLayout) rootView,
          buttonSubscriptionsTabsRegister, pagerSubscriptions, tabDetailsSubscription, tabShop,
          tabsSubscription, textViewSubscriptionsTabsNotLogged);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
