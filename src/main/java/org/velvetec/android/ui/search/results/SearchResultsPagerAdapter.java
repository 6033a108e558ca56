/*
 * Supplies the pages for the search results ViewPager: a new list fragment at position 0, a new
 * map fragment at 1 and a VersionFragment for any other position, with titles read from the given
 * array.
 */
package org.velvetec.android.ui.search.results;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import org.velvetec.android.ui.misc.VersionFragment;
import org.velvetec.android.ui.search.results.list.SearchResultsFragmentNew;

public final class SearchResultsPagerAdapter extends FragmentPagerAdapter {
    private final int tabCount;
    private final String[] tabTitles;

    public SearchResultsPagerAdapter(FragmentManager fragmentManager, int i, String[] tabTitles) {
        super(fragmentManager, 1);
        // The page count comes from the caller; getPageTitle indexes tabTitles directly, so the
        // count must not exceed the array's length.
        this.tabCount = i;
        this.tabTitles = tabTitles;
    }

    @Override
    public int getCount() {
        return this.tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new SearchResultsFragmentNew();
            case 1:
                return new SearchResultsMapFragment();
            default:
                return new VersionFragment();
        }
    }

    @Override
    public String getPageTitle(int position) {
        return tabTitles[position];
    }
}
