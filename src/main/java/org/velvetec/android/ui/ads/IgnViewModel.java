/*
 * View model that asks the product repository once, at construction, for live streams of products
 * and of billing SKU details, and passes both to CombinedProductSkuDetails on request.
 */
package org.velvetec.android.ui.ads;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import javax.inject.Inject;

import org.velvetec.android.billing.BillingSkuDetails;
import org.velvetec.android.data.entities.Product;
import org.velvetec.android.repositories.ProductRepository;
import org.velvetec.android.ui.subscription.shop.CombinedProductSkuDetails;

public class IgnViewModel extends ViewModel {

    private final LiveData<List<Product>> products;
    private final LiveData<List<BillingSkuDetails>> skuDetails;

    @Inject
    public IgnViewModel(ProductRepository productRepository) {
        // Both loads run only in the constructor, so every getPair call wraps the same two
        // LiveData objects.
        products = productRepository.loadMapProducts();
        skuDetails = productRepository.loadSkuDetails();
    }

    /**
     * Returns null when either repository call returned null. Otherwise it builds a new wrapper on
     * every call.
     */
    public CombinedProductSkuDetails getPair() {
        CombinedProductSkuDetails result = null;
        if (products != null && skuDetails != null) {
            result = new CombinedProductSkuDetails(products, skuDetails);
        }
        return result;
    }
}
