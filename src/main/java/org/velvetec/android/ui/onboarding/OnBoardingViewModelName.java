package org.velvetec.android.ui.onboarding;

/**
 * Holds the same class name string as OnBoardingViewModelNameAlt.
 */
public final class OnBoardingViewModelName {
    /**
     * Lookup key naming the view model class as it is in the build.
     */
    public static String viewModelClassName = "org.velvetec.android.ui.onboarding.m";
}
