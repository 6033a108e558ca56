/*
 * Supplies the search screen's tab pages to ViewPager2 by position, with a fixed page count of
 * two.
 */
package org.velvetec.android.ui.search;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import org.velvetec.android.ui.misc.VersionFragment;

/**
 * Adapter for tabs on the search screen.
 */
public class SearchPagerAdapter extends FragmentStateAdapter {

    /**
     * Constructor with lifecycle.
     *
     * @param fragmentManager fragmentManager
     * @param lifecycle lifecycle
     */
    public SearchPagerAdapter(final FragmentManager fragmentManager, final Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(final int position) {
        // Positions 0 and 1 map to the two tabs; the VersionFragment branch is reached only for
        // other positions.
        switch (position) {
            case 0:
                return new SearchFragment();
            case 1:
                return new SearchFormFragment();
            default:
                return new VersionFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Two pages, matching the two titles SearchTabsFragment indexes by position; a higher
        // count would overrun that array.
        return 2;
    }

}
