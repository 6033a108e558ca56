package org.velvetec.android.ui.subscription;

// Injects the dependencies of SubscriptionsTabsFragment.
public interface SubscriptionsTabsFragmentComponent {
    /**
     * SubscriptionsBaseFragment casts its generated component to this type before injecting.
     */
    void inject(SubscriptionsTabsFragment fragment);
}
