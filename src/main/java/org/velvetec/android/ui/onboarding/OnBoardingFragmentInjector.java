/*
 * Component entry point that injects an OnBoardingFragment's fields.
 */
package org.velvetec.android.ui.onboarding;

public interface OnBoardingFragmentInjector {
    void injectOnBoardingFragment(OnBoardingFragment onBoardingFragment);
}
