/*
 * Exposes the order list from the order synchronizer and reconciles store purchases with local
 * state. syncPurchases fetches products on the view model scope, restores purchases when a yearly
 * or monthly subscription is valid and not revoked, and stores every offer through the billing
 * DAO. Its completion handler then records any failure and may start a background sync of
 * products, orders and map layers. hasPurchases is the state passed from the coroutine body to
 * that handler. refresh runs the same path with no toasts.
 */
package M8

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.billing.ProductOffer
import app.export.AnalyticsHelper
import app.billing.ProductQueryUseCase
import app.billing2.BillingRepository
import app.executor.ThreadPools
import app.extensions.showShortToast
import app.folders.OrderSynchronizer
import app.viewmodel.BaseViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Provider
import kotlinx.coroutines.launch
import org.velvetec.android.R
import org.velvetec.android.billing.BillingDao
import org.velvetec.android.billing.BillingPurchaseDetails
import org.velvetec.android.data.entities.UserOrder
import org.velvetec.android.services.sync.SyncManager
import org.velvetec.android.services.sync.SyncTask

class OrdersViewModel: BaseViewModel {

    private val billingRepository: BillingRepository
    private val purchasedSubscriptionsUseCase: Provider<ProductQueryUseCase>
    private val appExecutors: ThreadPools
    private val analyticsHelper: AnalyticsHelper

    val orders: LiveData<List<UserOrder>>
    private val billingDao: BillingDao
    /**
     * Set inside the coroutine and read in its completion handler; if the fetch throws before it
     * is set, the previous run's value still decides whether a sync starts.
     */
    private var hasPurchases = false

    constructor(
        app: Application,
        orderRepository: OrderSynchronizer,
        billingRepository: BillingRepository,
        billingDao: BillingDao,
        getPurchasedPlaySubscriptionsUseCase: Provider<ProductQueryUseCase>,
        appExecutors: ThreadPools,
        analyticsHelper: AnalyticsHelper
    ) : super(app) {
        // The view model keeps the synchronizer's own LiveData rather than building a list of its
        // own.
        orders = orderRepository.orders
        this.billingRepository = billingRepository
        this.billingDao = billingDao
        this.purchasedSubscriptionsUseCase = getPurchasedPlaySubscriptionsUseCase
        this.appExecutors = appExecutors
        this.analyticsHelper = analyticsHelper
    }

    fun refresh() {
        syncPurchases(false)
    }

    /**
     * The whole list is built before anything is inserted, so a missing token, order id or
     * purchase time throws on its !! and nothing from that batch is written.
     */
    private fun savePurchaseInLocalDb(newPurchases: List<ProductOffer>) {
        // With two offers the event is "billing_save_purchase_in_local_db_2".
        analyticsHelper.logEvent("billing_save_purchase_in_local_db_" + newPurchases.size)
        val purchaseDetails = ArrayList<BillingPurchaseDetails>()
        for (newPurchase in newPurchases) {
            val purchaseDetail = BillingPurchaseDetails()
            purchaseDetail.purchaseToken = newPurchase.purchaseToken!!
            purchaseDetail.orderID = newPurchase.orderId!!
            purchaseDetail.skuID = newPurchase.productId
            purchaseDetail.purchaseTime = newPurchase.purchaseTime!!
            purchaseDetails.add(purchaseDetail)
        }
        // This is a separate coroutine on the executor's dispatcher, so the caller does not wait
        // for it and the sync that follows may start before the insert ends.
        viewModelScope.launch(appExecutors.dispatcher) {
            billingDao.insertPurchaseDetails(purchaseDetails)
        }
    }

    /**
     * showToast marks a sync the user asked for, and it also forces the sync step even when there
     * are no purchases.
     */
    fun syncPurchases(showToast: Boolean) {

        if (showToast) {
            showShortToast(getApplication(), R.string.sync_started)
        }

        viewModelScope.launch {

            val products = purchasedSubscriptionsUseCase.get().fetchProducts()
            var isPurchaseValid = false

            // For example, a yearly subscription that is valid but revoked does not count, while a
            // valid monthly one that is not revoked still triggers a restore.
            if (products.yearly != null && products.yearly!!.isValid && products.yearly != null && !products.yearly!!.isRevoked) {
                // a valid yearly subscription is found
                isPurchaseValid = true
            }

            if (products.monthly != null && products.monthly!!.isValid && products.monthly != null && !products.monthly!!.isRevoked) {
                // a valid monthly subscription is found
                isPurchaseValid = true
            }

            // Restoring needs only one of yearly or monthly to be valid and not revoked.
            if (isPurchaseValid) {
                // restore purchase
                billingRepository.restorePurchases()
            }
            hasPurchases = products.offers.isNotEmpty()
            if (products.offers.isNotEmpty()) {
                savePurchaseInLocalDb(products.offers)
            }
        }.invokeOnCompletion {
            // This is non-null after a failure or a cancellation, so cancellations are recorded as
            // well.
            if (it != null) {
                FirebaseCrashlytics.getInstance().recordException(it)
            }

            // A silent refresh that finds no offers skips the sync entirely.
            if (showToast || hasPurchases) {

                // Sync sur la task de sync
                SyncManager.INSTANCE.start(getApplication(), true, SyncTask.Params(
                    listOf(SyncTask.SyncType.PRODUCTS, SyncTask.SyncType.ORDERS, SyncTask.SyncType.MAP_LAYERS),
                    true, true), object: SyncManager.SyncManagerListener {
                    override fun onSyncFinished(result: SyncTask.Result) {
                        if (showToast) {
                            // The toast shows success or error based on the sync's overall result.
                            showShortToast(getApplication(), if (result.totalSyncResult) R.string.sync_success else R.string.sync_error)
                        }
                    }

                    // The progress and start callbacks fall back to the interface's default
                    // implementations.
                    override fun onSyncProgress(syncType: SyncTask.SyncType) = SyncManager.SyncManagerListener.DefaultImpls.onSyncProgress(this, syncType)

                    override fun onSyncStarted() = SyncManager.SyncManagerListener.DefaultImpls.onSyncStarted(this)
                })
            }
        }
    }
}
