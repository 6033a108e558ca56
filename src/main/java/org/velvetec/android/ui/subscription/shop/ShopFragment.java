/*
 * Shows purchasable subscriptions in two lists: a flat recycler list of club products and an
 * expandable list of map products grouped by country. Each list is built by joining catalogue
 * products with billing SKU details on the SKU id. The view model supplies each product list
 * paired with the SKU details as observable data, which is watched with the view's lifecycle;
 * every emission is rebuilt into Sub items and handed to the matching adapter. When an adapter
 * reports a chosen Sub, a logged-out user is sent to the login tabs, while for a logged-in user
 * the SKU details are parsed and stored in the activity-scoped shared view model and an analytics
 * event is logged.
 */
package org.velvetec.android.ui.subscription.shop;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.velvetec.android.R;
import org.velvetec.android.billing.BillingSkuDetails;
import org.velvetec.android.data.entities.Product;
import org.velvetec.android.databinding.FragmentShopBinding;
import org.velvetec.android.di.factories.ViewModelFactory;
import org.velvetec.android.ui.activities.MainActivity;
import org.velvetec.android.ui.activities.SharedViewModel;
import org.velvetec.android.ui.helpers.UIHelper;
import org.velvetec.android.utils.SharedPrefsHelper;

/**
 * Observes the host activity's lifecycle only so that onCreated can run once when the activity
 * reaches ON_CREATE.
 */
@SuppressWarnings("unchecked")
public class ShopFragment extends Fragment implements LifecycleObserver {

    /**
     * Public because the members injector assigns it directly; it must be set before onViewCreated
     * builds the view model.
     */
    @Inject public ViewModelFactory viewModelFactory;

    private FragmentShopBinding binding;
    private FirebaseAnalytics firebaseAnalytics;
    private ShopViewModel model;

    public ExpandableListView expandableListView;
    public ExpandableListAdapter expandableListAdapter;
    public ListAdapter listAdapter;
    public RecyclerView recyclerView;
    public SharedViewModel sharedViewModel;

    public ShopFragment() {}

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach, so the factory is already set for every later
        // lifecycle step.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // A newly added lifecycle observer is brought up to the activity's current state, so
        // onCreated fires even if the activity is already created.
        requireActivity().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreated() {
        // The observer removes itself, so the subtitle is cleared once per attach and not on later
        // activity events.
        requireActivity().getLifecycle().removeObserver(this);
        ((MainActivity) requireActivity()).getSupportActionBar().setSubtitle(null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
        // Resets the stored sub path to the empty string each time this fragment is created.
        SharedPrefsHelper.setSubPath(getContext().getApplicationContext(), "");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentShopBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        expandableListAdapter = new ExpandableListAdapter(getContext(),
                sub -> {
                    if (!SharedPrefsHelper.getLoggedInStatus(getContext())) {
                        firebaseAnalytics.logEvent("PopupSignup_Shop", new Bundle());
                        UIHelper.navigateFromDestination(this, R.id.shopFragment,
                                R.id.action_shopFragment_to_logTabsFragment, null);
                    } else {
                        try {
                            // The SkuDetails constructor parses the JSON and throws JSONException
                            // on malformed input; the catch only prints it, so neither the shared
                            // view model nor analytics is touched in that case.
                            SkuDetails skuDetails = new SkuDetails(sub.originalJson);
                            sharedViewModel.setSkuDetails(skuDetails);

                            // The event name is the path argument plus a duration suffix. With no
                            // arguments it starts with "Abo_Shop"; with arguments that lack
                            // "path", fromBundle yields "" and the name is only the suffix.
                            String productPath = getArguments() != null ? ShopFragmentArgs
                                    .fromBundle(getArguments()).getPath() : "Abo_Shop";
                            String analyticsEvent = productPath +
                                    ProductHelper.getAnalyticsDuration(sub.duration);

                            firebaseAnalytics.logEvent(analyticsEvent, new Bundle());

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        expandableListView = binding.expandableListView;
        expandableListView.setAdapter(expandableListAdapter);
        // Keeps at most one group open: expanding a group collapses every other group that is
        // currently expanded.
        expandableListView.setOnGroupExpandListener(groupPosition -> {
            for (int i = 0; i < expandableListAdapter.getParentItems().size(); i++) {
                if (expandableListView.isGroupExpanded(i) && i != groupPosition) {
                    expandableListView.collapseGroup(i);
                }
            }
        });

        // Uses the same chosen-Sub handling as the expandable list, so both lists lead to
        // identical login redirects, SKU storage and event names.
        listAdapter = new ListAdapter(getContext(),
                sub -> {
                    if (!SharedPrefsHelper.getLoggedInStatus(getContext())) {
                        firebaseAnalytics.logEvent("PopupSignup_Shop", new Bundle());
                        UIHelper.navigateFromDestination(this, R.id.shopFragment,
                                R.id.action_shopFragment_to_logTabsFragment, null);
                    } else {
                        try {
                            SkuDetails skuDetails = new SkuDetails(sub.originalJson);
                            sharedViewModel.setSkuDetails(skuDetails);

                            String productPath = getArguments() != null ? ShopFragmentArgs
                                    .fromBundle(getArguments()).getPath() : "Abo_Shop";
                            String analyticsEvent = productPath +
                                    ProductHelper.getAnalyticsDuration(sub.duration);

                            firebaseAnalytics.logEvent(analyticsEvent, new Bundle());

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        recyclerView = binding.recyclerViewShop;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(listAdapter);

        // Clicking the club title opens the club screen when shown inside the subscriptions tabs
        binding.clubTitleTextView.setOnClickListener(view1 -> {
            // A null destination, or the shop itself as the current destination, makes the click
            // do nothing; any other destination besides the subscriptions tabs leads to the login
            // tabs.
            NavDestination destination = NavHostFragment.findNavController(this).getCurrentDestination();
            if (destination != null && destination.getId() == R.id.subscriptionsTabsFragment) {
                UIHelper.navigateFromDestination(this, R.id.subscriptionsTabsFragment,
                        R.id.action_subscriptionsTabsFragment_to_clubFragment, null);
            } else if (destination != null && destination.getId() != R.id.shopFragment) {
                UIHelper.navigateFromDestination(this, R.id.shopFragment,
                        R.id.action_shopFragment_to_logTabsFragment, null);
            }
        });

        // The view model is scoped to this fragment, and the observers are bound to the view
        // lifecycle, so they stop before onDestroyView clears the binding.
        model = new ViewModelProvider(this, viewModelFactory).get(ShopViewModel.class);
        model.getClubPair().observe(getViewLifecycleOwner(), this::displayClubSubs);
        model.getMapPair().observe(getViewLifecycleOwner(), this::displayMapSubs);
        // The shared view model is scoped to the activity, so the SKU details set here are visible
        // to other screens of the same activity.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        sharedViewModel.setRequestSkuDetails(true);
    }

    /**
     * Joins products to SKUs with the SKU list as the outer loop, so the result follows SKU order.
     * Each SKU pairs with the first product whose order ids contain its id; a product matching two
     * SKUs appears twice. Example: SKUs [a, b] with products P{a} and Q{a, b} give [Sub(P, a),
     * Sub(Q, b)]. If either list is null, the adapter keeps its previous data.
     */
    private void displayClubSubs(Pair<List<Product>, List<BillingSkuDetails>> pairs) {
        if (pairs.first != null && pairs.second != null) {
            List<Sub> subs = new ArrayList<>();
            for (BillingSkuDetails skuDetails : pairs.second) {
                for (Product sub : pairs.first) {
                    Map<String, String> orderIds = sub.getOrderIds();
                    if (orderIds != null && orderIds.containsKey(skuDetails.skuID)) {
                        Sub combinedSub = new Sub(sub, skuDetails);
                        subs.add(combinedSub);
                        // Product added -> we can break from inner loop
                        break;
                    }
                }
            }
            // An empty join clears the list rather than leaving stale items.
            if (!subs.isEmpty()) {
                listAdapter.setData(subs);
            } else {
                listAdapter.clearAdapter();
            }
        }
    }

    /**
     * Uses the same SKU-ordered join as displayClubSubs, then groups the result by country. The
     * adapter is updated even when the join is empty, and auto-expansion is tried only when it is
     * not empty.
     */
    private void displayMapSubs(Pair<List<Product>, List<BillingSkuDetails>> pairs) {
        if (pairs.first != null && pairs.second != null) {
            List<Sub> subs = new ArrayList<>();
            for (BillingSkuDetails skuDetails : pairs.second) {
                for (Product sub : pairs.first) {
                    Map<String, String> orderIds = sub.getOrderIds();
                    if (orderIds != null && orderIds.containsKey(skuDetails.skuID)) {
                        Sub combinedSub = new Sub(sub, skuDetails);
                        subs.add(combinedSub);
                        // Product added -> we can break from inner loop
                        break;
                    }
                }
            }
            HashMap<Integer, List<Sub>> sortedSubs = getSortedSubs(subs);
            expandableListAdapter.setData(sortedSubs);
            if (!subs.isEmpty()) {
                // The label comes from the navigation arguments if there are any (and is "" when
                // "label" was absent), otherwise from the saved default map layer label.
                String mapLabel = getArguments() == null ?
                        SharedPrefsHelper.getDefaultMapLayerLabel(getContext()) :
                        ShopFragmentArgs.fromBundle(getArguments()).getLabel();
                List<Integer> parentItems = expandableListAdapter.getParentItems();
                // Expands the first group whose country id matches the label's country; if no
                // group matches, all groups stay collapsed.
                for (int i = 0; i < parentItems.size(); i++) {
                    if (parentItems.get(i) == ProductHelper.getCountryIdByLabel(mapLabel)) {
                        expandableListView.expandGroup(i);
                        break;
                    }
                }
            }
        }
    }

    @NonNull
    public static HashMap<Integer, List<Sub>> getSortedSubs(List<Sub> subs) {
        HashMap<Integer, List<Sub>> subsMap = new HashMap<>();

        for (Sub sub : subs) {
            for (int country : sub.countries) {
                if (!subsMap.containsKey(country)) {
                    List<Sub> list = new ArrayList<>();
                    list.add(sub);
                    subsMap.put(country, list);
                } else {
                    subsMap.get(country).add(sub);
                }
            }

        }
        return subsMap;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view binding once the view is gone; it must not be used until onCreateView
        // inflates a new one.
        binding = null;
    }
}
