/*
 * Supplies the pages of the results tabs. getItem creates a new list fragment at position 0, a map
 * fragment at 1 and a HomeFragment at any other position. The tab count and the titles come from
 * the caller.
 */
package org.velvetec.android.ui.search.results;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import org.velvetec.android.ui.misc.HomeFragment;

public class SearchResultsTabsPagerAdapter extends FragmentPagerAdapter {
    private final int numOfTabs;
    private final String[] tabTitles;

    public SearchResultsTabsPagerAdapter(FragmentManager fragmentManager, int numOfTabs, String[] tabTitles) {
        // With this behavior only the visible page is resumed; the other pages stop at STARTED.
        super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.numOfTabs = numOfTabs;
        this.tabTitles = tabTitles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // tabTitles needs at least numOfTabs entries, or a title lookup throws
        // ArrayIndexOutOfBoundsException.
        return tabTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new SearchResultsFragment();
            case 1:
                return new SearchResultsMapFragment();
            default:
                return new HomeFragment();
        }
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }
}
