package app.billing

/**
 * One subscription product of the store (e.g. pack_velvetec_mois) with its formatted price and, when
 * the user holds it, the purchase that pays for it.
 */
data class ProductOffer(
    val productId: String,
    val planType: Plan.PlanType,
    val title: String,
    val price: String,
    val description: String,
    val isPurchased: Boolean,
    val isAcknowledged: Boolean,
    val orderId: String?,
    val purchaseToken: String?,
    val purchaseTime: Long?,
) {
    /** Held by a completed purchase. */
    val isValid: Boolean
        get() = isPurchased && purchaseToken != null

    /** The store lists only purchases in force: a refunded or revoked one is no longer listed. */
    val isRevoked: Boolean
        get() = false

    class Plan {
        enum class PlanType { MONTHLY, YEARLY, UNKNOWN }
    }
}
