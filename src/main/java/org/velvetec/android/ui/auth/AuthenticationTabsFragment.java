/*
 * Hosts the register and login pages in a ViewPager2 with matching tabs, and logs which tab is
 * shown to analytics. It creates the AuthenticationViewModel with itself as owner, so child pages
 * that ask for it with this fragment as owner share one instance and its credentials. When the
 * navigation arguments carry a non-empty token, it switches to the login tab and hands the token
 * to the activity-scoped SharedViewModel, where LoginFragment observes it and logs in.
 */
package org.velvetec.android.ui.auth;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import org.velvetec.android.R;
import org.velvetec.android.di.factories.ViewModelFactory;
import org.velvetec.android.ui.activities.SharedViewModel;

/**
 * Fragment rendering tabs for user authentication (login or signUp)
 */
public class AuthenticationTabsFragment extends Fragment {
    protected FirebaseAnalytics firebaseAnalytics;
    private AuthenticationViewModel model;
    private SharedViewModel sharedViewModel;
    @Inject
    public ViewModelFactory viewModelFactory;
    public ViewPager2 viewPager;
    public AuthPagerAdapter adapter;
    private FragmentStateAdapter pagerAdapter;

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach so viewModelFactory is already set when any later
        // lifecycle step builds the view model.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tabs_authentication, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The pager starts on position 0, the register page, so the first screen is logged as
        // shown before any tab is selected.
        firebaseAnalytics.logEvent("show_register", new Bundle());

        // The order must match AuthPagerAdapter's positions, because the mediator labels tab N
        // with tabTitles[N].
        String[] tabTitles = {getString(R.string.tab_register), getString(R.string.tab_login)};
        viewPager = view.findViewById(R.id.pager_log);
        pagerAdapter = new AuthPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);

        // Give the TabLayout the ViewPager, and set appropriate tab label.
        TabLayout tabLayout = view.findViewById(R.id.tabs_log);
        // The mediator keeps the tab strip and the pager in step both ways and sets each tab
        // label; attach() must be called before tabs appear.
        new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> tab.setText(tabTitles[position])
        ).attach();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only two tabs exist, so any position other than 0 is logged as the login page.
                String currentTab = tab.getPosition() == 0 ? "register" : "login";
                firebaseAnalytics.logEvent("show_"+ currentTab, new Bundle());
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Scoped to this fragment, so the instance lives as long as the tabs screen and is shared
        // by pages that request it with this fragment as owner.
        model = new ViewModelProvider(this, viewModelFactory).get(AuthenticationViewModel.class);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        if (getArguments() != null) {
            String tokenLoginValue = AuthenticationTabsFragmentArgs.fromBundle(getArguments()).getToken();
            // fromBundle stores an empty string when no token was passed, so an empty value means
            // an ordinary visit and the register tab stays shown.
            if(!tokenLoginValue.isEmpty()) {
                viewPager.setCurrentItem(1); //Display Login tab
                sharedViewModel.setLoginToken(tokenLoginValue);
            }
        }
    }
}
