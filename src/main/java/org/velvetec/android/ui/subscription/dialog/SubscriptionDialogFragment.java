/*
 * Shows the subscription offer dialog. onAttach takes the host activity's view-model factory,
 * onCreate logs a show event, and onCreateView inflates the binding and registers this fragment as
 * the buttons' listener. onViewCreated then fills the header, feature list and price buttons, and
 * asks the view model to load store subscriptions. The binding field is shared by these callbacks
 * and must be set by onCreateView before any later step reads it. Button taps log an analytics
 * event and hand the purchase to MainActivity's subscription view model, and onResume sizes the
 * window to 98% of the activity width.
 */
package org.velvetec.android.ui.subscription.dialog;

import app.billing.ProductOffer;
import app.billing.SubscriptionsState;
import app.export.AnalyticsHelper;
import app.extensions.ViewKt;
import app.resource.Resource;
import app.util.DimensionUtils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.Unit;

import java.util.Locale;

import org.velvetec.android.R;
import org.velvetec.android.databinding.SubscriptionDialogBinding;
import org.velvetec.android.ui.activities.MainActivity;
import org.velvetec.android.ui.activities.SharedViewModel;
import org.velvetec.android.ui.subscription.SubscriptionButtonsView;
import org.velvetec.android.ui.subscription.SubscriptionsViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * can be constructed with arguments for :
 * S_COUNTRY_CODE : the country code used to choose which topo maps are shown first
 * S_EVENT_START / S_EVENT_1Month / S_EVENT_1Year : allow to override default analytics event keys
 **/
public final class SubscriptionDialogFragment extends DialogFragment
      implements SubscriptionButtonsView.Listener
{

    /**
     * Holds no members; both constructors just create an empty instance.
     */
    public static final Companion companion  = new Companion(null);

    /**
     * Argument key for the country code; a value equal to Locale.UK's country code ("GB") switches
     * to the UK header image and puts the GB line first.
     */
    private static final String S_COUNTRY_CODE = "countryCode";
    /**
     * Argument key whose non-null value replaces the show event logged in onCreate.
     */
    private static final String S_EVENT_START  = "eventStart";
    /**
     * Argument keys whose non-null values replace the events logged on a monthly or yearly tap.
     */
    private static final String S_EVENT_1Month = "event1Month";
    private static final String S_EVENT_1Year  = "event1Year";

    /**
     * Set in onAttach and read through getViewModelFactory, which throws while it is still null.
     */
    public ViewModelProvider.Factory viewModelFactory;

    private SharedViewModel activityViewModel;
    private SubscriptionsViewModel viewModel;
    private SubscriptionDialogBinding binding;
    /**
     * Drives every productType check: "maps" picks topo texts, images and features, and "club"
     * picks club texts and club events. Any other value would get the club name and image but the
     * topo events, because names test for "maps" while events test for "club".
     */
    private String productType = "maps";

    /**
     * Helper for creating a feature view
     *
     * @param featureStringRes the resId of the string to display
     * @return the constructed view
     */
    private TextView createFeatureView(final int featureStringRes)
    {
        TextView view = new TextView(getContext());
        // ic_shop_line_ok drawable at the start edge (left in left-to-right layouts, right in
        // right-to-left), with none on the other edges.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_shop_line_ok, 0, 0, 0);
        view.setCompoundDrawablePadding(DimensionUtils.dpToPx(requireContext(), 8));
        int px32 = DimensionUtils.dpToPx(requireContext(), 32);
        int px4  = DimensionUtils.dpToPx(requireContext(), 4);
        // 32 dp at the start and end, 4 dp above and below, each converted through DimensionUtils.
        view.setPadding(px32, px4, px32, px4);
        view.setText(featureStringRes);
        return view;
    }

    /**
     * Doing nothing is enough: installing a listener makes contentView clickable, so taps on the
     * dialog body are consumed there instead of reaching views behind it.
     */
    private static final void onEmptyClick(View view)
    {
        // Do nothing
    }

    /**
     * Close-button handler; it only dismisses, with no analytics event.
     */
    private static final void onCloseClick(SubscriptionDialogFragment this$0, View it)
    {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    /**
     * Set the dialog width to a percentage value of the host Activity
     *
     * @param percent the percentage of the activity width to apply
     */
    private void setWidthPercent(final int percent)
    {
        Window window = requireActivity().getWindow();

        // The decor view is measured as it is now, so before the activity has been laid out its
        // width is 0 and the dialog gets width 0.
        View decorView = window.getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "requireActivity().window.decorView");

        // Get host window dimensions
        Rect displayRectangle = new Rect(0, 0, decorView.getWidth(), decorView.getHeight());

        float percentToFraction    = (float) percent / 100;
        // Example: decor width 1080 px and percent 98 give 0.98 × 1080 = 1058.4, which the cast
        // below truncates to 1058 px; the height stays WRAP_CONTENT.
        float dialogWidth          = displayRectangle.width() * percentToFraction;
        final Dialog dialogWrapper = getDialog();

        // Without a dialog or a dialog window the size is left unchanged.
        if (dialogWrapper != null)
        {
            final Window dialogWrapperWindow = dialogWrapper.getWindow();

            if (dialogWrapperWindow != null)
            {
                dialogWrapperWindow.setLayout((int) dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void onMonthlyClicked(SubscriptionButtonsView subscriptionButtonsView, ProductOffer monthly)
    {
        Intrinsics.checkNotNullParameter(subscriptionButtonsView, "subscriptionButtonsView");
        Intrinsics.checkNotNullParameter(monthly, "monthly");
        Bundle args = getArguments();

        // A non-null event1Month argument wins; otherwise "club" logs Club_Popup_1m and any other
        // productType logs Topo_Popup_1m.
        String event = (args == null || args.getString(S_EVENT_1Month) == null)
              ? ((Intrinsics.areEqual(this.productType, "club")) ? "Club_Popup_1m" : "Topo_Popup_1m")
              : args.getString(S_EVENT_1Month);
        AnalyticsHelper.INSTANCE.logEvent(event);
        FragmentActivity host = getActivity();
        // A purchase only starts under MainActivity; under any other host the event is logged and
        // nothing else happens.
        org.velvetec.android.ui.activities.MainActivity mainActivity = host instanceof MainActivity
              ? ((MainActivity) host)
              : null;

        if (mainActivity != null)
        {
            // The purchase goes through the activity's subscriptionViewModel, not this fragment's
            // viewModel, and the activity itself is passed to it.
            mainActivity.subscriptionViewModel.subscribeMonthly(mainActivity);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Fragment-scoped view model built with the factory from onAttach; the SharedViewModel
        // below is scoped to the activity, so it outlives the dialog.
        this.viewModel         = new ViewModelProvider(this, getViewModelFactory()).get(SubscriptionsViewModel.class);
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        this.activityViewModel = new ViewModelProvider(activity).get(SharedViewModel.class);

        SubscriptionDialogBinding binding = this.binding;

        // Throws if onCreateView did not set binding; every later binding read repeats this check.
        if (binding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");

            binding = null;
        }

        binding.nameTextView.setText(
              (Intrinsics.areEqual(this.productType, "maps"))
                    ? R.string.subscription_dialog_name_topo
                    : R.string.subscription_dialog_name_club);

        // With "maps", a GB country code picks the UK topo image, and any other code, or no
        // arguments, picks the general topo image; other product types get the club image.
        RequestBuilder request = (RequestBuilder) Glide.with(requireContext()).load(
                    (Intrinsics.areEqual(this.productType, "maps"))
                          ? ((Intrinsics.areEqual(
                                getArguments() != null ? getArguments().getString(S_COUNTRY_CODE) : null,
                                Locale.UK.getCountry()))
                                ? R.drawable.img_subscription_dialog_topo_uk
                                : R.drawable.img_subscription_dialog_topo)
                          : R.drawable.img_subscription_dialog_club);
        // No extra request options are applied, so the header loads with Glide's defaults.

        binding = this.binding;

        if (binding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");

            binding = null;
        }

        request.into(binding.headerImageView);

        binding = this.binding;

        if (binding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");

            binding = null;
        }

        ViewGroup list = binding.featuresLayout;

        // For "maps", a GB code puts the GB line first; any other code lists FR, CH, BE, ES, then
        // GB. The slopes and offline lines follow in both orders.
        if (Intrinsics.areEqual(this.productType, "maps"))
        {
            if (Intrinsics.areEqual(getArguments() != null ? getArguments().getString(S_COUNTRY_CODE) : null, Locale.UK.getCountry()))
            {
                list.addView(createFeatureView(R.string.subscription_dialog_topo_gb));
                list.addView(createFeatureView(R.string.subscription_dialog_topo_fr));
                list.addView(createFeatureView(R.string.subscription_dialog_topo_ch));
                list.addView(createFeatureView(R.string.subscription_dialog_topo_be));
                list.addView(createFeatureView(R.string.subscription_dialog_topo_es));
            }
            else
            {
                list.addView(createFeatureView(R.string.subscription_dialog_topo_fr));
                list.addView(createFeatureView(R.string.subscription_dialog_topo_ch));
                list.addView(createFeatureView(R.string.subscription_dialog_topo_be));
                list.addView(createFeatureView(R.string.subscription_dialog_topo_es));
                list.addView(createFeatureView(R.string.subscription_dialog_topo_gb));
            }

            list.addView(createFeatureView(R.string.subscription_dialog_slopes));
            list.addView(createFeatureView(R.string.subscription_dialog_offline));
        }
        else
        {
            binding = this.binding;

            if (binding == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("binding");

                binding = null;
            }

            // Non-maps products hide the topo info text and list five club features instead.
            TextView textView = binding.topoInfoTextView;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.topoInfoTextView");
            ViewKt.hide(textView, 0, 1, null);

            list.addView(createFeatureView(R.string.subscription_dialog_maps));
            list.addView(createFeatureView(R.string.subscription_dialog_tracking));
            list.addView(createFeatureView(R.string.subscription_dialog_no_ad));
            list.addView(createFeatureView(R.string.subscription_dialog_planner));
            list.addView(createFeatureView(R.string.subscription_dialog_pdf));
        }

        binding = this.binding;

        if (binding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");

            binding = null;
        }

        // Only the content view gets the no-op listener, so the close button keeps its own handler
        // below.
        binding.contentView.setOnClickListener(
              (view1) -> SubscriptionDialogFragment.onEmptyClick(view1));
        binding = this.binding;

        if (binding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");

            binding = null;
        }

        binding.closeButton.setOnClickListener(
              (view1) -> SubscriptionDialogFragment.onCloseClick(this, view1));

        SubscriptionsViewModel viewModel = this.viewModel;

        if (viewModel == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");

            viewModel = null;
        }

        // Turns the view model's state flow into LiveData; bindPrices receives each Resource it
        // emits.
        LiveData livePrices = FlowLiveDataConversions.asLiveData(viewModel.getSubscriptionsState());
        final class SkuPriceUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1
        {

            SkuPriceUpdater()
            {
                super(1);
            }

            public final void bindPrices(Resource<SubscriptionsState> it)
            {
                Intrinsics.checkNotNullExpressionValue(it, "it");

                // Until the store's offers are loaded, the buttons stay as they are; a failed load
                // leaves them too.
                if (!it.isSuccess() || it.getData() == null)
                {
                    return;
                }

                // The store's yearly (pack_velvetec_annee) and monthly (pack_velvetec_mois) offers.
                ProductOffer annual = it.getData().getYearly();
                ProductOffer monthly = it.getData().getMonthly();

                SubscriptionDialogBinding currentBinding = SubscriptionDialogFragment.this.binding;

                if (currentBinding == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");

                    currentBinding = null;
                }

                // The buttons are hidden only when both offers are null; a single offer keeps them
                // visible.
                currentBinding.subscriptionButtonsView.setVisibility(
                      annual == null && monthly == null ? View.GONE : View.VISIBLE);

                // setPlans takes both offers, so with only one present the view is shown but its
                // plans are not set here.
                if (monthly != null && annual != null)
                {
                    currentBinding = SubscriptionDialogFragment.this.binding;

                    if (currentBinding == null)
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");

                        currentBinding = null;
                    }

                    currentBinding.subscriptionButtonsView.setPlans(monthly, annual);
                }
            }

            /**
             * Called by FunctionObserver through Function1; the value is cast to the Resource type
             * and Unit is returned.
             */
            public Object invoke(Object value)
            {
                this.bindPrices((Resource<SubscriptionsState>) value);
                return Unit.INSTANCE;
            }
        }


        SkuPriceUpdater updaterLambda = new SkuPriceUpdater();

        // The owner is the fragment itself; FunctionObserver's equals compares the wrapped
        // updater, not the wrapper.
        livePrices.observe(this, new FunctionObserver(updaterLambda));
        SubscriptionsViewModel viewModel2 = this.viewModel;

        if (viewModel2 == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");

            viewModel2 = null;
        }

        // Starts loading the store subscriptions; the resulting state returns through livePrices
        // to bindPrices.
        viewModel2.loadPlaySubscriptions();
    }

    @Override
    public void onYearlyClicked(SubscriptionButtonsView subscriptionButtonsView, ProductOffer yearly)
    {
        Intrinsics.checkNotNullParameter(subscriptionButtonsView, "subscriptionButtonsView");
        Intrinsics.checkNotNullParameter(yearly, "yearly");

        Bundle args = getArguments();

        // Same rule as the monthly tap with the 1y keys: a non-null event1Year argument wins, else
        // Club_Popup_1y for "club" and Topo_Popup_1y otherwise.
        String event = (args == null || args.getString(S_EVENT_1Year) == null)
              ? ((Intrinsics.areEqual(this.productType, "club")) ? "Club_Popup_1y" : "Topo_Popup_1y")
              : args.getString(S_EVENT_1Year);

        AnalyticsHelper.INSTANCE.logEvent(event);
        FragmentActivity host = getActivity();
        org.velvetec.android.ui.activities.MainActivity mainActivity = host instanceof MainActivity
              ? ((MainActivity) host)
              : null;

        // As with the monthly tap, only a MainActivity host starts the purchase.
        if (mainActivity != null)
        {
            mainActivity.subscriptionViewModel.subscribeYearly(mainActivity);
        }
    }

    @Override
    public void onAttach(Context context)
    {
        Intrinsics.checkNotNullParameter(context, "context");
        // viewModelFactory has no other assignment here and is read in onViewCreated, so it must
        // be set before that point: the host activity's (Hilt) factory makes the view model.
        this.viewModelFactory = requireActivity().getDefaultViewModelProviderFactory();
        super.onAttach(context);
    }

    public final ViewModelProvider.Factory getViewModelFactory()
    {
        // Reading it before onAttach has set the field throws
        // UninitializedPropertyAccessException.
        ViewModelProvider.Factory factory = this.viewModelFactory;

        if (factory == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            factory = null;
        }

        return factory;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // "club" gives Club_Popup_Show and any other productType Topo_Popup_Show; a non-null
        // eventStart argument replaces either. It is logged on every onCreate, so a recreated
        // fragment logs it again.
        String event = (Intrinsics.areEqual(this.productType, "club")) ? "Club_Popup_Show" : "Topo_Popup_Show";
        if (getArguments() != null && getArguments().getString(S_EVENT_START) != null)
        {
            event = getArguments().getString(S_EVENT_START);
        }

        AnalyticsHelper.INSTANCE.logEvent(event);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without attaching to container (false); the returned root is what the dialog
        // shows.
        SubscriptionDialogBinding inflated = SubscriptionDialogBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, container, false)");
        this.binding = inflated;
        SubscriptionDialogBinding createdBinding = this.binding;

        if (createdBinding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");

            createdBinding = null;
        }

        // Routes the buttons' taps to onMonthlyClicked and onYearlyClicked in this fragment.
        createdBinding.subscriptionButtonsView.setListener((SubscriptionButtonsView.Listener) this);
        SubscriptionDialogBinding binding = this.binding;

        if (binding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");

            binding = null;
        }

        // The layout's root is a ScrollView, so a long feature list scrolls inside the dialog.
        ScrollView root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Recomputed on every resume, so the width follows the activity's current decor width.
        this.setWidthPercent(98);
    }

    public static final class Companion
    {

        private Companion()
        {

        }

        public Companion(DefaultConstructorMarker $constructor_marker)
        {
            this();
        }
    }
}
