/*
 * Shows a two-tab pager with shop and recap pages. When the preferences report no logged-in user,
 * it shows a message and a button instead, and the button asks MainActivity to open its login
 * dialog. onViewCreated wires the pager, the tab titles and the button, and onResume chooses which
 * group is visible. An observer added in onAttach clears the action bar subtitle once the host
 * activity reports ON_CREATE.
 */
package org.velvetec.android.ui.subscription;

import org.velvetec.android.R;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import org.velvetec.android.ui.activities.MainActivity;

import app.export.AppPreferences;

// Subscription tabs; shows a login prompt instead of the tabs when logged out.
public class SubscriptionsTabsFragment extends SubscriptionsBaseFragment implements LifecycleObserver {
    private FragmentStateAdapter pagerAdapter;
    private TabLayout tabLayout;
    /**
     * These views are assigned in onViewCreated and used in onResume, which runs after the view
     * exists.
     */
    public TextView infoText;
    public Button actionButton;
    public ViewPager2 viewPager;

    /**
     * Does nothing when the host is not MainActivity.
     */
    private void onActionButtonClick(View view) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showLoginDialog();
        }
    }

    /**
     * The position indexes the title array directly, so the tab count must not exceed its two
     * entries.
     */
    private static void setTabTitle(String[] tabTitles, TabLayout.Tab tab, int position) {
        tab.setText(tabTitles[position]);
    }

    private void showSecondPage() {
        this.viewPager.setCurrentItem(1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tabs_subscription, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order must match the adapter's positions: shop at 0, recap at 1.
        String[] tabTitles = {getString(R.string.subscriptions_tab_shop), getString(R.string.subscriptions_tab_recap)};
        this.viewPager = (ViewPager2) view.findViewById(R.id.pager_subscriptions);
        this.pagerAdapter = new SubscriptionPagerAdapter(this);
        this.viewPager.setAdapter(this.pagerAdapter);
        TabLayout tabLayout2 = (TabLayout) view.findViewById(R.id.tabs_subscription);
        this.tabLayout = tabLayout2;
        // attach links the tabs to the pager, and the lambda names each tab as it is created.
        new TabLayoutMediator(tabLayout2, this.viewPager, (tab, position) -> setTabTitle(tabTitles, tab, position)).attach();
        Bundle argsBundle = getArguments();
        // A toRecap argument opens on the recap page. The switch is posted so it runs after the
        // pager has been attached and laid out.
        if (argsBundle != null && SubscriptionsTabsFragmentArgs.fromBundle(argsBundle).getToRecap()) {
            this.viewPager.post(() -> showSecondPage());
        }
        this.infoText = (TextView) view.findViewById(R.id.textView_subscriptionsTabs_notLogged);
        this.actionButton = (Button) view.findViewById(R.id.button_subscriptionsTabs_register);
        // The login button is wired even while hidden; onResume decides whether it shows.
        this.actionButton.setOnClickListener(view1 -> onActionButtonClick(view1));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity activity = requireActivity();
        // When the observer is added, the activity's lifecycle replays past events to it, so
        // ON_CREATE reaches onCreated even if the activity was already created.
        activity.getLifecycle().addObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-evaluated on every resume, so returning after a login updates the screen.
        boolean isLoggedIn = AppPreferences.isLoggedIn(getContext());
        // Logged in shows the pager and tabs; logged out shows only the message and the button.
        this.viewPager.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
        this.tabLayout.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
        this.infoText.setVisibility(isLoggedIn ? View.GONE : View.VISIBLE);
        this.actionButton.setVisibility(isLoggedIn ? View.GONE : View.VISIBLE);
    }

    // Called once the host activity is created; stops observing it afterwards.
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreated() {
        // Removing itself makes this run once per registration.
        FragmentActivity activity = requireActivity();
        activity.getLifecycle().removeObserver(this);
        ((MainActivity) requireActivity()).getSupportActionBar().setSubtitle(null);
    }
}
