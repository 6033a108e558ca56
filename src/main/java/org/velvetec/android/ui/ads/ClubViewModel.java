/*
 * Holds the club products and billing SKU details that the club dialog needs, as LiveData that is
 * loaded once when the view model is created.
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

public class ClubViewModel extends ViewModel {

    private final LiveData<List<Product>> products;
    private final LiveData<List<BillingSkuDetails>> skuDetails;

    @Inject
    public ClubViewModel(ProductRepository repository) {
        this.products = repository.loadClubProducts();
        this.skuDetails = repository.loadSkuDetails();
    }

    /**
     * Builds a new combined source on each call from the same two LiveData fields, or returns null
     * when either field is null.
     */
    public CombinedProductSkuDetails getPair() {
        if (products != null && skuDetails!= null) {
            return new CombinedProductSkuDetails(products, skuDetails);
        }
        return null;
    }
}
