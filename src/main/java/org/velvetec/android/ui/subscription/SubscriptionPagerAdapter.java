/*
 * Builds the pages of the subscription pager: ShopFragment at position 0, RecapFragment at 1, and
 * VersionFragment for any other position.
 */
package org.velvetec.android.ui.subscription;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import org.velvetec.android.ui.misc.VersionFragment;

import recap.RecapFragment;

import ui.shop.ShopFragment;

public class SubscriptionPagerAdapter extends FragmentStateAdapter {
    public SubscriptionPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return new ShopFragment();
        }
        if (position == 1) {
            return new RecapFragment();
        }
        return new VersionFragment();
    }

    @Override
    public int getItemCount() {
        // The tab titles in SubscriptionsTabsFragment are indexed by position, so raising this
        // count needs a longer title array there.
        return 2;
    }
}
