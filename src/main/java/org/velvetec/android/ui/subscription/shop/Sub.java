package org.velvetec.android.ui.subscription.shop;

import java.util.ArrayList;
import java.util.List;

import org.velvetec.android.billing.BillingSkuDetails;
import org.velvetec.android.data.entities.Product;

/**
 * One offer of the older shop: a product of the server together with the store details of the
 * subscription that sells it (title, duration and discount from the product, price and JSON from
 * the store).
 */
public class Sub {
    public final String title;
    public final int duration;
    public final double discount;
    public final String price;
    public final String originalJson;
    /** The ids of the countries whose maps the product covers. */
    public final List<Integer> countries = new ArrayList<>();

    public Sub(Product product, BillingSkuDetails skuDetails) {
        this.title = product.getTitle();
        this.duration = product.getDuration();
        this.discount = product.getDiscount();
        this.price = skuDetails.skuPrice;
        this.originalJson = skuDetails.originalJson;
        if (product.getCountries() != null) {
            for (String country : product.getCountries()) {
                try {
                    countries.add(Integer.valueOf(country.trim()));
                } catch (NumberFormatException e) {
                    // a country the shop cannot group is left out
                }
            }
        }
    }
}
