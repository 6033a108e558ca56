/*
 * Shows a full-screen club promotion with a background image, a tabbed pager of feature pages, a
 * close and a back button, monthly and yearly buy buttons, and a subscribe button. onViewCreated
 * wires all of it: it observes the view model's product list to put prices on the buy buttons,
 * asks for billing details, picks the starting page from the feature argument, and resolves three
 * analytics event names. The buy handlers depend on those event names and on the offers held by
 * the view model, so they assume onViewCreated has already run. The activity's action bar is
 * hidden in onResume and shown again in onPause. The Companion builds the argument bundle that
 * onViewCreated reads back.
 */
package org.velvetec.android.ui.club;

import app.extensions.KitCalls;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegate;

import java.util.List;
import java.util.Locale;

import app.chart.DateFormatter;
import app.di.components.GlideApp;
import app.export.AnalyticsHelper;
import app.export.ClubUrls;
import app.export.NetworkUtils;
import app.extensions.SnackbarKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.velvetec.android.R;
import org.velvetec.android.billing.BillingSkuDetails;
import org.velvetec.android.components.dialogs.WebViewDialog;
import org.velvetec.android.components.fragments.BaseFragment;
import org.velvetec.android.databinding.FragmentClubPromotionBinding;
import org.velvetec.android.data.entities.Product;
import org.velvetec.android.ui.activities.MainActivity;

public final class ClubPromotionFragment extends BaseFragment {
    /**
     * Property descriptor for binding, passed to the delegate in getBinding; index 0 is its only
     * entry.
     */
    static final KProperty<Object>[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(
            ClubPromotionFragment.class, "binding",
            "getBinding()Lorg/velvetec/android/databinding/FragmentClubPromotionBinding;", 0))};
    public static final Companion Companion = new Companion();
    private ClubPromotionFragmentPagerAdapter clubPromotionFragmentPagerAdapter;
    /**
     * ViewBindingFunction turns the fragment's view into the binding on first access.
     */
    private final FragmentViewBindingDelegate<FragmentClubPromotionBinding> bindingDelegate =
            com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegateKt.viewBinding(this, ViewBindingFunction.INSTANCE);
    private final Lazy<ClubPromotionFragmentViewModel> viewModel;
    /**
     * Starting page: set to FOLDERS by the constructor and replaced only when the feature argument
     * equals a FeaturedTab name exactly.
     */
    private ClubFeatures.FeaturedTab selectedFeature;
    /**
     * Three analytics event names: index 0 is logged when the view is created, 1 by the yearly
     * button, 2 by the monthly button. It is empty until onViewCreated fills it.
     */
    private String[] events;

    private FragmentClubPromotionBinding getBinding() {
        return bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    private ClubPromotionFragmentViewModel getViewModel() {
        return viewModel.getValue();
    }

    /**
     * Logs the third event, then starts the monthly subscription through the activity's
     * subscription view model only if the view model holds a monthly offer; without one it shows
     * the check-internet snackbar.
     */
    private void onBuyMonthlyClicked(View view) {
        AnalyticsHelper.INSTANCE.logEvent(events[2]);
        if (getViewModel().getMonthlyOffer() != null) {
            MainActivity activity = requireMainActivity();
            BillingSkuDetails details = getViewModel().getMonthlyOffer();
            java.util.Objects.requireNonNull(details);
            activity.subscriptionViewModel.subscribeMonthly(activity);
        } else {
            SnackbarKt.showShortSnackbar(getActivity(), R.string.check_internet, null, null);
        }
    }

    /**
     * Mirrors the monthly handler with the second event, the yearly offer and subscribeYearly.
     */
    private void onBuyYearlyClicked(View view) {
        AnalyticsHelper.INSTANCE.logEvent(events[1]);
        if (getViewModel().getYearlyOffer() != null) {
            MainActivity activity = requireMainActivity();
            BillingSkuDetails details = getViewModel().getYearlyOffer();
            java.util.Objects.requireNonNull(details);
            activity.subscriptionViewModel.subscribeYearly(activity);
        } else {
            SnackbarKt.showShortSnackbar(getActivity(), R.string.check_internet, null, null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // getMainActivity can return null here, so the action bar is touched only when an activity
        // is present.
        MainActivity activity = getMainActivity();
        if (activity != null) {
            activity.getSupportActionBar().hide();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GlideApp.with(requireContext()).load(R.drawable.bg_club_promotion_1).dontAnimate().into(getBinding().bgImage);
        this.clubPromotionFragmentPagerAdapter = new ClubPromotionFragmentPagerAdapter(this);
        ViewPager2 viewPager = getBinding().viewPager;
        viewPager.setAdapter(clubPromotionFragmentPagerAdapter);
        // The tab callback leaves tabs without text or icon; the mediator only keeps tab selection
        // and pager position in step.
        new TabLayoutMediator(getBinding().tabLayout, getBinding().viewPager, (tab, position) -> {
        }).attach();
        getBinding().closeBtn.setOnClickListener(clickedView -> {
            ComponentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        });
        LiveData products = getViewModel().getProducts();
        // For each emitted list it takes the first pair whose product order ids contain the yearly
        // key and the first containing the monthly key, then puts that SKU price into the matching
        // button text. A button with no matching pair keeps its text; for example, a list holding
        // only the monthly key relabels only the monthly button.
        Function1<List<? extends Pair<? extends Product, ? extends BillingSkuDetails>>, Unit> onProducts = list -> {
            Pair<? extends Product, ? extends BillingSkuDetails> yearlyOffer = null;
            for (Pair<? extends Product, ? extends BillingSkuDetails> pair : list) {
                if (pair.getFirst().getOrderIds().containsKey("pack_velvetec_annee")) {
                    yearlyOffer = pair;
                    break;
                }
            }
            Pair<? extends Product, ? extends BillingSkuDetails> monthlyOffer = null;
            for (Pair<? extends Product, ? extends BillingSkuDetails> pair : list) {
                if (pair.getFirst().getOrderIds().containsKey("pack_velvetec_mois")) {
                    monthlyOffer = pair;
                    break;
                }
            }
            if (yearlyOffer != null) {
                getBinding().buyYearlyBtn.setText(getString(R.string.club_promotion_year_for,
                        yearlyOffer.getSecond().skuPrice));
            }
            if (monthlyOffer != null) {
                getBinding().buyMonthlyBtn.setText(getString(R.string.club_promotion_month_for,
                        monthlyOffer.getSecond().skuPrice));
            }
            return Unit.INSTANCE;
        };
        // Bound to the view lifecycle so updates stop with the view; ObserverAdapter passes each
        // value to onProducts.
        products.observe(getViewLifecycleOwner(), new ObserverAdapter(onProducts));
        getBinding().subscribeBtn.setOnClickListener(clickedView -> {
            // The club web page is used only when online and the device language is French.
            // Otherwise the user goes to the in-app subscription tabs.
            if (NetworkUtils.isNetworkAvailable(getContext())
                    && Locale.getDefault().getLanguage().equals(Locale.FRENCH.getLanguage())) {
                Context context = requireContext();
                ClubUrls.Resolver urls = ClubUrls.Companion;
                // Mask 4 makes the third argument, passed as null, take its default value.
                WebViewDialog.Factory.show$default(WebViewDialog.Companion, context, urls.getUrlOrThrow(urls.getClubUrlMap()), null, 4,
                        null);
            } else {
                DateFormatter.navigate(this, R.id.action_to_subscriptionsTabsFragment, null);
            }
        });
        getBinding().backBtn.setOnClickListener(clickedView -> {
            ComponentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        });
        getBinding().buyMonthlyBtn.setOnClickListener(this::onBuyMonthlyClicked);
        getBinding().buyYearlyBtn.setOnClickListener(this::onBuyYearlyClicked);
        getViewModel().getBillingDetails();
        // The loop checks names before valueOf, so an unknown name keeps the default page instead
        // of making valueOf throw IllegalArgumentException.
        String feature = ClubPromotionFragmentArgs.fromBundle(KitCalls.getArgumentsOrEmpty(this)).getFeature();
        if (feature != null) {
            for (ClubFeatures.FeaturedTab tab : ClubFeatures.FeaturedTab.values()) {
                if (tab.name().equals(feature)) {
                    selectedFeature = ClubFeatures.FeaturedTab.valueOf(feature);
                    break;
                }
            }
        }
        // The enum ordinal is the page index; false jumps without scroll animation.
        getBinding().viewPager.setCurrentItem(selectedFeature.ordinal(), false);
        // Each event name comes from its argument when given, else from the same index of
        // selectedFeature's events; with only event1 given, events is event1 followed by the
        // feature's second and third defaults.
        String[] featureEvents = new String[3];
        String event1 = ClubPromotionFragmentArgs.fromBundle(KitCalls.getArgumentsOrEmpty(this)).getEvent1();
        if (event1 == null) {
            event1 = selectedFeature.getEvents()[0];
        }
        featureEvents[0] = event1;
        String event2 = ClubPromotionFragmentArgs.fromBundle(KitCalls.getArgumentsOrEmpty(this)).getEvent2();
        if (event2 == null) {
            event2 = selectedFeature.getEvents()[1];
        }
        featureEvents[1] = event2;
        String event3 = ClubPromotionFragmentArgs.fromBundle(KitCalls.getArgumentsOrEmpty(this)).getEvent3();
        if (event3 == null) {
            event3 = selectedFeature.getEvents()[2];
        }
        featureEvents[2] = event3;
        events = featureEvents;
        // Runs on every view creation, so returning to a recreated view logs the first event
        // again.
        AnalyticsHelper.INSTANCE.logEvent(featureEvents[0]);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes the hiding done in onResume.
        MainActivity activity = getMainActivity();
        if (activity != null) {
            activity.getSupportActionBar().show();
        }
    }

    public ClubPromotionFragment() {
        super(R.layout.fragment_club_promotion);
        // The view model is created lazily on the first getViewModel call, stored in this
        // fragment's ViewModelStore and built with its default factory; NONE means the owner lazy
        // uses no locking.
        Function0<ClubPromotionFragment> ownerProducer = () -> this;
        Function0<ViewModelProvider.Factory> factoryProducer = () -> getDefaultViewModelProviderFactory();
        Lazy<ViewModelStoreOwner> owner = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                () -> (ViewModelStoreOwner) ownerProducer.invoke());
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(ClubPromotionFragmentViewModel.class),
                () -> owner.getValue().getViewModelStore(),
                () -> {
                    ViewModelStoreOwner storeOwner = owner.getValue();
                    // Fall back to empty extras when the owner provides no defaults
                    return storeOwner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras()
                            : CreationExtras.Empty.INSTANCE;
                },
                factoryProducer);
        selectedFeature = ClubFeatures.FeaturedTab.FOLDERS;
        // An empty array, not null, before onViewCreated fills it.
        events = new String[0];
    }

    public static final class Companion {
        // Applies the default arguments selected by the bits of mask
        public static Bundle createArgs$default(Companion companion, ClubFeatures.FeaturedTab feature, String event1,
                String event2, String event3, int mask, Object marker) {
            // For example, mask 14 keeps the given feature and sends null for all three events,
            // while mask 1 alone swaps the feature for PLANNER.
            return companion.createArgs((mask & 1) != 0 ? ClubFeatures.FeaturedTab.PLANNER : feature,
                    (mask & 2) != 0 ? null : event1,
                    (mask & 4) != 0 ? null : event2, (mask & 8) != 0 ? null : event3);
        }

        public final Bundle createArgs(ClubFeatures.FeaturedTab feature, String event1, String event2, String event3) {
            // The feature is stored by enum name, which onViewCreated matches against FeaturedTab
            // names; a null event makes the fragment fall back to the feature's own event.
            return new ClubPromotionFragmentArgs.Builder()
                    .setFeature(feature.name())
                    .setEvent1(event1)
                    .setEvent2(event2)
                    .setEvent3(event3)
                    .build().toBundle();
        }

        /**
         * Sets only the feature, leaving the three events to the builder's defaults.
         */
        public final Bundle createArgsForFeature(ClubFeatures.FeaturedTab feature) {
            return new ClubPromotionFragmentArgs.Builder()
                    .setFeature(feature.name())
                    .build().toBundle();
        }

        private Companion() {}
    }
}
