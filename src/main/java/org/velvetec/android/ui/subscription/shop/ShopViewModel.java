/*
 * Loads club products, map products and SKU details from the repository once, when the view model
 * is built. Each getter pairs one product source with the shared SKU source in a new
 * CombinedProductSkuDetails.
 */
package org.velvetec.android.ui.subscription.shop;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import javax.inject.Inject;

import org.velvetec.android.billing.BillingSkuDetails;
import org.velvetec.android.data.entities.Product;
import org.velvetec.android.repositories.ProductRepository;

public class ShopViewModel extends ViewModel {

    private final LiveData<List<Product>> clubProducts;
    private final LiveData<List<Product>> mapProducts;
    private final LiveData<List<BillingSkuDetails>> skuDetails;

    @Inject
    public ShopViewModel(ProductRepository productRepository) {
        clubProducts = productRepository.loadClubProducts();
        mapProducts = productRepository.loadMapProducts();
        skuDetails = productRepository.loadSkuDetails();
    }

    /**
     * Builds a new combined source on every call and returns null when the repository gave null
     * for either input.
     */
    public CombinedProductSkuDetails getClubPair() {
        if (clubProducts != null && skuDetails != null) {
            return new CombinedProductSkuDetails(clubProducts, skuDetails);
        }
        return null;
    }

    public CombinedProductSkuDetails getMapPair() {
        if (mapProducts != null && skuDetails != null) {
            return new CombinedProductSkuDetails(mapProducts, skuDetails);
        }
        return null;
    }
}
