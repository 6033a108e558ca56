/*
 * Runs the onboarding pager: four tabs, each explaining one requirement, with an action button
 * that opens a settings screen or asks for a permission. The back and action buttons go through
 * goToPreviousTab and performTabAction. performTabAction asks OnBoardingViewModel whether the tab
 * is already satisfied or was already tried, then either advances or starts the tab's action and
 * sets actionPerformed. When the user returns, onResume re-checks that tab and either advances or
 * marks it as tried, so the next press moves on. Stepping back from the first page, past the last,
 * or stopping the fragment records onboarding as passed.
 */
package org.velvetec.android.ui.onboarding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewpager2.widget.ViewPager2;


import app.chart.DateFormatter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegate;

import app.databinding.TabbedPagerBinding;

import app.export.AnalyticsHelper;
import app.export.AppPreferences;
import app.export.DeviceUtils;

import app.extensions.FirstFactoryProducer;
import app.extensions.FirstOwnerInitializer;
import app.extensions.FirstViewModelStoreProducer;
import app.extensions.SecondCreationExtrasProducer;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.logging.Logger;

import org.velvetec.android.R;
import org.velvetec.android.components.dialogs.ActionDialog;
import org.velvetec.android.components.dialogs.BaseDialog;
import org.velvetec.android.components.dialogs.EventDialog;
import org.velvetec.android.ui.activities.MainActivity;

public final class OnBoardingTabsFragment extends OnBoardingTabsFragmentBase {

    /**
     * Property key handed to bindingDelegate.getValue together with this fragment to fetch the
     * binding.
     */
    static final KProperty<?>[] bindingProperties = {Reflection.property1(new PropertyReference1Impl(OnBoardingTabsFragment.class, "binding", "getBinding()Lorg/velvetec/android/databinding/FragmentOnboardingTabsBinding;", 0))};

    /**
     * Declaration order is page order: an ordinal equals the pager position throughout this class
     * and OnBoardingPagerAdapter.
     */
    public enum OnBoardingTab {
        /**
         * WELCOME has no action label; mask 8 routes it through the defaulting constructor so
         * actionRes is null, while its additional view layout is kept.
         */
        WELCOME(R.drawable.onboarding_background_welcome, R.string.onboarding_welcome_title, R.string.onboarding_welcome_info, null, Integer.valueOf(R.layout.view_onboarding_welcome), 8, null),
        BATTERY(R.drawable.onboarding_background_battery, R.string.onboarding_battery_title, R.string.onboarding_battery_info, Integer.valueOf(R.string.onboarding_battery_action), Integer.valueOf(R.layout.view_onboarding_battery)),
        NOTIFICATIONS(R.drawable.onboarding_background_notifications, R.string.onboarding_notifications_title, R.string.onboarding_notifications_info, Integer.valueOf(R.string.onboarding_notifications_action), Integer.valueOf(R.layout.view_onboarding_notifications)),
        PERMISSIONS(R.drawable.onboarding_background_permissions, R.string.onboarding_permissions_title, R.string.onboarding_permissions_info, Integer.valueOf(R.string.onboarding_permissions_action), Integer.valueOf(R.layout.view_onboarding_permissions));

        /** resource id for action */
        private final Integer actionRes;
        /** resource id for background image */
        private final int backgroundRes;
        /** resource id for additional view */
        private final Integer additionalViewRes;
        /** resource id for info */
        private final int infoRes;
        /** resource id for title */
        private final int titleRes;

        /**
         * Read-only list of all four constants, built once from values().
         */
        private static final EnumEntries<OnBoardingTab> entries = EnumEntriesKt.enumEntries(values());

        public static EnumEntries<OnBoardingTab> getEntries() {
            return entries;
        }

        OnBoardingTab(int backgroundRes, int titleRes, int infoRes, Integer actionRes, Integer additionalViewRes) {
            this.backgroundRes = backgroundRes;
            this.titleRes = titleRes;
            this.infoRes = infoRes;
            this.actionRes = actionRes;
            this.additionalViewRes = additionalViewRes;
        }

        // bits of mask select the defaults: 8 for actionRes, 16 for additionalViewRes
        OnBoardingTab(int backgroundRes, int titleRes, int infoRes, Integer actionRes, Integer additionalViewRes, int mask, DefaultConstructorMarker marker) {
            // Example for WELCOME: mask 8 gives (8 & 8) != 0, so actionRes becomes null, and (8 &
            // 16) == 0, so additionalViewRes passes through unchanged.
            this(backgroundRes, titleRes, infoRes, (mask & 8) != 0 ? null : actionRes, (mask & 16) != 0 ? null : additionalViewRes);
        }

        /**
         * Null only for WELCOME; the other three tabs carry an action label.
         */
        public final Integer getActionRes() {
            return this.actionRes;
        }

        public final Integer getAdditionalViewRes() {
            return this.additionalViewRes;
        }

        public final int getBackgroundRes() {
            return this.backgroundRes;
        }

        public final int getInfoRes() {
            return this.infoRes;
        }

        public final int getTitleRes() {
            return this.titleRes;
        }
    }


    /**
     * Set once a tab action was started; checked again when the fragment resumes.
     */
    private boolean actionPerformed;

    /**
     * Replaced with a new adapter every time a view is created in onViewCreated.
     */
    private OnBoardingPagerAdapter adapter;
    /**
     * Binds the fragment's root view through ViewBindingFunction.BINDER; getBinding works only
     * while a view exists.
     */
    private final FragmentViewBindingDelegate bindingDelegate;
    private final ViewPager2.OnPageChangeCallback pageChangeCallback;
    /**
     * Created on the first getViewModel() call; the owner lazy it uses yields this fragment.
     */
    private final Lazy viewModelDelegate;
    /**
     * Both launchers are registered in the constructor, which meets the rule that
     * registerForActivityResult be called before the fragment is created.
     */
    private final ActivityResultLauncher<String> notificationPermissionLauncher;
    private final ActivityResultLauncher<String> locationPermissionLauncher;

    /**
     * Sets up everything that must exist before creation: the binding delegate, the view model
     * lazy, the page callback and both permission launchers.
     */
    public OnBoardingTabsFragment() {
        super(R.layout.fragment_onboarding_tabs);
        final Lazy ownerLazy;
        this.bindingDelegate = com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegateKt.viewBinding(this, ViewBindingFunction.BINDER);
        ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FirstOwnerInitializer(() -> this));
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(OnBoardingViewModel.class), new FirstViewModelStoreProducer(ownerLazy), new SecondCreationExtrasProducer(null, ownerLazy), new FirstFactoryProducer(this, ownerLazy));
        // Notifies the page that became current by looking up the same index in
        // getChildFragmentManager().getFragments(). A missing index or a non-OnBoardingFragment entry is ignored.
        this.pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                OnBoardingFragment fragment;
                super.onPageSelected(position);
                List<Fragment> fragments = OnBoardingTabsFragment.this.getChildFragmentManager().getFragments();
                Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
                Object item = CollectionsKt.getOrNull(fragments, position);
                if (item instanceof OnBoardingFragment) {
                    fragment = (OnBoardingFragment) item;
                } else {
                    fragment = null;
                }
                if (fragment != null) {
                    fragment.finishTransition();
                }
            }
        };
        // The result is only logged; the tab's real state is re-read from the system later through
        // isTabCompleted in onResume.
        ActivityResultLauncher<String> notificationLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), result -> logNotificationResult((boolean) result));
        Intrinsics.checkNotNullExpressionValue(notificationLauncher, "registerForActivityResult(...)");
        this.notificationPermissionLauncher = notificationLauncher;
        ActivityResultLauncher<String> locationLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), result -> logLocationResult((boolean) result));
        Intrinsics.checkNotNullExpressionValue(locationLauncher, "registerForActivityResult(...)");
        this.locationPermissionLauncher = locationLauncher;
    }

    /**
     * Works like a call with a default argument: bit 2 of mask resets force to false, so mask 2
     * from onActionClicked always gives performTabAction(tab, false); marker is ignored.
     */
    public static void performTabActionWithDefaults(OnBoardingTabsFragment onBoardingTabsFragment, OnBoardingTab onBoardingTab, boolean force, int mask, Object marker) {
        if ((mask & 2) != 0) {
            force = false;
        }
        onBoardingTabsFragment.performTabAction(onBoardingTab, force);
    }

    /**
     * Targets the system app details page for this package, with data "package:" plus the package
     * name; used for one battery case and as its fallback.
     */
    private final Intent createAppDetailsIntent() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:" + requireContext().getPackageName()));
        return intent;
    }

    private final TabbedPagerBinding getBinding() {
        return (TabbedPagerBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    private final OnBoardingTab getCurrentTab() {
        OnBoardingTab[] values = OnBoardingTab.values();
        // The adapter's item count equals the enum size, so any pager position maps to a tab and
        // checkNotNull does not throw while the view exists.
        Object tab = ArraysKt.getOrNull(values, getBinding().viewPager.getCurrentItem());
        Intrinsics.checkNotNull(tab);
        return (OnBoardingTab) tab;
    }

    private final OnBoardingViewModel getViewModel() {
        return (OnBoardingViewModel) this.viewModelDelegate.getValue();
    }

    private final void goToNextTab() {
        // Example: on BATTERY (1), index 2 is NOTIFICATIONS; on PERMISSIONS (3), index 4 gives
        // null and onboarding ends.
        OnBoardingTab nextTab = ArraysKt.getOrNull(OnBoardingTab.values(), getBinding().viewPager.getCurrentItem() + 1);
        if (nextTab != null) {
            // A smooth scroll, which also fires onPageSelected so the new page finishes its
            // transition.
            getBinding().viewPager.setCurrentItem(nextTab.ordinal(), true);
        } else {
            // past the last tab the onboarding is finished
            AppPreferences.setOnboardingPassed(getContext(), true);
            DateFormatter.navigateBack(this);
        }
    }

    /**
     * TabLayoutMediator callback that leaves every tab without text or icon.
     */
    private static final void configureTab(TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(tab, "<unused var>");
    }

    private static final void onBackClicked(OnBoardingTabsFragment onBoardingTabsFragment, View view) {
        Intrinsics.checkNotNullParameter(onBoardingTabsFragment, "this$0");
        onBoardingTabsFragment.goToPreviousTab();
    }

    private static final void onActionClicked(OnBoardingTabsFragment onBoardingTabsFragment, View view) {
        Intrinsics.checkNotNullParameter(onBoardingTabsFragment, "this$0");
        // Mask 2 means a button press never forces the action.
        performTabActionWithDefaults(onBoardingTabsFragment, onBoardingTabsFragment.getCurrentTab(), false, 2, null);
    }

    private final void goToPreviousTab() {
        // Going back from the first page ends onboarding just like moving past the last one.
        if (getBinding().viewPager.getCurrentItem() == 0) {
            AppPreferences.setOnboardingPassed(getContext(), true);
            DateFormatter.navigateBack(this);
        } else {
            getBinding().viewPager.setCurrentItem(getBinding().viewPager.getCurrentItem() - 1, true);
        }
    }

    private final void requestLocationPermission() {
        EventDialog.EventDialogFactory factory = EventDialog.Factory;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // The pressed button is reported to onLocationDialogResult with this fragment.
        factory.show(context, (dialog, which) -> onLocationDialogResult(this, dialog, which));
    }

    private static final void onLocationDialogResult(OnBoardingTabsFragment onBoardingTabsFragment, BaseDialog baseDialog, int which) {
        Intrinsics.checkNotNullParameter(onBoardingTabsFragment, "this$0");
        Intrinsics.checkNotNullParameter(baseDialog, "d");
        // -2 is DialogInterface.BUTTON_NEGATIVE: declining marks PERMISSIONS as tried, so the next
        // action press advances without asking again. -1 is BUTTON_POSITIVE, and any other value
        // does nothing.
        if (which != -2) {
            if (which == -1) {
                // If the system says a rationale should be shown, a dialog replaces the request;
                // otherwise the system permission prompt opens directly.
                if (onBoardingTabsFragment.shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
                    ActionDialog.Factory factory = ActionDialog.Companion;
                    Context context = onBoardingTabsFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    factory.showDefault(context);
                    return;
                }
                onBoardingTabsFragment.locationPermissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION");
                return;
            }
            return;
        }
        onBoardingTabsFragment.getViewModel().selectTab(OnBoardingTab.PERMISSIONS);
    }

    private static final void logLocationResult(boolean isGranted) {
        Logger.log("Visolog - OnBoardingTabsFragment.: " + isGranted);
    }

    private final void requestNotificationPermission() {
        // Same rationale-first rule as for location, but using the showAlternate dialog variant.
        if (shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
            ActionDialog.Factory factory = ActionDialog.Companion;
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            factory.showAlternate(context);
            return;
        }
        this.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
    }

    private static final void logNotificationResult(boolean isGranted) {
        Logger.log("Visolog - OnBoardingTabsFragment.: " + isGranted);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The navigation header is hidden only when a MainActivity is found; otherwise this is
        // skipped.
        MainActivity mainActivityOrNull = getMainActivityOrNull();
        if (mainActivityOrNull != null) {
            mainActivityOrNull.hideNavHeader();
        }
        // Also logged on each return from a settings screen opened by a tab action, because that
        // restarts the fragment.
        AnalyticsHelper.INSTANCE.logEvent("OnBoarding_START");
    }

    @Override
    public void onStop() {
        // Leaving this screen by any route counts as passing onboarding, but only while getContext() still
        // returns a context.
        if (getContext() != null) {
            AppPreferences.setOnboardingPassed(requireContext(), true);
        }
        // Read before super.onStop(). The event carries the page index, for example
        // "OnBoarding_EXIT_2" when leaving on the third tab.
        int currentItem = getBinding().viewPager.getCurrentItem();
        // Also logged, and onboarding marked passed, whenever a tab action opens another activity,
        // because that stops this fragment too.
        AnalyticsHelper.INSTANCE.logEvent("OnBoarding_EXIT_" + currentItem);
        super.onStop();
        // Restores the header hidden in onStart.
        MainActivity mainActivityOrNull = getMainActivityOrNull();
        if (mainActivityOrNull != null) {
            mainActivityOrNull.showNavHeader();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.adapter = new OnBoardingPagerAdapter(this);
        // There are four pages, so a limit of 4 keeps every tab fragment created.
        getBinding().viewPager.setOffscreenPageLimit(4);
        ViewPager2 viewPager2 = getBinding().viewPager;
        OnBoardingPagerAdapter onBoardingPagerAdapter = this.adapter;
        // Guards the lateinit-style field that was assigned just above.
        if (onBoardingPagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            onBoardingPagerAdapter = null;
        }
        viewPager2.setAdapter(onBoardingPagerAdapter);
        // Registered once per view. onDestroyView removes it again.
        getBinding().viewPager.registerOnPageChangeCallback(this.pageChangeCallback);
        // Links the TabLayout to the pager pages; configureTab leaves each tab blank.
        new TabLayoutMediator(getBinding().tabLayout, getBinding().viewPager, (tab, i) -> configureTab(tab, i)).attach();
        getBinding().secondButton.setOnClickListener(v -> onBackClicked(this, v));
        getBinding().firstButton.setOnClickListener(v -> onActionClicked(this, v));
    }

    /**
     * Three outcomes: a satisfied tab advances; an untried tab, or any unsatisfied tab when force
     * is set, starts its action; a tab already tried and still unsatisfied advances. Example:
     * after NOTIFICATIONS is denied once, onResume marks it selected, so the next press skips it.
     */
    public final void performTabAction(OnBoardingTab tab, boolean force) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        Logger.log("Visolog - OnBoardingTabsFragment.action: ---- " + tab);
        if (getViewModel().isTabCompleted(tab)) {
            goToNextTab();
            return;
        }
        if (!getViewModel().isTabSelected(tab) || force) {
            switch (tab) {
                // OnBoardingViewModel always treats WELCOME as completed, so the check above has
                // already advanced before this case is reached.
                case WELCOME:
                    return;
                case BATTERY:
                    Intent intent;
                    // Picks one of three targets: a vendor app-manager activity when the
                    // DeviceUtils device check passes, the app details page when the battery
                    // exemption is already granted, and otherwise the system request to exempt
                    // this package from battery optimizations.
                    if (DeviceUtils.isXiaomiDevice()) {
                        intent = new Intent();
                        intent.setClassName("com.miui.securitycenter", "com.miui.appmanager.ApplicationsDetailsActivity");
                        intent.putExtra("package_name", requireContext().getPackageName());
                        intent.putExtra("package_label", "Velvetec");
                    } else if (DeviceUtils.isBatteryOptimizationIgnored(getContext())) {
                        intent = createAppDetailsIntent();
                    } else {
                        intent = new Intent();
                        intent.setAction("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                        intent.setData(Uri.parse("package:" + requireContext().getPackageName()));
                    }
                    boolean started;
                    // startActivity throws when no activity can handle the intent; any Throwable
                    // counts as failure and triggers the fallback.
                    try {
                        requireContext().startActivity(intent);
                        started = true;
                    } catch (Throwable th) {
                        started = false;
                    }
                    // fall back to the app details screen when the first intent could not be started
                    if (!started) {
                        try {
                            requireContext().startActivity(createAppDetailsIntent());
                        } catch (Throwable th2) {
                            // no settings screen could be opened
                        }
                    }
                    // Set even when no screen could be opened, so onResume still re-checks this tab.
                    this.actionPerformed = true;
                    return;
                case NOTIFICATIONS:
                    requestNotificationPermission();
                    // Set right after the request is made so onResume re-evaluates this tab when
                    // the user comes back.
                    this.actionPerformed = true;
                    return;
                case PERMISSIONS:
                    requestLocationPermission();
                    this.actionPerformed = true;
                    return;
                // Reached only by a constant without a case above; all four current constants have
                // one.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            // The tab was already tried, is still unsatisfied and force is off, so move on instead
            // of repeating the request.
            goToNextTab();
        }
    }

    @Override
    public void onDestroyView() {
        // Removed before super.onDestroyView() to balance the g() registration made in onViewCreated.
        getBinding().viewPager.unregisterOnPageChangeCallback(this.pageChangeCallback);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Acts only after a tab action was started; WELCOME is skipped because it has no action.
        if (this.actionPerformed && getCurrentTab() != OnBoardingTab.WELCOME) {
            // Cleared first so a later resume without a new action changes nothing.
            this.actionPerformed = false;
            // Still unsatisfied: mark it tried so the next press advances. Satisfied: advance at
            // once. For example, granting the battery exemption in settings moves straight to
            // NOTIFICATIONS.
            if (!getViewModel().isTabCompleted(getCurrentTab())) {
                getViewModel().selectTab(getCurrentTab());
            } else {
                goToNextTab();
            }
        }
    }
}
