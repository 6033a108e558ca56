/*
 * Wraps the Play Billing client to load the subscription products and the user's subscription
 * purchases, merge them into SubscriptionsState objects, acknowledge purchases and open the
 * purchase screen. Each entry point connects on demand: if the client is not ready it suspends on
 * startConnection, and a failed connection gives empty results instead of an error. Purchase
 * results from the billing screen reach purchasesUpdatedListener and are re-emitted on
 * purchaseUpdatesSharedFlow from a background scope. launchSubscriptionFlow reads the product
 * details cached by the last product query, so getPlaySubscriptions or
 * getPurchasedPlaySubscriptions has to succeed first.
 */
package app.billing2

import android.app.Activity
import android.app.Application
import app.export.AnalyticsHelper
import app.billing.ProductOffer
import app.billing.SubscriptionsState
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class BillingDataSource(application: Application, private val analyticsHelper: AnalyticsHelper) {
    /**
     * Uses a SupervisorJob so that a failing launched coroutine does not cancel the scope and
     * later emissions.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Has no replay and no extra buffer, so an update emitted while nobody collects is lost, and
     * emit suspends until current collectors take it.
     */
    private val purchaseUpdatesFlow = MutableSharedFlow<Pair<BillingResult, List<Purchase>?>>()

    val purchaseUpdatesSharedFlow = purchaseUpdatesFlow.asSharedFlow()

    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            analyticsHelper.logEvent("billing_purchases_updated_${billingResult.responseCode}")
            // The billing callback cannot suspend, so the emit runs in a coroutine on the IO
            // scope.
            scope.launch {
                analyticsHelper.logEvent("billing_purchases_updated_emit")
                purchaseUpdatesFlow.emit(Pair(billingResult, purchases))
            }
        }

    /**
     * Attaching the listener here routes every purchase result from launchBillingFlow through
     * purchasesUpdatedListener.
     */
    private val billingClient = BillingClient.newBuilder(application)
        .enablePendingPurchases(
            PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts()
                .build()
        )
        .setListener(purchasesUpdatedListener)
        .build()

    /**
     * Stays null until a product query has run, and becomes an empty list when that query returns
     * no details or cannot connect.
     */
    private var productDetails: List<ProductDetails>? = null

    /**
     * Matches a plan to its product id, so YEARLY accepts only the annual id. UNKNOWN throws, but
     * only when the predicate is called on at least one cached product.
     */
    private fun ProductOffer.Plan.PlanType.isProduct(productId: String) = when (this) {
        ProductOffer.Plan.PlanType.YEARLY -> productId == "pack_velvetec_annee"
        ProductOffer.Plan.PlanType.MONTHLY -> productId == "pack_velvetec_mois"
        ProductOffer.Plan.PlanType.UNKNOWN -> throw IllegalArgumentException("UNKNOWN Type cannot be used to initiate subscription")
    }

    /**
     * Reverse of isProduct: any id other than the two known ones maps to UNKNOWN.
     */
    private fun String.planType(): ProductOffer.Plan.PlanType = when (this) {
        "pack_velvetec_annee" -> ProductOffer.Plan.PlanType.YEARLY
        "pack_velvetec_mois" -> ProductOffer.Plan.PlanType.MONTHLY
        else -> ProductOffer.Plan.PlanType.UNKNOWN
    }

    /**
     * Turns the setup callback into a suspend call. It returns on OK and throws a RuntimeException
     * carrying the response code and debug message otherwise, which callers swallow with
     * runCatching.
     */
    private suspend fun startConnection() {
        return suspendCancellableCoroutine { continuation ->
            analyticsHelper.logEvent("billing_start_connection")
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    analyticsHelper.logEvent("billing_start_connection_finished_${billingResult.responseCode}")

                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        continuation.resume(Unit)
                    } else {
                        continuation.resumeWithException(RuntimeException("${billingResult.responseCode} ${billingResult.debugMessage}"))
                    }
                }

                override fun onBillingServiceDisconnected() {
                    analyticsHelper.logEvent("billing_start_connection_disconnected")
                }
            })
        }
    }

    private suspend fun getPlayStoreProductDetails(): List<ProductDetails> {
        // Connect first if needed; a failed connection yields no products
        val isConnected = billingClient.isReady || runCatching { startConnection() }.isSuccess
        if (!isConnected) return emptyList()

        // Every id from SubscriptionProductIds is queried as a subscription (SUBS) product.
        val productList = SubscriptionProductIds.ids().map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }

        // A null details list from the query is turned into an empty list before it is cached.
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList.toList())
            .build()

        // Kept for launchSubscriptionFlow, which reads the details of the last query.
        return (billingClient.queryProductDetails(queryProductDetailsParams).productDetailsList?.toList() ?: emptyList())
            .also { productDetails = it }
    }

    private suspend fun getPlayStorePurchases(): List<Purchase> {
        val isConnected = billingClient.isReady || runCatching { startConnection() }.isSuccess
        if (!isConnected) return emptyList()

        // Turns the asynchronous purchase query into a suspend return of the list the callback
        // delivers.
        return suspendCancellableCoroutine { continuation ->
            val params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()

            billingClient.queryPurchasesAsync(
                params,
                { _, purchases ->
                    continuation.resume(purchases)
                }
            )
        }
    }

    private fun ProductDetails.toProductOffer(purchase: Purchase?): ProductOffer {
        // Takes the formatted price of the first pricing phase of the first offer. If any link in
        // that chain is missing, it uses "-".
        val price = subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice ?: "-"
        // Drops zero cents in either decimal style, e.g. "€9.00" becomes "€9" and "4,00 €" becomes
        // "4 €".
        val pruneCents = price.replace(".00", "").replace(",00", "")

        // The offer counts as purchased whenever a purchase is passed. Without one, acknowledged
        // is false and order id, token and time are null.
        return ProductOffer(
            this.productId, this.productId.planType(), this.title, pruneCents, this.description,
            purchase != null, purchase?.isAcknowledged ?: false, purchase?.orderId, purchase?.purchaseToken, purchase?.purchaseTime
        )
    }

    /**
     * Only PURCHASED purchases not yet acknowledged are sent. Each acknowledgement result is only
     * logged, and the function returns without waiting for those callbacks.
     */
    suspend fun acknowledgePurchases(purchases: List<Purchase>) {
        analyticsHelper.logEvent("billing_acknowledge_purchases")
        val isConnected = billingClient.isReady || runCatching { startConnection() }.isSuccess
        if (!isConnected) return

        for (purchase in purchases) {
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()

                billingClient.acknowledgePurchase(acknowledgePurchaseParams) {
                    analyticsHelper.logEvent("billing_acknowledge_purchases_${it.responseCode}")
                }
            }
        }
    }

    suspend fun fixAcknowledgePurchases() {
        // Skips acknowledgement entirely when the query gives no purchases, including when it
        // cannot connect.
        getPlayStorePurchases().takeIf { it.isNotEmpty() }?.let {
            runCatching { acknowledgePurchases(it) }     // On ne doit pas throw sur un √©chec d'acknowledgement
        }
    }


    /**
     * Runs the product query and then the purchase query. Each connects if needed, and the product
     * query also refreshes the cache used by launchSubscriptionFlow.
     */
    suspend fun getPlaySubscriptions(): SubscriptionsState {
        val products = getPlayStoreProductDetails()
        val purchases = getPlayStorePurchases()

        val monthlyProduct = products.firstOrNull { it.productId == "pack_velvetec_mois" }
        val annualProduct = products.firstOrNull { it.productId == "pack_velvetec_annee" }

        // Pending purchases are left out, so a product whose only purchase is pending appears as
        // not purchased.
        val completedPurchases = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }

        val monthlyPurchase = completedPurchases.firstOrNull { it.products.contains("pack_velvetec_mois") }
        val annualPurchase = completedPurchases.firstOrNull { it.products.contains("pack_velvetec_annee") }

        // An offer is null when Play did not return that product, and it then drops out of offers.
        val monthlyOffer = monthlyProduct?.toProductOffer(monthlyPurchase)
        val annualOffer = annualProduct?.toProductOffer(annualPurchase)

        return SubscriptionsState(
            yearly = annualOffer,
            monthly = monthlyOffer,
            offers = listOfNotNull(annualOffer, monthlyOffer),
        )
    }

    suspend fun getPurchasedPlaySubscriptions(): SubscriptionsState {
        val playSubscriptions = getPlaySubscriptions()

        // With no completed purchases, both plans are null and offers is empty.
        val purchasedOffers = playSubscriptions.offers.filter { it.isPurchased }

        return SubscriptionsState(
            monthly = purchasedOffers.firstOrNull { it.planType == ProductOffer.Plan.PlanType.MONTHLY },
            yearly = purchasedOffers.firstOrNull { it.planType == ProductOffer.Plan.PlanType.YEARLY },
            offers = purchasedOffers
        )
    }

    suspend fun launchSubscriptionFlow(activity: Activity, planType: ProductOffer.Plan.PlanType): Boolean {
        analyticsHelper.logEvent("billing_initiate_subscription_$planType")
        // Reads the cache from the last product query. If that cache is null or empty, no product
        // is found and the generic Exception below is thrown.
        val productDetail = productDetails?.firstOrNull { planType.isProduct(it.productId) }
        val offerToken = productDetail?.subscriptionOfferDetails?.firstOrNull()?.offerToken

        // Throws both when the product is not cached and when it has no subscription offer to buy.
        if (productDetail == null || offerToken == null) {
            analyticsHelper.logEvent("billing_initiate_subscription_fail_$planType")
            throw Exception()
        }

        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetail)
                .setOfferToken(offerToken)
                .build()
        )

        // Launch the billing flow
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        val response = billingClient.launchBillingFlow(activity, billingFlowParams)

        analyticsHelper.logEvent("billing_initiate_subscription_${response.responseCode}")

        // True only means the billing screen was launched. The purchase outcome arrives later on
        // purchaseUpdatesSharedFlow.
        return response.responseCode == BillingClient.BillingResponseCode.OK
    }
}
