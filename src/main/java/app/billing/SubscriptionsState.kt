package app.billing

/**
 * The store's subscription offers: the monthly and the yearly one (null when the store did not list
 * it) and all of them, yearly first.
 */
data class SubscriptionsState(
    val monthly: ProductOffer? = null,
    val yearly: ProductOffer? = null,
    val offers: List<ProductOffer> = emptyList(),
)
