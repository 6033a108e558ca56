/*
 * Backs a tab pager with two caller-supplied lists, fragments and titles, which the adapter
 * changes in place; entry i of each list is page i. Pages can only be appended or dropped at the
 * end, and each change calls notifyDataSetChanged so the pager rebuilds.
 */
package org.velvetec.android.ui.hike;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class HikePagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final List<String> titles;


    public HikePagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        // Only the page on screen is moved to the resumed state; the other pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Acts only when position equals the current count, otherwise does nothing. With two pages,
     * add(2, …) makes three, and a repeated add(2, …) is ignored, so the same tab is added once.
     */
    public void add(int position, Fragment fragment, String title) {
        if(getCount() == position) {
            fragments.add(position, fragment);
            titles.add(position, title);
            notifyDataSetChanged();
        }
    }

    /**
     * Acts only on the last page: with three pages only remove(2) changes anything.
     */
    public void remove(int position) {
        if(getCount() == position + 1) {
            fragments.remove(position);
            titles.remove(position);
            notifyDataSetChanged();
        }
    }
}
