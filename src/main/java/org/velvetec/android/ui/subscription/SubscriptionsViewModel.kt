/*
 * Connects a subscription screen to Play billing: it starts a monthly or yearly purchase, loads
 * existing Play subscriptions into a state flow, and handles purchase results. Results from the
 * repository's update stream go to an inner collector. The collector logs the response code and
 * emits success or error on a shared flow that the UI observes as LiveData. On success it also
 * stores any returned purchases locally and triggers sync. A purchase attempt without a signed-in
 * user emits an error holding SubscriptionException and never opens the billing flow.
 */
package org.velvetec.android.ui.subscription

import app.export.AnalyticsHelper
import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import javax.inject.Provider
import app.billing.ProductOffer
import app.billing.SubscriptionsState
import org.velvetec.android.billing.BillingDao
import org.velvetec.android.billing.BillingPurchaseDetails
import org.velvetec.android.services.sync.SyncManager
import org.velvetec.android.services.sync.SyncTask
import app.billing2.BillingRepository
import app.resource.Resource
import app.export.UserSession
import app.billing.PurchaseQueryUseCase
import util.launchCatching
import util.launchSafely
import util.suspendRunCatching

class SubscriptionsViewModel(
        application: Application,
        private val getPlaySubscriptionsUseCase: Provider<PurchaseQueryUseCase>,
        private val billingRepository: BillingRepository,
        private val billingDao: BillingDao,
        private val analyticsHelper: AnalyticsHelper
) : AndroidViewModel(application) {

    // Starts collecting purchase results before the flows below are initialized
    init {
        viewModelScope.launch {
            // The collector gets the scope of this collecting coroutine, so save-and-sync work it
            // launches is a child of viewModelScope and is cancelled when the view model is
            // cleared.
            billingRepository.purchaseUpdates().collect(PurchaseUpdateCollector(this))
        }
    }

    /**
     * Starts idle; loadPlaySubscriptions moves it to loading and then to the Resource built from
     * the fetch outcome.
     */
    val subscriptionsState = MutableStateFlow(Resource.idle<SubscriptionsState>())
    /**
     * Returns the same mutable flow object, not a read-only view.
     */
    val subscriptionsStateFlow get() = subscriptionsState

    private val purchasesFlow: SharedFlow<Pair<BillingResult, List<Purchase>?>> = billingRepository.purchaseUpdates()

    /**
     * Created with no replay, so an event emitted while no one collects is dropped; liveEvents
     * only collects while its LiveData has active observers.
     */
    private val purchaseChannel = MutableSharedFlow<Resource<Any>>()
    private val purchaseEvents = purchaseChannel.asSharedFlow()
    val liveEvents = purchaseChannel.asSharedFlow().asLiveData()

    private inner class PurchaseUpdateCollector(private val scope: CoroutineScope) :
            FlowCollector<Pair<BillingResult, List<Purchase>?>> {

        override suspend fun emit(value: Pair<BillingResult, List<Purchase>?>) {
            handlePurchaseResult(value)
        }

        suspend fun handlePurchaseResult(result: Pair<BillingResult, List<Purchase>?>) {
            // The response code is part of the event name, so each code is counted as its own
            // event.
            analyticsHelper.logEvent("billing_subscription_purchase_${result.first.responseCode}")
            val channel = purchaseChannel
            if (result.first.responseCode == BillingClient.BillingResponseCode.OK) {
                // Saving and syncing run in their own coroutine, so success is emitted right away
                // without waiting for them.
                scope.launchCatching {
                    // A null or empty purchase list skips the local save, but sync still runs.
                    result.second?.takeIf { it.isNotEmpty() }?.let { purchases ->
                        savePurchaseInLocalDb(purchases)
                    }
                    performSync()
                    // Sync runs twice, the second time 2000 ms after the first.
                    delay(2000)
                    performSync()
                }
                channel.emit(Resource.success())
            } else {
                // The message is the code, a space, then the debug message: code 3 with debug
                // message "x" gives "3 x".
                channel.emit(Resource.error("${result.first.responseCode} ${result.first.debugMessage}"))
            }
        }
    }

    private fun performSync() {
        // Requests sync of device, orders, products, profile and map layers data.
        SyncManager.INSTANCE.start(
                getApplication(),
                true,
                SyncTask.Params(
                        listOf(
                                SyncTask.SyncType.DEVICE,
                                SyncTask.SyncType.ORDERS,
                                SyncTask.SyncType.PRODUCTS,
                                SyncTask.SyncType.PROFILE,
                                SyncTask.SyncType.MAP_LAYERS
                        ),
                        true,
                        true), null)
    }

    fun subscribeMonthly(activity: Activity) {
        launchPurchaseFlow(activity, ProductOffer.Plan.PlanType.MONTHLY)
    }

    fun subscribeYearly(activity: Activity) {
        launchPurchaseFlow(activity, ProductOffer.Plan.PlanType.YEARLY)
    }

    private fun launchPurchaseFlow(activity: Activity, plan: ProductOffer.Plan.PlanType) {
        // Without a signed-in user no billing flow opens; observers get an error carrying
        // SubscriptionException.
        if (!UserSession.INSTANCE.hasUser()) {
            viewModelScope.launch { purchaseChannel.emit(Resource.error(SubscriptionException())) }
        } else {
            viewModelScope.launchSafely { billingRepository.launchBillingFlow(activity, plan) }
        }
    }

    fun loadPlaySubscriptions() {
        // Loading is set before the coroutine starts, so observers see it before the fetch begins.
        subscriptionsState.value = Resource.loading()
        viewModelScope.launch {
            // The Provider is asked for a use case on every load.
            val result = suspendRunCatching { getPlaySubscriptionsUseCase.get().fetchPurchases() }
            subscriptionsStateFlow.value = Resource.fromResult(result)
        }
    }

    private suspend fun savePurchaseInLocalDb(purchases: List<Purchase>) {
        analyticsHelper.logEvent("billing_save_purchase_in_local_db_${purchases.size}")
        // A failure here is recorded to Crashlytics and does not stop the local details insert
        // below.
        suspendRunCatching { billingRepository.savePurchases(purchases) }
                .onFailure { FirebaseCrashlytics.getInstance().recordException(it) }

        val billingPurchaseDetails = ArrayList<BillingPurchaseDetails>()
        for (purchase in purchases) {
            // One details entry per purchase; skuID is set only when the purchase lists at least
            // one SKU, taking the first.
            billingPurchaseDetails += BillingPurchaseDetails().apply {
                purchaseToken = purchase.purchaseToken
                orderID = purchase.orderId!!
                if (purchase.skus.isNotEmpty()) {
                    skuID = purchase.skus.first()
                }
                purchaseTime = purchase.purchaseTime
            }
        }
        suspendRunCatching { billingDao.insertPurchaseDetails(billingPurchaseDetails) }
                .onFailure { FirebaseCrashlytics.getInstance().recordException(it) }
    }

    class SubscriptionException : Exception()

}
