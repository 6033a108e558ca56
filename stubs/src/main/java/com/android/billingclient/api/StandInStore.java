// Stand-in for the Google Play Billing library (not served on Maven Central): the purchases the
// stand-in store holds. It starts empty and the app never adds to it; only a test's own call to
// recordPurchase puts a purchase here, as if the user had paid in the Play Store.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class StandInStore {
    private static final List<Purchase> purchases = new CopyOnWriteArrayList<>();
    private static final List<BillingClient> clients = new CopyOnWriteArrayList<>();
    private static final AtomicInteger counter = new AtomicInteger();

    private StandInStore() {
    }

    /**
     * For tests only: records a completed subscription purchase of the product and tells every
     * connected client's PurchasesUpdatedListener, as the Play Store does after a payment.
     */
    public static Purchase recordPurchase(String productId) {
        int n = counter.incrementAndGet();
        Purchase purchase = new Purchase(productId, "stand-in-token-" + n, "GPA.stand-in-" + n, System.currentTimeMillis());
        purchases.add(purchase);
        List<Purchase> update = new ArrayList<>();
        update.add(purchase);
        for (BillingClient client : clients) {
            client.getListener().onPurchasesUpdated(BillingResult.of(BillingClient.BillingResponseCode.OK, ""), update);
        }
        return purchase;
    }

    /** For tests only: empties the store. */
    public static void clear() {
        purchases.clear();
        clients.clear();
    }

    static void register(BillingClient client) {
        if (!clients.contains(client)) {
            clients.add(client);
        }
    }

    static void unregister(BillingClient client) {
        clients.remove(client);
    }

    static List<Purchase> purchases(String productType) {
        return BillingClient.ProductType.SUBS.equals(productType) ? new ArrayList<>(purchases) : new ArrayList<>();
    }

    static boolean acknowledge(String purchaseToken) {
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                purchase.acknowledged = true;
                return true;
            }
        }
        return false;
    }
}
