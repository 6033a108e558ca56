package app.billing2

import android.app.Activity
import app.billing.ProductOffer
import app.billing.SubscriptionsState
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.SharedFlow

/**
 * The app's one entry to the store's subscriptions (one instance per app, so one billing client):
 * offers, purchases, the purchase flow and the purchase updates.
 */
class BillingRepository(private val billingDataSource: BillingDataSource) {

    /** Each purchase update the store reports (result, purchases). */
    fun purchaseUpdates(): SharedFlow<Pair<BillingResult, List<Purchase>?>> = billingDataSource.purchaseUpdatesSharedFlow

    /** Every offer of the store, each with its purchase when the user holds it. */
    suspend fun fetchPurchases(): SubscriptionsState = billingDataSource.getPlaySubscriptions()

    /** Only the offers the user holds. */
    suspend fun fetchProducts(): SubscriptionsState = billingDataSource.getPurchasedPlaySubscriptions()

    /** Shows the store's purchase screen; the outcome comes through purchaseUpdates. */
    suspend fun launchBillingFlow(activity: Activity, planType: ProductOffer.Plan.PlanType): Boolean =
        billingDataSource.launchSubscriptionFlow(activity, planType)

    /** Acknowledges new purchases, as the store requires of every purchase. */
    suspend fun savePurchases(purchases: List<Purchase>) = billingDataSource.acknowledgePurchases(purchases)

    /** Acknowledges the purchases the store still holds unacknowledged. */
    suspend fun restorePurchases() = billingDataSource.fixAcknowledgePurchases()
}
