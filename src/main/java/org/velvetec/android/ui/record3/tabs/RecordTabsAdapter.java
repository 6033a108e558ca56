/*
 * Feeds a ViewPager2 with three tabs (map, hike description and reviews), each with a matching
 * icon and title per position. createFragment keeps every fragment it creates in an array, so
 * getFragment can later reach the same instance. Until the pager has asked for a position,
 * getFragment returns null for it.
 */
package org.velvetec.android.ui.record3.tabs;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import org.velvetec.android.R;
import org.velvetec.android.components.fragments.VelvetecFragment;
import org.velvetec.android.ui.details.HikeDescriptionFragment;
import org.velvetec.android.ui.details.HikeReviewsFragment;

public final class RecordTabsAdapter extends FragmentStateAdapter {

    private final VelvetecFragment[] fragments;

    public RecordTabsAdapter(final Fragment fragment) {
        super(fragment);
        // Sized from getItemCount, so the cache always has one slot per tab.
        fragments = new VelvetecFragment[getItemCount()];
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        // Reuses the cached fragment when the pager asks for the same position again, instead of
        // building a new one.
        if (fragments[position] == null) {
            fragments[position] = switch (position) {
                case 0 -> new RecordMapFragment3();
                case 1 -> new HikeDescriptionFragment();
                case 2 -> new HikeReviewsFragment();
                default -> throw new RuntimeException("Invalid position");
            };
        }

        return fragments[position];
    }

    @Nullable
    public VelvetecFragment getFragment(int position) {
        return fragments[position];
    }

    public int getTabIconRes(int position) {
        return switch (position) {
            case 0 -> R.drawable.ic_tab_map;
            case 1 -> R.drawable.ic_tab_description;
            case 2 -> R.drawable.ic_tab_reviews;
            // Positions outside 0 to 2 throw here and in getTabTitle.
            default -> throw new RuntimeException("Invalid position");
        };
    }

    public String getTabTitle(Context context, int position) {
        int titleRes = switch (position) {
            case 0 -> R.string.hike_tab_map;
            case 1 -> R.string.hike_tab_description;
            case 2 -> R.string.hike_tab_reviews;
            default -> throw new RuntimeException("Invalid position");
        };
        return context.getString(titleRes);
    }
}
