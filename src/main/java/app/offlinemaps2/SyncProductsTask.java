/*
 * Fetches the product catalogue from the server and upserts it into ProductDao by product id.
 * doWork sends the device info with syncProducts2. On a successful, non-empty reply, saveProducts
 * inserts unknown products, updates known ones and reads back every stored product as the result.
 * An error or empty reply returns an error Resource and, depending on showErrors, shows a
 * network-error toast.
 */
package app.offlinemaps2;

import app.resource.Resource;
import app.net.ApiExecutor;
import app.executor.ThreadPools;
import app.net.DeviceParams;
import app.net.VelvetecApi;
import app.data.dao.ProductDao;
import app.extensions.ToastKt;

import android.app.Application;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.velvetec.android.data.entities.Product;

import retrofit2.Call;

import kotlin.Unit;
import kotlin.jvm.internal.Ref.ObjectRef;
import org.velvetec.android.R;

public final class SyncProductsTask extends AbstractTask<List<Product>> {

    private final VelvetecApi webService;
    private final ProductDao productDao;
    /**
     * When true, both failure branches show R.string.error_network as a long toast.
     */
    private final boolean showErrors;

    public SyncProductsTask(
            Application application,
            ThreadPools appExecutors,
            VelvetecApi webservice,
            ProductDao productDao,
            boolean showErrors
    ) {
        super(application, appExecutors);
        this.webService = webservice;
        this.productDao = productDao;
        this.showErrors = showErrors;
    }

    private static final Call requestProducts(SyncProductsTask task, Map deviceInfo) {
        Call<Resource<List<Product>>> callH = task.webService.syncProducts2(deviceInfo);
        return callH;
    }

    private static final Unit saveProducts(List successContent, SyncProductsTask task, ObjectRef<List<Product>> returnedProducts) {
        Iterator it = successContent.iterator();
        while (it.hasNext()) {
            Product product = (Product) it.next();
            // Upsert keyed on getId: a null lookup means insert, otherwise the stored row is
            // updated; local products missing from the reply are left in place.
            if (task.productDao.findProductById(product.getId()) == null) {
                task.productDao.insert(product);
            } else {
                task.productDao.update(product);
            }
        }
        // The result is the whole table after the upsert, so it can include products the server
        // did not send.
        returnedProducts.element = task.productDao.getAllProducts();
        return Unit.INSTANCE;
    }

    @Override
    protected Resource<List<Product>> doWork() {
        final Map deviceInfo = DeviceParams.collectDeviceInfo(getApplication());
        final SyncProductsTask syncProductsTask = this;
        Resource resourceExecute = ApiExecutor.INSTANCE.execute(() -> requestProducts(syncProductsTask, deviceInfo));
        if (!resourceExecute.isSuccessful() || !resourceExecute.hasContent()) {
            // The throwables below are built but never reported
            if (resourceExecute.isError()) {
                if (resourceExecute.getError() == null) {
                    String message;
                    new Throwable((message = resourceExecute.getMessage()) == null ? "Unknown error" : message);
                }
                if (this.showErrors) {
                    ToastKt.showLongToast(getApplication(), R.string.error_network, null, 4, null);
                }
            } else if ((resourceExecute.isStatusSuccess() || resourceExecute.isLoading()) && !resourceExecute.hasContent()) {
                new Throwable("Content null");
                if (this.showErrors) {
                    ToastKt.showLongToast(getApplication(), R.string.error_network, null, 4, null);
                }
            }
            // When the reply carries no error, a new Exception is supplied, so the returned error
            // always has a throwable.
            return Resource.ResourceFactory.error$default(Resource.Companion, null, resourceExecute.getError() == null ? new Exception() : resourceExecute.getError(), null, 5, null);
        }
        final List successContent = (List) resourceExecute.getSuccessContent();
        final ObjectRef<List<Product>> objectRef = new ObjectRef<>();
        // saveProducts passes its result back through objectRef because the runBlocking lambda
        // returns Unit.
        runBlocking(() -> saveProducts(successContent, syncProductsTask, objectRef));
        return Resource.Companion.success(objectRef.element);
    }
}
