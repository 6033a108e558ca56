package org.velvetec.android.ui.details;

import org.velvetec.android.R;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import org.velvetec.android.components.fragments.VelvetecFragment;

/**
 * Fixed tabs: position 0 is the map, 1 the description and 2 the reviews.
 */
public final class HikeDetailsPagerAdapter
    extends FragmentStateAdapter
{
    private final VelvetecFragment[] fragmentCache;

    public HikeDetailsPagerAdapter(Fragment fragment)
    {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // getItemCount runs inside the constructor, so it must not depend on fields that are set
        // afterwards.
        this.fragmentCache = new VelvetecFragment[getItemCount()];
    }

    /**
     * Each position keeps the first fragment created for it and returns that same instance later.
     * Positions outside 0..2 throw.
     */
    @Override
    public Fragment createFragment(int i)
    {
        VelvetecFragment velvetecFragment2;
        VelvetecFragment[] velvetecFragmentArr = fragmentCache;
        VelvetecFragment velvetecFragment = velvetecFragmentArr[i];
        if (velvetecFragment == null) {
            if (i == 0) {
                velvetecFragment2 = new HikeMapFragment();
            } else if (i == 1) {
                velvetecFragment2 = new HikeDescriptionFragment();
            } else if (i == 2) {
                velvetecFragment2 = new HikeReviewsFragment();
            } else {
                throw new RuntimeException("Invalid position");
            }
            velvetecFragmentArr[i] = velvetecFragment2;
        }
        VelvetecFragment velvetecFragment3 = fragmentCache[i];
        Intrinsics.checkNotNull(velvetecFragment3);
        return velvetecFragment3;
    }

    /**
     * Icons and titles must follow the same position order as createFragment.
     */
    public final int getIconRes(int position)
    {
        if (position == 0) {
            return R.drawable.ic_tab_map;
        }
        if (position == 1) {
            return R.drawable.ic_tab_description;
        }
        if (position == 2) {
            return R.drawable.ic_tab_reviews;
        }
        throw new RuntimeException("Invalid position");
    }

    public final String getTitle(Context context, int i)
    {
        Intrinsics.checkNotNullParameter(context, "context");
        int titleRes;
        if (i == 0) {
            titleRes = R.string.hike_tab_map;
        } else if (i == 1) {
            titleRes = R.string.hike_tab_description;
        } else if (i == 2) {
            titleRes = R.string.hike_tab_reviews;
        } else {
            throw new RuntimeException("Invalid position");
        }
        return context.getString(titleRes);
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
