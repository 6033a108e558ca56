package org.velvetec.android.ui.club

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.billing.ProductOffer
import app.billing2.BillingRepository
import app.billing2.SubscriptionProductIds
import app.data.dao.ProductDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.velvetec.android.billing.BillingSkuDetails
import org.velvetec.android.data.entities.Product
import util.suspendRunCatching

/**
 * The club offers of the promotion screen: each club product of the server paired with the store's
 * details of the subscription it sells (its order ids name the store product).
 */
class ClubPromotionFragmentViewModel(
    application: Application,
    private val billingRepository: BillingRepository,
    private val productDao: ProductDao,
) : AndroidViewModel(application) {

    private val productsData = MutableLiveData<List<Pair<Product, BillingSkuDetails>>>()
    val products: LiveData<List<Pair<Product, BillingSkuDetails>>> get() = productsData

    /** The store's monthly subscription, null until loaded or when the store does not list it. */
    var monthlyOffer: BillingSkuDetails? = null
        private set

    var yearlyOffer: BillingSkuDetails? = null
        private set

    fun getBillingDetails() {
        viewModelScope.launch {
            // A failed store query lists no offer, as a store that lists none.
            val offers = suspendRunCatching { billingRepository.fetchPurchases().offers }.getOrDefault(emptyList())
            val details = offers.map { it.toSkuDetails() }
            monthlyOffer = details.firstOrNull { it.skuID == SubscriptionProductIds.MONTHLY }
            yearlyOffer = details.firstOrNull { it.skuID == SubscriptionProductIds.YEARLY }
            val products = withContext(Dispatchers.IO) { productDao.allProducts.orEmpty() }
            productsData.value = products.mapNotNull { product ->
                details.firstOrNull { product.orderIds.containsKey(it.skuID) }?.let { product to it }
            }
        }
    }

    private fun ProductOffer.toSkuDetails() = BillingSkuDetails().also {
        it.skuID = productId
        it.skuType = "subs"
        it.skuTitle = title
        it.skuPrice = price
    }
}
