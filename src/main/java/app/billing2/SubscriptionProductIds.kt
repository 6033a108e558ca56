package app.billing2

/** The store ids of the club subscriptions (SUBS products). */
object SubscriptionProductIds {
    const val MONTHLY = "pack_velvetec_mois"
    const val YEARLY = "pack_velvetec_annee"

    fun ids(): List<String> = listOf(MONTHLY, YEARLY)
}
