/*
 * Component entry point that injects an OnBoardingTabsFragment's fields.
 */
package org.velvetec.android.ui.onboarding;

public interface OnBoardingTabsFragmentInjector {
    void injectOnBoardingTabsFragment(OnBoardingTabsFragment onBoardingTabsFragment);
}
