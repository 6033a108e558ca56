/*
 * Drives in-app billing through IabHelper. The constructor starts setup, a successful setup
 * queries the inventory for three products, and a successful query stores the Inventory and copies
 * the relevant purchases into UserManager. Every stage reports to listeners kept in a static list
 * that all instances share, with the list itself used as the lock. A failure in setup or in the
 * query sets its own flag, and retry() resumes from whichever step failed. Purchases go through
 * the helper's purchase flow, and each success or consumption triggers reload(), which queries the
 * inventory again.
 */
package org.velvetec.android.managers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import org.velvetec.android.api.objects.User;
import org.velvetec.android.managers.inapputils.IabHelper;
import org.velvetec.android.managers.inapputils.IabResult;
import org.velvetec.android.managers.inapputils.Inventory;
import org.velvetec.android.managers.inapputils.Purchase;
import org.velvetec.android.managers.inapputils.SkuDetails;

public class InAppPayManager implements IabHelper.OnIabPurchaseFinishedListener, IabHelper.OnIabSetupFinishedListener, IabHelper.QueryInventoryFinishedListener {

    /**
     * Passed to both purchase flows so that the helper can recognise its own result in
     * handleActivityResult.
     */
    private static final int REQUEST_CODE_PURCHASE = 12579;

    public static final String SKUE_CARTE_IGN_MOIS = "carte_ign_mois";
    public static final String SKUE_CARTE_IGN_ANNEE = "carte_ign_annee";
    public static final String SKUE_CARTE_IGN_TRIMESTRIEL = "carte_ign_trimestre";
    public static final String SKUE_CACHE_SUP_IGN = "cache_sup_ign";

    public static final String TAG = "InAppPayManager";

    /**
     * Shared by every instance. Callbacks run while this list is locked and being iterated, so a
     * listener must not add or remove listeners from inside a callback.
     */
    public static ArrayList<InAppPayManagerListener> sListeners = new ArrayList<>();

    /**
     * Adding the same listener twice has no effect, so each listener is notified once per event.
     */
    public static void addListener(InAppPayManagerListener listener) {

        synchronized (sListeners) {

            if (!sListeners.contains(listener)) {

                sListeners.add(listener);
            }
        }
    }

    public static void removeListener(InAppPayManagerListener listener) {

        synchronized (sListeners) {

            if (sListeners.contains(listener)) {

                sListeners.remove(listener);
            }
        }
    }

    public interface InAppPayManagerListener {

        public void onInAppPayManagerOnLoad();
        public void onInAppPayManagerLoaded();
        public void onInAppPayManagerError();
    }

    private Context mApplicationContext;
    private String mKey = "YOUR_PLAY_LICENSE_PUBLIC_KEY";

    private IabHelper mIabHelper;
    /**
     * The products queried on setup, retry and reload. Only these three are looked up in the
     * inventory.
     */
    private ArrayList<String> mSkues = new ArrayList<>();
    /**
     * Null until the first successful query and again during a reload, which is what isLoaded()
     * reports.
     */
    private Inventory mInventory = null;
    private boolean mOnSetupError = false;
    private boolean mOnQueryInventoryError = false;

    /**
     * Listeners are told that loading has started before setup begins, so they may see onLoad,
     * then loaded or error, within the constructor's lifetime.
     */
    public InAppPayManager(Context context) {

        mApplicationContext = context.getApplicationContext();

        mSkues.add(SKUE_CACHE_SUP_IGN);
        mSkues.add(SKUE_CARTE_IGN_ANNEE);
        mSkues.add(SKUE_CARTE_IGN_TRIMESTRIEL);

        mIabHelper = new IabHelper(mApplicationContext, mKey);

        onInAppPayManagerOnLoad();

        mIabHelper.startSetup(this);
    }

    /**
     * Returns false after dispose(), so the caller handles the result itself.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {

        if (mIabHelper != null) {

            return mIabHelper.handleActivityResult(requestCode, resultCode, data);
        }

        return false;
    }

    /**
     * Once the helper is null, purchase, retry, reload and handleActivityResult do nothing. The
     * last inventory is kept, so getSkuDetails and getPurchase still answer from it.
     */
    public void dispose() {

        if (mIabHelper != null) {

            mIabHelper.dispose();

            mOnSetupError = false;
            mOnQueryInventoryError = false;
            mIabHelper = null;
        }
    }

    /**
     * Returns false until an inventory has loaded, or when the product is not in it. Otherwise the
     * outcome arrives later in onIabPurchaseFinished.
     */
    public boolean purchase(Activity activity, String skue) {

        if (mIabHelper != null && mInventory != null) {

            SkuDetails skuDetails = mInventory.getSkuDetails(skue);

            if (skuDetails != null) {

                // Products whose type is "subs" go through the subscription flow, and all others
                // through the one-time purchase flow.
                if ("subs".equals(skuDetails.getType())) {

                    mIabHelper.launchSubscriptionPurchaseFlow(activity, skue, REQUEST_CODE_PURCHASE, this);
                }
                else {

                    mIabHelper.launchPurchaseFlow(activity, skue, REQUEST_CODE_PURCHASE, this);
                }

                return true;
            }
        }

        return false;
    }

    public boolean isLoaded() {

        return mInventory != null;
    }

    public boolean isOnError() {

        return mOnSetupError || mOnQueryInventoryError;
    }

    /**
     * Only one step is retried. A setup error takes priority, and a successful setup then queries
     * the inventory on its own.
     */
    public void retry() {

        if (mIabHelper != null) {

            if (mOnSetupError) {

                mOnSetupError = false;

                onInAppPayManagerOnLoad();

                mIabHelper.startSetup(this);
            }
            else if (mOnQueryInventoryError) {

                mOnQueryInventoryError = false;

                onInAppPayManagerOnLoad();

                mIabHelper.queryInventoryAsync(true, mSkues, this);
            }
        }
    }

    /**
     * Does nothing until a first inventory has loaded. The inventory is cleared first, so
     * isLoaded() is false until the new query returns.
     */
    public void reload() {

        if (mInventory != null && mIabHelper != null) {

            mInventory = null;

            onInAppPayManagerOnLoad();

            mIabHelper.queryInventoryAsync(true, mSkues, this);
        }
    }

    public SkuDetails getSkuDetails(String skue) {

        return mInventory != null ? mInventory.getSkuDetails(skue) : null;
    }

    public Purchase getPurchase(String skue) {

        return mInventory != null ? mInventory.getPurchase(skue) : null;
    }

    // Call back IabHelper.OnIabSetupFinishedListener
    @Override
    public void onIabSetupFinished(IabResult result) {

        // A successful setup chains directly into the inventory query. Listeners hear nothing
        // until that query ends.
        if (result.isSuccess()) {

            mOnSetupError = false;

            mIabHelper.queryInventoryAsync(true, mSkues, this);
        }
        else {

            mOnSetupError = true;

            onInAppPayManagerError();
        }
    }

    // Call back IabHelper.QueryInventoryFinishedListener
    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

        if (result.isSuccess()) {

            mOnQueryInventoryError = false;

            mInventory = inventory;

            Purchase purchase = inventory.getPurchase(SKUE_CARTE_IGN_ANNEE);

            // L'abonnement annuel prime sur l'abonnement trimestriel
            if (purchase != null) {

                // The last argument false means these calls replay the current state of the store,
                // unlike the purchase callback, which passes true.
                updateUserOrders(SKUE_CARTE_IGN_ANNEE, purchase, false);
            }
            else {

                // The quarterly purchase may be null here. In that case updateUserOrders sends an
                // empty string, which records that no subscription exists.
                updateUserOrders(SKUE_CARTE_IGN_TRIMESTRIEL, mInventory.getPurchase(SKUE_CARTE_IGN_TRIMESTRIEL), false);
            }

            // The cache product is updated independently of the subscription, on every query.
            updateUserOrders(SKUE_CACHE_SUP_IGN, mInventory.getPurchase(SKUE_CACHE_SUP_IGN), false);

            onInAppPayManagerLoaded();
        }
        else {

            mOnQueryInventoryError = true;

            onInAppPayManagerError();
        }
    }

    // Call back IabHelper.OnIabPurchaseFinishedListener
    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase info) {

        // A failed or cancelled purchase changes nothing and notifies no listener.
        if (result.isSuccess()) {

            updateUserOrders(info.getSku(), info, true);

            // Rechargement des données du manager
            reload();
        }
    }

    // Call back de consommation de la commande inApp cache Sup Ign
    private IabHelper.OnConsumeFinishedListener mOnConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        // Reloads whatever the result of consumption is, so the inventory no longer lists a
        // consumed purchase once the query succeeds.
        @Override
        public void onConsumeFinished(Purchase purchase, IabResult result) {

            // Rechargement des données du manager
            reload();
        }
    };

    /**
     * Does nothing when no user is connected. Products other than the cache product and the two
     * subscriptions are ignored.
     */
    private void updateUserOrders(String skue, Purchase info, boolean replay) {

        if (UserManager.getSingleton(mApplicationContext).isConnected()) {

            if (skue.equals(InAppPayManager.SKUE_CACHE_SUP_IGN)) {

                // Recherche et consommation de la commande cache_sup_ign si elle existe déjà sur le serveur
                if (info != null) {

                    ArrayList<User.Order> orders = User.getSingleton(mApplicationContext).commandes;

                    for (int index = 0; index < orders.size(); index++) {

                        User.Order order = orders.get(index);

                        // When the server already has this order id, the purchase is consumed so
                        // it can be bought again, and info is set to null, so the cache order sent
                        // below becomes "".
                        if (info.getOrderId().equals(order.COM_orderId)) {

                            mIabHelper.consumeAsync(info, mOnConsumeFinishedListener);

                            info = null;

                            break;
                        }
                    }
                }

                UserManager.getSingleton(mApplicationContext).setCacheOrder(info != null ? info.getOriginalJson() : "", replay);
            }
            else if (skue.equals(InAppPayManager.SKUE_CARTE_IGN_TRIMESTRIEL) || skue.equals(InAppPayManager.SKUE_CARTE_IGN_ANNEE)) {

                UserManager.getSingleton(mApplicationContext).setSubscribeOrder(info != null ? info.getOriginalJson() : "", replay);
            }
        }
    }

    /**
     * Each of the three notifiers walks the list under its lock and calls every listener in the
     * order it was added.
     */
    private void onInAppPayManagerOnLoad() {

        synchronized (sListeners) {

            for (InAppPayManager.InAppPayManagerListener listener : sListeners) {

                listener.onInAppPayManagerOnLoad();
            }
        }
    }

    private void onInAppPayManagerLoaded() {

        synchronized (sListeners) {

            for (InAppPayManager.InAppPayManagerListener listener : sListeners) {

                listener.onInAppPayManagerLoaded();
            }
        }
    }

    private void onInAppPayManagerError() {

        synchronized (sListeners) {

            for (InAppPayManager.InAppPayManagerListener listener : sListeners) {

                listener.onInAppPayManagerError();
            }
        }
    }
}
