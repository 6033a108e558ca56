/*
 * Supplies a ViewPager2 with one OnBoardingFragment per OnBoardingTab, in enum order, and tells
 * each page which tab it shows.
 */
package org.velvetec.android.ui.onboarding;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class OnBoardingPagerAdapter extends FragmentStateAdapter {
    public OnBoardingPagerAdapter(OnBoardingTabsFragment onBoardingTabsFragment) {
        super(onBoardingTabsFragment);
        Intrinsics.checkNotNullParameter(onBoardingTabsFragment, "onBoardingTabsFragment");
    }

    @Override
    public Fragment createFragment(int position) {
        // The position is used as the enum ordinal. An out-of-range index such as 7 gives null
        // here and falls back to WELCOME instead of throwing.
        OnBoardingTabsFragment.OnBoardingTab tab = ArraysKt.getOrNull(OnBoardingTabsFragment.OnBoardingTab.values(), position);
        OnBoardingTabsFragment.OnBoardingTab onBoardingTab = tab == null ? OnBoardingTabsFragment.OnBoardingTab.WELCOME : tab;
        OnBoardingFragment onBoardingFragment = new OnBoardingFragment();
        onBoardingFragment.setCurrentTab(onBoardingTab);
        return onBoardingFragment;
    }

    @Override
    public int getItemCount() {
        // One page per constant, four in all, so page positions and ordinals line up for
        // getCurrentTab and goToNextTab.
        return OnBoardingTabsFragment.OnBoardingTab.values().length;
    }
}
