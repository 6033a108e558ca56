package org.velvetec.android.components.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.billing.ProductOffer
import app.chart.DateFormatter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding.LoadingBinding
import app.extensions.colorBetweenDelimiters
import app.extensions.insertAltIcon
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.extensions.navigate
import java.util.Locale
import org.velvetec.android.R
import org.velvetec.android.ui.club.promotion.full.ClubPromotionFullFeatureView.ClubPromotionFullFeature
import org.velvetec.android.ui.subscription.SubscriptionsViewModel
import app.export.AnalyticsHelper
import app.export.ClubUrls
import app.export.NetworkUtils

/**
 * A bottom sheet dialog promoting the club subscription and showing its offer prices.
 *
 * @property promotion The specific promotion feature being highlighted, if any.
 * @property events The three analytics event names (view, secondary click, primary click). When null or not
 * of size 3, the events of [promotion] are used, or those of MAPS if there is no promotion.
 * @property listener Callback interface for handling user interactions with the dialog buttons.
 */
class ClubPromotionDialog(
    context: Context,
    private val promotion: ClubPromotionFullFeature?,
    private var events: Array<String>?,
    listener: PromotionDialogListener?
) : BaseBottomSheet<ClubPromotionDialog.PromotionDialogListener>(context, listener) {
    /** The view binding for the dialog's layout. Required to be first assigned in onCreate.*/
    private lateinit var binding: LoadingBinding

    /** The parent fragment, if any. */
    var fragment: Fragment? = null

    /** Source of the subscription offers whose prices are shown. */
    var subscription: SubscriptionsViewModel? = null

    /** The collection of offer prices, cancelled while the dialog is stopped. */
    private var pricesJob: Job? = null

    init {
        // A null or wrongly sized array is replaced as a whole, never padded, by the promotion's
        // events or those of MAPS. Index 0 is logged in onCreate, 1 and 2 by the click handlers.
        if (events?.size != 3) {
            events = promotion?.events ?: ClubPromotionFullFeature.MAPS.events
        }
    }

    private fun onFirstButtonClick(view: View) {
        // The web page opens only when online and the device language is French. Otherwise the
        // dialog closes and the billing activity opens instead.
        if (NetworkUtils.isNetworkAvailable(context) && Locale.getDefault().language == Locale.FRENCH.language) {
            WebViewDialog.Companion.show(ownerActivity!!, ClubUrls.Companion.getUrlOrThrow(ClubUrls.Companion.getClubUrlMap()), null)
        } else {
            dismiss()
            // Fragment navigation is preferred when a parent fragment was set.
            if (fragment != null) {
                fragment!!.navigate(R.id.billingActivity, null)
            } else {
                DateFormatter.navigateTo(ownerActivity, R.id.billingActivity, null, false)
            }
        }
    }

    private fun onSecondButtonClick(view: View) {
        AnalyticsHelper.INSTANCE.logEvent(events!![1])
        typedListener?.onSecondaryClicked(this)
    }

    private fun onThirdButtonClick(view: View) {
        AnalyticsHelper.INSTANCE.logEvent(events!![2])
        typedListener?.onPrimaryClicked(this)
    }

    private fun onCloseButtonClick(view: View) {
        dismiss()
    }

    /**
     * Binds the monthly and annual subscription prices to the dialog's UI.
     *
     * @param monthly The monthly offer, if any
     * @param yearly The annual offer, if any
     */
    private fun bindPrices(
        monthly: ProductOffer?,
        yearly: ProductOffer?
    ) {
        // Called only for successful results. Until then the loading view stays shown and the
        // content hidden.
        binding.errorContainer.visibility = View.GONE
        binding.scrollView.visibility = View.VISIBLE

        // A missing offer leaves that button's text as set by the layout.
        monthly?.let {
            binding.cancelButton.text = context.getString(R.string.instant_premium, it.price)
        }

        yearly?.let {
            binding.saveButton.text = context.getString(R.string.subscribe_to_premium_yearly, it.price)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Log analytics event for promotion view
        AnalyticsHelper.INSTANCE.logEvent(events!![0])
        // Must be assigned before any click or price update, since the handlers and bindPrices
        // read it.
        binding = LoadingBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.errorContainer.visibility = View.VISIBLE
        // INVISIBLE rather than GONE, so the content keeps its layout space while loading.
        binding.scrollView.visibility = View.INVISIBLE
        binding.titleText.text = context.getString(R.string.premium).colorBetweenDelimiters(
            ContextCompat.getColor(context, R.color.premium)
        ).insertAltIcon(context, 1)
        binding.backButton.setOnClickListener(::onFirstButtonClick)
        binding.cancelButton.setOnClickListener(::onSecondButtonClick)
        binding.saveButton.setOnClickListener(::onThirdButtonClick)
        // The retry button only closes the dialog.
        binding.retryButton.setOnClickListener(::onCloseButtonClick)
        // Prices load only if both fragment and subscription were set before the dialog was
        // created. Otherwise the loading view never goes away.
        if (fragment != null && subscription != null) {
            collectPrices()
            subscription!!.loadPlaySubscriptions()
        }
    }

    private fun collectPrices() {
        pricesJob = fragment!!.viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses when the fragment's view drops below STARTED and restarts when
            // it returns. It ends with that view's lifecycle or when the dialog stops.
            fragment!!.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                subscription!!.subscriptionsState
                    .collect { resource ->
                        if (resource.isSuccess) bindPrices(
                            resource.data?.monthly,
                            resource.data?.yearly
                        )
                    }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (pricesJob?.isCancelled == true && fragment?.view != null) collectPrices()
    }

    override fun onStop() {
        pricesJob?.cancel()
        super.onStop()
    }

    companion object

    /**
     * Listener interface for handling user interactions with the club promotion dialog.
     */
    interface PromotionDialogListener : BaseBottomSheet.SheetListener {

        /**
         * Called when the button showing the yearly price is clicked.
         *
         * @param dialog The dialog instance that triggered this callback.
         */
        fun onPrimaryClicked(dialog: ClubPromotionDialog)

        /**
         * Called when the button showing the monthly price is clicked.
         *
         * @param dialog The dialog instance that triggered this callback.
         */
        fun onSecondaryClicked(dialog: ClubPromotionDialog)
    }
}
