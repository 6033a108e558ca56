/*
 * Merges a products LiveData and a SKU-details LiveData into one stream of pairs, each holding the
 * latest non-null list from both sides. An empty-empty pair is emitted at construction, and the
 * pair is emitted again whenever either source changes, so observers can see partial data such as
 * products with no SKU details yet.
 */
package org.velvetec.android.ui.subscription.shop;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.Collections;
import java.util.List;

import org.velvetec.android.billing.BillingSkuDetails;
import org.velvetec.android.data.entities.Product;

public class CombinedProductSkuDetails extends MediatorLiveData<Pair<List<Product>, List<BillingSkuDetails>>> {

    private List<Product> products = Collections.emptyList();
    private List<BillingSkuDetails> skuDetails = Collections.emptyList();


    public CombinedProductSkuDetails(
            LiveData<List<Product>> products,
            LiveData<List<BillingSkuDetails>> skuDetails) {

        // setValue must run on the main thread, so this object must be constructed there.
        setValue(Pair.create(this.products, this.skuDetails));

        // Combine LiveData sources
        addSource(products, productsList -> {
            // A null emission keeps the previously stored list but still emits the pair again.
            if (productsList != null) {
                this.products = productsList;
            }
            setValue(Pair.create(this.products, this.skuDetails));
        });
        addSource(skuDetails, skuList -> {
            if (skuList != null) {
                this.skuDetails = skuList;
            }
            setValue(Pair.create(this.products, this.skuDetails));
        });
    }


}
