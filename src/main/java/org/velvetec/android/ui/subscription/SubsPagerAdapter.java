package org.velvetec.android.ui.subscription;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import org.velvetec.android.ui.subscription.orders.OrdersFragment;
import org.velvetec.android.ui.subscription.shop.ShopFragment;

/**
 * Pages of the older SubscriptionTabsFragment, in its tab order: the recap of the user's orders,
 * then the shop.
 */
public class SubsPagerAdapter extends FragmentStateAdapter {

    public SubsPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return position == 0 ? new OrdersFragment() : new ShopFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
