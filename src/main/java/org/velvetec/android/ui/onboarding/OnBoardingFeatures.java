/*
 * Onboarding feature switch whose isEnabled returns true unconditionally.
 */
package org.velvetec.android.ui.onboarding;

public final class OnBoardingFeatures {
    public static boolean isEnabled() {
        return true;
    }
}
