/*
 * Tracks onboarding progress for OnBoardingTabsFragment: which tabs the user has already tried,
 * and whether each tab's requirement is met right now. Completion is read from live system state
 * on every call rather than stored, so a permission granted outside the app is picked up on the
 * next check.
 */
package org.velvetec.android.ui.onboarding;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import app.export.DeviceUtils;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.BaseViewModel;

public final class OnBoardingViewModel extends BaseViewModel {
    public OnBoardingViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * Tabs whose action has been tried; selectTab keeps it free of duplicates, and nothing removes
     * entries.
     */
    private final ArrayList<OnBoardingTabsFragment.OnBoardingTab> selectedTabs = new ArrayList<>();

    public final boolean isTabSelected(OnBoardingTabsFragment.OnBoardingTab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        return this.selectedTabs.contains(tab);
    }

    /**
     * WELCOME always counts as complete, so performTabAction advances past it without running any
     * action.
     */
    public final boolean isTabCompleted(OnBoardingTabsFragment.OnBoardingTab tab) {
        boolean z;
        Intrinsics.checkNotNullParameter(tab, "tab");
        switch (tab) {
            case WELCOME:
                z = true;
                break;
            case BATTERY:
                z = DeviceUtils.isBatteryOptimizationIgnored(getApplication());
                break;
            case NOTIFICATIONS:
                // the notification permission only exists from API 33 on
                if (Build.VERSION.SDK_INT >= 33) {
                    z = ContextCompat.checkSelfPermission(getApplication(), "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED;
                    break;
                } else {
                    z = true;
                    break;
                }
            case PERMISSIONS:
                z = ContextCompat.checkSelfPermission(getApplication(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return z;
    }

    public final void selectTab(OnBoardingTabsFragment.OnBoardingTab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        // The contains check keeps at most one entry per tab, so repeated selectTab calls have no
        // further effect.
        if (!this.selectedTabs.contains(tab)) {
            this.selectedTabs.add(tab);
        }
    }
}
