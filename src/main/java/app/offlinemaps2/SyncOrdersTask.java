/*
 * Uploads the locally stored purchase details and replaces the local order table with the server's
 * order list. doWork adds all purchase records to the device info and sends the map with
 * syncOrders2. On a successful, non-empty reply, saveOrders clears and refills the orders, deletes
 * the purchase details and reads the orders back. Those stored orders then decide the club flag in
 * AppPreferences; an optional toast confirms the sync, and the stored orders are returned.
 */
package app.offlinemaps2;

import app.resource.Resource;
import app.net.ApiExecutor;
import app.executor.ThreadPools;
import app.export.AppPreferences;
import app.net.DeviceParams;
import app.net.VelvetecApi;
import app.data.dao.UserOrderDao;
import app.extensions.ToastKt;
import kotlin.collections.ArraysKt;

import android.app.Application;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.velvetec.android.R;
import org.velvetec.android.billing.BillingDao;
import org.velvetec.android.data.entities.UserOrder;

import retrofit2.Call;

import kotlin.Unit;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class SyncOrdersTask extends AbstractTask<List<UserOrder>> {

    private final VelvetecApi webService;
    private final UserOrderDao orderDao;
    private final BillingDao billingDao;
    private final boolean showMessage;

    public SyncOrdersTask(
            Application application,
            ThreadPools appExecutors,
            VelvetecApi webservice,
            UserOrderDao orderDao,
            BillingDao billingDao,
            boolean showMessage
    ) {
        super(application, appExecutors);
        this.webService = webservice;
        this.orderDao = orderDao;
        this.billingDao = billingDao;
        this.showMessage = showMessage;
    }

    private static final Call requestOrders(SyncOrdersTask task, Map deviceInfo) {
        Call<Resource<List<UserOrder>>> callR = task.webService.syncOrders2(deviceInfo);
        return callR;
    }

    /**
     * Full replacement: deleteAll before insertAll drops any local order the reply does not
     * contain, and purchase details are deleted only here, after the server replied successfully.
     */
    private static final Unit saveOrders(SyncOrdersTask task, List successContent, ObjectRef dbOrders) {
        task.orderDao.deleteAll();
        task.orderDao.insertAll(successContent);
        task.billingDao.deleteAllPurchaseDetails();
        dbOrders.element = task.orderDao.getAll();
        return Unit.INSTANCE;
    }

    @Override
    protected Resource<List<UserOrder>> doWork() {
        final Map deviceInfo = DeviceParams.collectDeviceInfo(getApplication());
        // The purchase records travel under the "orders" key of the same map that carries the
        // device info.
        deviceInfo.put("orders", this.billingDao.findAllPurchaseDetails());
        final SyncOrdersTask syncOrdersTask = this;
        Resource resourceExecute = ApiExecutor.INSTANCE.execute(() -> requestOrders(syncOrdersTask, deviceInfo));
        // On failure, nothing local changes and the club flag keeps its previous value.
        if (!resourceExecute.isSuccessful() || !resourceExecute.hasContent()) {
            return Resource.ResourceFactory.error$default(Resource.Companion, null, resourceExecute.getError() == null ? new Exception() : resourceExecute.getError(), null, 5, null);
        }
        final List successContent = (List) resourceExecute.getSuccessContent();
        final ObjectRef objectRef = new ObjectRef();
        runBlocking(() -> saveOrders(syncOrdersTask, successContent, objectRef));
        Iterable iterable = (Iterable) objectRef.element;
        Iterator it = iterable.iterator();
        // The scan stops at the first matching order; with no stored orders, this stays false and
        // the club flag is cleared.
        boolean hasClubProduct = false;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            // Product ids whose purchase sets the club flag
            hasClubProduct = ArraysKt.contains(new int[]{1, 2, 4, 5, 6, 61, 7, 8, 9, 10, 11, 12, 20, 21, 22}, ((UserOrder) it.next()).getProductId());
            if (hasClubProduct) {
                break;
            }
        }
        AppPreferences.setClub(getApplication().getApplicationContext(), hasClubProduct);
        // The toast appears only after a successful sync, and only for tasks created with
        // showMessage true.
        if (this.showMessage) {
            ToastKt.showLongToast(getApplication(), R.string.profile_order_synced_message, null, 4, null);
        }
        Resource.ResourceFactory resourceFactory = Resource.Companion;
        // Returns the list read back from the database inside saveOrders, not the raw reply.
        Iterable iterable2 = (Iterable) objectRef.element;
        return resourceFactory.success((List) iterable2);
    }
}
