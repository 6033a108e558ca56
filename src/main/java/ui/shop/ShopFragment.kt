/*
 * Shows subscription offers and reacts to taps on its plan buttons. onCreateView must run first:
 * it sets the binding and registers the fragment as the buttons view's listener. onViewCreated
 * then starts collecting plan results from the activity-scoped SubscriptionsViewModel and loads
 * two promo images. Only after that does it ask the model to load the Play subscriptions. Each
 * plan tap logs an event and calls an extension on the host, but only when the host is a
 * MainActivity.
 */
package ui.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch
import app.databinding.FragmentShopOffersBinding
import org.velvetec.android.R
import app.export.AnalyticsHelper
import app.export.AppPreferences
import app.billing.ProductOffer
import app.extensions.hide
import app.extensions.onClubPromotionClosed
import app.extensions.onClubPromotionSkipped
import org.velvetec.android.ui.activities.MainActivity
import org.velvetec.android.ui.activities.MainViewModel
import org.velvetec.android.ui.subscription.SubscriptionButtonsView
import org.velvetec.android.ui.subscription.SubscriptionsViewModel

class ShopFragment : Fragment(), SubscriptionButtonsView.Listener {

    /**
     * Set in onCreateView, so any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentShopOffersBinding

    private var activityViewModel: MainViewModel? = null

    // This plain fragment has no factory of its own for the injected model: the host activity's
    // (Hilt) factory makes it.
    private val shopViewModel: SubscriptionsViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsHelper.INSTANCE.logEvent("Abo_Shop_Show")
        // Scoped to the activity, so this is the same instance the activity and its other
        // fragments get.
        activityViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]

        viewLifecycleOwner.lifecycleScope.launch {
            // Collects while the fragment itself is at least STARTED
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A failed result falls into the empty false branch, leaving the views as the
                // previous result set them.
                shopViewModel.subscriptionsState.collect { result ->
                    when (result.isSuccess) {
                        true -> {
                            val subscriptionsState = result.data
                            val monthly = subscriptionsState?.monthly
                            val yearly = subscriptionsState?.yearly

                            // With only one plan present, e.g. monthly set and yearly null, the
                            // view becomes visible, but the check below skips setPlans.
                            binding.subscriptionButtonsView.visibility = if (monthly == null && yearly == null) View.GONE else View.VISIBLE
                            // Runs after the visibility choice above, so for club members
                            // hide decides the final visibility.
                            if (AppPreferences.isClub(requireContext())) {
                                binding.scrollView.setPadding(0, 0, 0, 0)
                                binding.subscriptionButtonsView.hide()
                            }
                            if (yearly != null && monthly != null) {
                                binding.subscriptionButtonsView.setPlans(monthly, yearly)
                            }
                        }
                        false -> {}
                    }
                }
            }
        }
        Glide.with(this).load(R.drawable.img_promo_top).centerCrop().into(binding.topImage)

        Glide.with(this).load(R.drawable.img_promo_bottom).centerCrop().into(binding.bottomImage)
        // The load is requested after the collector is launched, and its outcome reaches the views
        // through subscriptionsState above.
        shopViewModel.loadPlaySubscriptions()
    }

    /**
     * The as? cast turns the host call into a no-op when the fragment sits in another activity.
     */
    override fun onYearlyClicked(subscriptionButtonsView: SubscriptionButtonsView, yearly: ProductOffer) {
        AnalyticsHelper.INSTANCE.logEvent("Abo_Shop_1y")
        (activity as? MainActivity)?.onClubPromotionSkipped()
    }

    override fun onMonthlyClicked(subscriptionButtonsView: SubscriptionButtonsView, monthly: ProductOffer) {
        AnalyticsHelper.INSTANCE.logEvent("Abo_Shop_1m")
        (activity as? MainActivity)?.onClubPromotionClosed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentShopOffersBinding.inflate(inflater, container, false)
        // Registered here, before onViewCreated, so taps reach onYearlyClicked and
        // onMonthlyClicked.
        binding.subscriptionButtonsView.setListener(this)
        return binding.root
    }
}
