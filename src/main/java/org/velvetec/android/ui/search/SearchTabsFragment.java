/*
 * Hosts the two search tabs: a ViewPager2 fed by SearchPagerAdapter, with TabLayoutMediator giving
 * each tab its title by position. The binding comes from a view binding delegate built on
 * SearchTabsViewBinder and the static propertyDelegates array. Once the view is created, it either
 * routes to onboarding or asks the main activity for the login dialog. The login dialog is
 * requested at most while the shared UserSession flag is unset.
 */
package org.velvetec.android.ui.search;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import app.chart.DateFormatter;
import app.databinding.FragmentTabsSearchBinding;
import app.export.AppPreferences;
import app.export.UserSession;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegate;

import org.velvetec.android.R;
import org.velvetec.android.ui.activities.MainActivity;

/**
 * Fragment used for hosting tabs on search screen.
 */
public final class SearchTabsFragment extends HiltComponentFragment<FragmentTabsSearchBinding> {
    /**
     * Built once per fragment with SearchTabsViewBinder, which binds the root view to
     * FragmentTabsSearchBinding.
     */
    @NonNull
    final private FragmentViewBindingDelegate bindingDelegate = com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegateKt.viewBinding(this, SearchTabsViewBinder.INSTANCE);

    @NonNull
    @Override
    public FragmentTabsSearchBinding createBinding() {
        // propertyDelegates is static, so it is already initialized when the class loads, before
        // any instance calls this.
        return (FragmentTabsSearchBinding) bindingDelegate.getValue(this, propertyDelegates[0]);
    }

    public SearchTabsFragment() {
        super(R.layout.fragment_tabs_search);
    }

    @Override
    public void onViewCreated(@NonNull final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matches the adapter positions: 0 is filters (SearchFragment) and 1 is code
        // (SearchFormFragment).
        final String[] tabTitles = new String[]{getString(R.string.search_tab_filters), getString(R.string.search_tab_code)};

        // Set custom adapter for the pager
        getBinding().viewPager.setAdapter(new SearchPagerAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle()));
        // The adapter uses the child fragment manager and the view lifecycle, so the pages follow
        // this fragment's view rather than the fragment itself.
        final TabLayoutMediator tabLayoutMediator =
                new TabLayoutMediator(getBinding().tabLayout, getBinding().viewPager, (tab, position) -> setTabTitle(tabTitles, tab, position));
        tabLayoutMediator.attach();

        // Onboarding takes precedence; the login check runs only after onboarding has been passed.
        if (!AppPreferences.isOnboardingPassed(getContext())) {
            DateFormatter.navigate(this, R.id.onboardingFragment, null);
        } else if (!AppPreferences.isLoggedIn(getContext())
                && !UserSession.INSTANCE.isSessionFlag()) {

            // The flag is set before the dialog is requested, so recreating the view does not
            // request it again; the flag stays set even when no MainActivity is found.
            UserSession.INSTANCE.setSessionFlag(true);

            final MainActivity activity = getMainActivityOrNull();
            if (activity != null) {
                activity.showLoginDialog();
            }
        }
    }

    private static void setTabTitle(@NonNull final String[] tabTitles, final TabLayout.Tab tab, final int position) {
        tab.setText(tabTitles[position]);
    }

    /**
     * Hide loading error view.
     */
    public void hideLoadingError() {
        // Called from SearchFormFragment before it opens a hike by id.
        final View containerView = getBinding().loadingErrorFrameLayout;
        containerView.setVisibility(View.GONE);
    }

    /**
     * Its single entry is the property key handed to the binding delegate in createBinding().
     */
    @SuppressWarnings("unchecked")
    static final kotlin.reflect.KProperty<Object>[] propertyDelegates = new kotlin.reflect.KProperty[]{kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(SearchTabsFragment.class, "bindingProvider", "getBindingProvider()Lorg/velvetec/android/databinding/FragmentTabsSearchBinding;", 0))};
}
