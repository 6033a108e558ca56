/*
 * Hosts a two-tab subscription pager for logged-in users; everyone else sees a notice and a button
 * that leads to the login tabs. Views are looked up in onViewCreated, and onResume sets their
 * visibility from the saved login flag, so coming back to this screen refreshes the layout. A
 * one-shot observer on the activity's lifecycle clears the action bar subtitle.
 */
package org.velvetec.android.ui.subscription;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import dagger.android.support.AndroidSupportInjection;

import org.velvetec.android.R;
import org.velvetec.android.ui.activities.MainActivity;
import org.velvetec.android.utils.SharedPrefsHelper;

public class SubscriptionTabsFragment extends Fragment implements LifecycleObserver {

    private TabLayout tabs;
    public ViewPager2 viewPager;
    private FragmentStateAdapter pagerAdapter;
    public SubsPagerAdapter adapter;
    public TextView textView_notLogged;
    public Button button_register;

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach, as Dagger Android expects for support fragments.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // A newly added observer is brought up to the activity's current state, so onCreated fires
        // at once if the activity is already created.
        requireActivity().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreated() {
        // The observer removes itself first, so the subtitle reset runs once per attach.
        requireActivity().getLifecycle().removeObserver(this);
        ((MainActivity) requireActivity()).getSupportActionBar().setSubtitle(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tabs_subscription, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only two titles exist and the mediator indexes this array by page position, so a pager
        // with more than two pages would throw.
        String[] titles = new String[]{getString(R.string.tab_recap), getString(R.string.tab_shop)};

        viewPager = view.findViewById(R.id.pager_subscription);
        pagerAdapter = new SubsPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);

        tabs = view.findViewById(R.id.tabs_subscription);
        new TabLayoutMediator(tabs, viewPager,
                (tab, position) -> tab.setText(titles[position])
        ).attach();

        textView_notLogged = view.findViewById(R.id.textView_subscriptionTabs_notLogged);
        button_register = view.findViewById(R.id.button_subscriptionTabs_register);
        // Visibility is not changed here; it is worked out again on the next onResume.
        button_register.setOnClickListener(v ->
                NavHostFragment.findNavController(SubscriptionTabsFragment.this)
                        .navigate(R.id.action_subscriptionsTabsFragment_to_logTabsFragment)
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is read on every resume, and the pager and tabs always get the opposite
        // visibility to the notice and button.
        boolean loggedIn = SharedPrefsHelper.getLoggedInStatus(getContext());
        viewPager.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        tabs.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        textView_notLogged.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        button_register.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
    }
}
