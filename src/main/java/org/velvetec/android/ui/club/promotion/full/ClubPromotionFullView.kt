/*
 * Shows a club promotion screen with a circular header image, a pager of feature pages with a tab
 * strip, and five buttons. The host sets onCloseAskedListener, then calls bindFeature to open a
 * feature page and store two analytics event names. It also calls initialize to put subscription
 * prices into the labels of buttonFive and buttonFour. Prices come from a flow that is collected
 * only while the lifecycle owner is at least STARTED. The stored names are logged when buttonFive
 * or buttonFour is tapped, before the main activity is notified.
 */
package org.velvetec.android.ui.club.promotion.full

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.di.components.GlideApp
import app.databinding.ButtonTabsBinding
import app.export.AnalyticsHelper
import app.export.ClubUrls
import app.export.NetworkUtils
import app.extensions.showShortToast
import app.extensions.findMainActivity
import app.extensions.onClubPromotionClosed
import app.extensions.onClubPromotionSkipped
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import org.velvetec.android.R
import org.velvetec.android.components.dialogs.WebViewDialog
import org.velvetec.android.ui.club.promotion.full.ClubPromotionFullFeatureView.ClubPromotionFullFeature
import org.velvetec.android.ui.subscription.SubscriptionsViewModel

class ClubPromotionFullView(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToRoot true, so the layout becomes this FrameLayout's child.
     */
    val binding: ButtonTabsBinding
    private val adapter: ClubPromotionFeatureAdapter
    var onCloseAskedListener: OnCloseAskedListener? = null

    private var subscriptionsViewModel: SubscriptionsViewModel? = null
    /**
     * Set by bindFeature and logged when buttonFive is tapped; when null, no event is logged.
     */
    private var primaryUrl: String? = null
    /**
     * Set by bindFeature and logged when buttonFour is tapped; when null, no event is logged.
     */
    private var secondaryUrl: String? = null

    fun interface OnCloseAskedListener {
        fun onCloseAsked(view: ClubPromotionFullView)
    }

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = ButtonTabsBinding.inflate(layoutInflater, this, true)

        val drawable = R.drawable.club_welcoming_top
        // skipMemoryCache(true) keeps the decoded image out of Glide's memory cache, so every new
        // view decodes it again.
        GlideApp.with(context).load(drawable)
            .circleCrop()
            .skipMemoryCache(true)
            .into(binding.imageView)

        // Pages follow the declaration order of ClubPromotionFullFeature, and bindFeature relies
        // on that order to turn a feature into its page index.
        adapter = ClubPromotionFeatureAdapter(context, ClubPromotionFullFeature.values().toList())
        binding.viewPager.adapter = adapter
        // The configure callback does nothing, so the tabs get no text or icon from this code.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            noopTabConfigure(tab, position)
        }.attach()

        binding.buttonTwo.setOnClickListener { closeAsked() }

        binding.buttonOne.setOnClickListener {
            // With a network it opens the web dialog; without one it asks to close first and then
            // shows the toast on the hosting activity.
            if (NetworkUtils.isNetworkAvailable(context)) {
                val clubUrls = ClubUrls.Companion
                val url = clubUrls.getUrlOrThrow(clubUrls.getClubUrlMap())
                WebViewDialog.Companion.show(context, url, null)
            } else {
                closeAsked()
                val activity = context as Activity
                activity.showShortToast(R.string.no_network_available)
            }
        }

        binding.buttonFive.setOnClickListener {
            primaryUrl?.let {
                AnalyticsHelper.INSTANCE.logEvent(it)
            }
            findMainActivity()?.also {
                it.onClubPromotionSkipped()
            }
        }

        binding.buttonFour.setOnClickListener {
            secondaryUrl?.let {
                AnalyticsHelper.INSTANCE.logEvent(it)
            }
            findMainActivity()?.also {
                it.onClubPromotionClosed()
            }
        }

        // Used to close this view
        binding.buttonThree.setOnClickListener { closeAsked() }
    }

    /**
     * Does nothing if no listener has been set.
     */
    private fun closeAsked() {
        onCloseAskedListener?.onCloseAsked(this)
    }

    private fun noopTabConfigure(
        tab: TabLayout.Tab,
        position: Int,
    ) {
    }

    fun bindFeature(
        feature: ClubPromotionFullFeature,
        from: String?,
        primaryUrl: String?,
        secondaryUrl: String?,
    ): ClubPromotionFullView {
        // The index is the constant's position, so the third constant gives 2. Passing false to
        // setCurrentItem jumps to that page without animation.
        val index = ClubPromotionFullFeature.values().indexOf(feature)
        binding.viewPager.setCurrentItem(index, false)
        this.primaryUrl = primaryUrl
        this.secondaryUrl = secondaryUrl
        // The from value is logged at once on every bindFeature call, while the two stored names
        // wait for a tap.
        from?.also {
            AnalyticsHelper.INSTANCE.logEvent(it)
        }
        return this
    }

    fun initialize(lifecycleOwner: LifecycleOwner, subscriptionsViewModel: SubscriptionsViewModel) {
        this.subscriptionsViewModel = subscriptionsViewModel
        // repeatOnLifecycle cancels collection when the owner drops below STARTED and restarts it
        // on return. Calling initialize twice starts a second collector.
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                subscriptionsViewModel.subscriptionsState.collect { resource ->
                    if (resource.isSuccess) {
                        // A successful result with null data is skipped, and a failed result
                        // changes nothing. A missing price leaves that button's text as it was.
                        val subscriptions = resource.data ?: return@collect
                        // buttonFive starts the yearly subscription and buttonFour the monthly one.
                        subscriptions.yearly?.price?.also {
                            binding.buttonFive.text =
                                context.getString(R.string.annual_subscription_info, it)
                        }
                        subscriptions.monthly?.price?.also {
                            binding.buttonFour.text =
                                context.getString(R.string.monthly_subscription_info, it)
                        }
                    }
                }
            }

        }
        // Requests the load; the result reaches the labels only through the collector above.
        subscriptionsViewModel.loadPlaySubscriptions()
    }
}
