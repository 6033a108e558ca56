/*
 * Shows a map-subscription offer dialog whose country, image, title and first check line are
 * chosen from a label argument, with France as the default. The label and path arguments also
 * drive analytics event names and the shop arguments. Once the view model delivers products and
 * SKU details, only products sold in the label's country are matched to SKUs, and up to two price
 * buttons replace the shop button. Price taps either pass SKU details to the activity-scoped
 * shared view model or send users who are not logged in to the login tabs.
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
import org.velvetec.android.R;
import org.velvetec.android.billing.BillingSkuDetails;
import org.velvetec.android.data.entities.Product;
import org.velvetec.android.databinding.FragmentDialogIgnBinding;
import org.velvetec.android.di.factories.ViewModelFactory;
import org.velvetec.android.ui.activities.SharedViewModel;
import org.velvetec.android.ui.helpers.UIHelper;
import org.velvetec.android.ui.subscription.shop.ProductHelper;
import org.velvetec.android.ui.subscription.shop.Sub;
import org.velvetec.android.utils.ConnectivityUtils;
import org.velvetec.android.utils.SharedPrefsHelper;

public class IgnDialogFragment extends DialogFragment {

    /**
     * Public so the injector can assign it during onAttach, before onViewCreated uses it.
     */
    @Inject
    public ViewModelFactory viewModelFactory;
    private IgnViewModel model;
    public SharedViewModel sharedViewModel;
    private NavController navController;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Read by displaySubButtons to pick a country id, so it must be set in onViewCreated before
     * the observer is registered.
     */
    private String label = "";
    /**
     * Default prefix for analytics events when no arguments are given, for example "PopupShow" and
     * "PopupTap".
     */
    private String path = "Popup";

    private FragmentDialogIgnBinding binding;

    public static IgnDialogFragment newInstance() {
        return new IgnDialogFragment();
    }

    @Override
    public void onAttach(@NonNull Context context){
        // Injection runs before super.onAttach so the factory is present for onViewCreated.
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
            // 95% of the system display width, multiplied before dividing: 1080 * 95 / 100 = 1026
            // pixels.
            dialog.getWindow().setLayout(Resources.getSystem().getDisplayMetrics().widthPixels * 95 / 100, height);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
        navController = NavHostFragment.findNavController(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDialogIgnBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These defaults are the French offer; they apply when there are no arguments, when the
        // label is empty, or when the label matches none of the known values.
        String productName = getString(R.string.ign_maps_sub);
        String countryString = getString(R.string.fr);
        int igImage = R.drawable.ignfr;
        int tvCheck1 = R.string.ign_check1_ignfr;

        if (getArguments() != null) {
            label = IgnDialogFragmentArgs.fromBundle(getArguments()).getLabel();

            // Separate equality checks on one label can match at most one branch. Only
            // "OSOPENSPACEZXY" also changes the product name and the subtitle.
            if (!label.isEmpty()) {
                if ("IGNBE".equals(label)) {
                    countryString = getString(R.string.be);
                    igImage = R.drawable.ignbe;
                    tvCheck1 = R.string.ign_check1_ignbe;
                }
                if ("SWISSTOPO".equals(label)) {
                    countryString =  getString(R.string.ch);
                    igImage = R.drawable.ignch;
                    tvCheck1 = R.string.ign_check1_ignch;
                }
                if ("OSOPENSPACEZXY".equals(label)) {
                    productName = getString(R.string.os_maps_sub);
                    countryString = getString(R.string.gb);
                    binding.tvSubtitle.setText(R.string.discover_products_gb);
                    igImage = R.drawable.igngb;
                    tvCheck1 = R.string.ign_check1_osgb;
                }
            }
            // The path is replaced from the arguments only when arguments exist.
            path = IgnDialogFragmentArgs.fromBundle(getArguments()).getPath();
        }

        // Joins product name and country with one space, for example "<product> <country>".
        String title = String.format("%s %s", productName, countryString);

        binding.tvAdsTitle.setText(title);
        binding.igAdsMap.setImageResource(igImage);
        binding.tvAdsCheck1.setText(getString(tvCheck1));

        // Logs path + "Tap" before checking connectivity. Online taps pass both the label and the
        // path to the shop; offline taps only show a toast.
        binding.buttonToSubs.setOnClickListener(v -> {
            firebaseAnalytics.logEvent(path + "Tap", new Bundle());

            if (ConnectivityUtils.isOnline(requireContext())) {
                Bundle bundle = new Bundle();
                bundle.putString("label", label);
                bundle.putString("path", path);

                UIHelper.navigateFromDestination(
                        this,
                        R.id.ignDialogFragment,
                        R.id.action_ignDialogFragment_to_shopFragment,
                        bundle
                );
            } else {
                Toast.makeText(getContext(), R.string.check_internet, Toast.LENGTH_SHORT).show();
            }
        });

        // Closes the dialog by popping its destination.
        binding.buttonLater.setOnClickListener(v ->
            navController.popBackStack()
        );

        // Uses the path from the arguments, so the show event name matches the tap event for the
        // same entry point.
        firebaseAnalytics.logEvent(path + "Show", new Bundle());

        model = new ViewModelProvider(this, viewModelFactory).get(IgnViewModel.class);
        // Tied to the view lifecycle so the callback stops once the binding is nulled.
        model.getPair().observe(getViewLifecycleOwner(), this::displaySubButtons);

        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        // Set after observation starts so the resulting SKU list is delivered to
        // displaySubButtons.
        sharedViewModel.setRequestSkuDetails(true);
    }

    private void displaySubButtons(Pair<List<Product>, List<BillingSkuDetails>> productAndSkuDetails) {
        // Computed before the null check, from the label fixed in onViewCreated.
        int countryId = ProductHelper.getCountryIdByLabel(label);

        if (productAndSkuDetails.first == null || productAndSkuDetails.second == null) return;

        List<Sub> subs = new ArrayList<>();
        for (BillingSkuDetails skuDetails : productAndSkuDetails.second) {
            for (Product p : productAndSkuDetails.first) {
                Map<String, String> ids = p.getOrderIds();
                // Besides the order-id match, the product's country list must contain the country
                // id. Each SKU takes the first product that passes both tests, and SKUs without
                // one are dropped.
                if (ids != null && ids.containsKey(skuDetails.skuID)
                        && p.getCountries().contains(countryId)) {
                     subs.add(new Sub(p, skuDetails));
                     break;
                 }
            }
        }

        // Without a match, the shop button stays as the only purchase path.
        if (subs.isEmpty()) return;

        binding.buttonToSubs.setVisibility(View.GONE);

        for (Sub sub : subs) {
            String duration = ProductHelper.getAnalyticsDuration(sub.duration);
            String text = sub.price + " / " + ProductHelper.formatDuration(requireContext(), sub.duration);

            // "1y" goes to the year button and every other duration to the three-month button; a
            // later sub for the same button overwrites the earlier text and listener.
            if (duration.equals("1y")) {
                binding.buttonSub1Y.setText(text);
                binding.buttonSub1Y.setOnClickListener(s -> onSubClick(sub));
                binding.buttonSub1Y.setVisibility(View.VISIBLE);
            } else {
                binding.buttonSub3M.setText(text);
                binding.buttonSub3M.setOnClickListener(s -> onSubClick(sub));
                binding.buttonSub3M.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Logged-in users have SKU details parsed from the sub's JSON and set on the shared view
     * model, then "Popup" plus the duration is logged. Otherwise "PopupSignup" is logged and the
     * login tabs open.
     */
    private void onSubClick(Sub sub) {
        boolean loggedIn = SharedPrefsHelper.getLoggedInStatus(getContext());

        if (loggedIn) {
            try {
                final SkuDetails skuDetails = new SkuDetails(sub.originalJson);
                sharedViewModel.setSkuDetails(skuDetails);

                firebaseAnalytics.logEvent("Popup" + ProductHelper.getAnalyticsDuration(sub.duration), new Bundle());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            firebaseAnalytics.logEvent("PopupSignup", new Bundle());
            UIHelper.navigateFromDestination(
                    this,
                    R.id.ignDialogFragment,
                    R.id.action_ignDialogFragment_to_logTabsFragment,null
            );
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulled so the binding does not outlive its views; observers tied to the view lifecycle
        // have stopped by now.
        binding = null;
    }
}
