package org.velvetec.android.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.export.AppPreferences;

import com.android.billingclient.api.StandInStore;

import java.util.function.BooleanSupplier;

import org.velvetec.android.services.sync.SyncManager;
import org.velvetec.android.ui.activities.MainActivity;

/**
 * A club subscription bought as a signed-in user buys one on the main screen: the app loads the
 * store's offers (which connects it to the store), the user pays in the store (the billing
 * stand-in's StandInStore.recordPurchase, the test's own call), then the app's own handling of the
 * store's purchase update saves the purchase and syncs the orders with the server, whose answer
 * makes the user club.
 */
public final class Club {

    private Club() {
    }

    public static void buy(MainActivity activity, String sku) throws InterruptedException {
        // the answer to an orders call still out clears the purchase details saved meanwhile
        await(() -> !SyncManager.getRunning().get() && !SyncManager.INSTANCE.isRunning(), "the running sync never ended");
        activity.subscriptionViewModel.loadPlaySubscriptions();
        shadowOf(Looper.getMainLooper()).idle();
        StandInStore.recordPurchase(sku);
        await(() -> AppPreferences.isClub(activity), "the purchase of " + sku + " made no club member");
    }

    private static void await(BooleanSupplier done, String failure) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError(failure);
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
