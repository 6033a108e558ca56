/*
 * Shows a subscription-offer dialog and turns its buttons into either shop navigation or direct
 * purchase requests. The dialog starts with a generic shop button; once the view model delivers
 * both the club product list and the billing SKU list, each SKU is paired with a product and up to
 * two price buttons replace the shop button. Taps on a price button either hand the SKU details to
 * the activity-scoped shared view model or, when the user is not logged in, open the login tabs.
 * Every user step is also logged to Firebase Analytics.
 */
package org.velvetec.android.ui.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.android.billingclient.api.SkuDetails;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import app.di.components.GlideApp;
import org.velvetec.android.R;
import org.velvetec.android.billing.BillingSkuDetails;
import org.velvetec.android.data.entities.Product;
import org.velvetec.android.databinding.FragmentDialogClubBinding;
import org.velvetec.android.di.factories.ViewModelFactory;
import org.velvetec.android.ui.activities.SharedViewModel;
import org.velvetec.android.ui.helpers.UIHelper;
import org.velvetec.android.ui.subscription.shop.ProductHelper;
import org.velvetec.android.ui.subscription.shop.Sub;
import org.velvetec.android.utils.ConnectivityUtils;
import org.velvetec.android.utils.SharedPrefsHelper;

public class ClubDialogFragment extends DialogFragment {

    /**
     * Public so the members injector can assign it; it is filled in onAttach and must be set
     * before onViewCreated builds the view model.
     */
    @Inject
    public ViewModelFactory viewModelFactory;
    private ClubViewModel model;
    /**
     * Scoped to the host activity, so the SKU request flag and chosen SKU details set here are
     * visible outside this dialog.
     */
    public SharedViewModel sharedViewModel;
    private NavController navController;
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Valid only between onCreateView and onDestroyView; it is set to null afterwards, so view
     * code must not run after the view is destroyed.
     */
    private FragmentDialogClubBinding binding;

    public static ClubDialogFragment newInstance() {
        return new ClubDialogFragment();
    }

    @Override
    public void onAttach(@NonNull Context context){
        // Injection runs before super.onAttach, so viewModelFactory is already present when
        // onViewCreated asks ViewModelProvider for the view model.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            // Dialog spans 95% of the screen width
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Multiplying before dividing keeps integer precision: on a 1080-pixel-wide screen,
            // 1080 * 95 = 102600, and / 100 gives 1026. Dividing 95 / 100 first would give 0 and a
            // zero-width window.
            dialog.getWindow().setLayout(Resources.getSystem().getDisplayMetrics().widthPixels * 95 / 100, height);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
        // Resolved once here and reused by the "later" and title click handlers.
        navController = NavHostFragment.findNavController(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDialogClubBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        GlideApp
            .with(this)
            .load(R.raw.tracking_anim_gif)
            .into(binding.trackingAnimationImageView);

        // The tap is logged before the connectivity check, so offline taps are counted too; only
        // online taps reach the shop, with "PopupClub" as the path argument.
        binding.toShopButton.setOnClickListener(v -> {
            firebaseAnalytics.logEvent("PopupClubTap", new Bundle());

            if (ConnectivityUtils.isOnline(requireContext())) {
                Bundle bundle = new Bundle();
                bundle.putString("path", "PopupClub");

                UIHelper.navigateFromDestination(
                        this,
                        R.id.clubDialogFragment,
                        R.id.action_clubDialogFragment_to_shopFragment,
                        bundle
                );
            } else {
                Toast.makeText(getContext(), R.string.check_internet, Toast.LENGTH_SHORT).show();
            }
        });

        // These default listeners open the shop; displaySubButtons replaces them with purchase
        // handlers once matching SKUs arrive.
        binding.sub1yearButton.setOnClickListener(v ->
            navigateToShop()
        );

        binding.sub3monthsButton.setOnClickListener(v ->
            navigateToShop()
        );

        // Popping the back stack closes this dialog destination.
        binding.laterButton.setOnClickListener(v ->
            navController.popBackStack()
        );

        binding.titleTextView.setOnClickListener(v -> {
            navController.navigate(R.id.action_clubDialogFragment_to_clubFragment);
        });

        firebaseAnalytics.logEvent("PopupClubShow", new Bundle());

        // Observing with the view lifecycle owner stops updates after onDestroyView, so
        // displaySubButtons never touches a null binding.
        model = new ViewModelProvider(this, viewModelFactory).get(ClubViewModel.class);
        model.getPair().observe(getViewLifecycleOwner(), this::displaySubButtons);

        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        // The flag is set after the observer is registered, so any SKU list that the request
        // produces reaches displaySubButtons.
        sharedViewModel.setRequestSkuDetails(true);
    }

    /**
     * Same navigation as the shop button's online branch, but with no connectivity check and no
     * tap event.
     */
    private void navigateToShop() {
        Bundle bundle = new Bundle();
        bundle.putString("path", "PopupClub");

        UIHelper.navigateFromDestination(
                this,
                R.id.clubDialogFragment,
                R.id.action_clubDialogFragment_to_shopFragment,
                bundle
        );
    }

    /**
     * Does nothing until both lists are non-null. Each SKU is matched to the first product whose
     * order-id map has the SKU id as a key. The break keeps at most one Sub per SKU, and SKUs with
     * no matching product are dropped.
     */
    private void displaySubButtons(Pair<List<Product>, List<BillingSkuDetails>> productAndSkuDetails) {
        if (productAndSkuDetails.first == null || productAndSkuDetails.second == null) return;

        List<Sub> subs = new ArrayList<>();
        for (BillingSkuDetails skuDetails : productAndSkuDetails.second) {
            for (Product p : productAndSkuDetails.first) {
                Map<String, String> ids = p.getOrderIds();
                 if (ids != null && ids.containsKey(skuDetails.skuID )) {
                     subs.add(new Sub(p, skuDetails));
                     break;
                 }
            }
        }

        // With no match, the generic shop button stays visible and the price buttons keep their
        // shop-navigation listeners.
        if (subs.isEmpty()) return;

        binding.toShopButton.setVisibility(View.GONE);

        // A duration that maps to "1y" fills the year button; any other duration fills the
        // three-month button. If two subs land on the same button, the later one's text and
        // listener win. Text is built as price, " / ", then the formatted duration.
        for (Sub sub : subs) {
            String duration = ProductHelper.getAnalyticsDuration(sub.duration);
            String text = sub.price + " / " + ProductHelper.formatDuration(requireContext(), sub.duration);

            if (duration.equals("1y")) {
                binding.sub1yearButton.setText(text);
                binding.sub1yearButton.setOnClickListener(s -> onSubClick(sub));
                binding.sub1yearButton.setVisibility(View.VISIBLE);
            } else {
                binding.sub3monthsButton.setText(text);
                binding.sub3monthsButton.setOnClickListener(s -> onSubClick(sub));
                binding.sub3monthsButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Logged-in users get SKU details rebuilt from the stored JSON and placed on the shared view
     * model. Everyone else goes to the login tabs with no arguments.
     */
    private void onSubClick(Sub sub) {
        boolean loggedIn = SharedPrefsHelper.getLoggedInStatus(getContext());

        if (loggedIn) {
            try {
                final SkuDetails skuDetails = new SkuDetails(sub.originalJson);
                sharedViewModel.setSkuDetails(skuDetails);

                // This event is logged only after parsing succeeds, so a JSONException skips both
                // the shared-model update and the event.
                firebaseAnalytics.logEvent("PopupClub" + ProductHelper.getAnalyticsDuration(sub.duration), new Bundle());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            firebaseAnalytics.logEvent("PopupClubSignup", new Bundle());
            UIHelper.navigateFromDestination(
                    this,
                    R.id.clubDialogFragment,
                    R.id.action_clubDialogFragment_to_logTabsFragment, null
            );
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The image load is cleared before the binding is nulled, because the clear call needs the
        // image view.
        GlideApp.with(this).clear(binding.trackingAnimationImageView);
        binding = null;
    }
}
