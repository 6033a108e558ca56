/*
 * Reads products and billing SKU details from the local database and syncs the product catalogue
 * from the server. The constructor captures one findAll LiveData that getProducts shares, and the
 * other load methods run a fresh DAO query on each call. syncProducts posts the auth params,
 * upserts each returned product on the disk executor, and then, when the user is logged in, calls
 * OrderRepository.syncOrders. That makes the order sync start only after a successful product
 * sync.
 */
package org.velvetec.android.repositories;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.velvetec.android.R;
import org.velvetec.android.billing.BillingDao;
import org.velvetec.android.billing.BillingSkuDetails;
import org.velvetec.android.data.AppExecutors;
import org.velvetec.android.data.api.RequestUtils;
import org.velvetec.android.data.api.Webservice;
import org.velvetec.android.data.api.responses.Results;
import org.velvetec.android.data.dao.OrderDao;
import org.velvetec.android.data.dao.ProductDao;
import org.velvetec.android.data.entities.Product;
import org.velvetec.android.utils.SharedPrefsHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Singleton
public class ProductRepository {

    private final Application application;
    private final AppExecutors appExecutors;
    private final Webservice webservice;
    private final OrderRepository orderRepository;
    private final ProductDao productDao;
    private final OrderDao orderDao;
    private final BillingDao billingDao;
    /**
     * Created once in the constructor and shared by all getProducts callers.
     */
    private final LiveData<List<Product>> products;

    @Inject
    public ProductRepository(Application application,
                             AppExecutors appExecutors,
                             Webservice webservice,
                             OrderRepository orderRepository,
                             ProductDao productDao,
                             OrderDao orderDao,
                             BillingDao billingDao) {
        this.application = application;
        this.appExecutors = appExecutors;
        this.webservice = webservice;
        this.orderRepository = orderRepository;
        this.productDao = productDao;
        this.orderDao = orderDao;
        this.billingDao = billingDao;
        products = productDao.findAll();
    }

    public LiveData<List<Product>> getProducts() {
        return products;
    }

    public LiveData<List<BillingSkuDetails>> loadSkuDetails() {
        return billingDao.findAllActiveSkuDetails();
    }

    public LiveData<List<Product>> loadProductsFromDb() {
        return productDao.findAll();
    }

    public LiveData<Product> loadProductByTitle(String t) {
        return productDao.findFirstByTitlePattern(t);
    }

    public LiveData<List<Product>> loadProductsByTitle(String t) {
        return productDao.findByTitlePattern(t);
    }

    public LiveData<List<Product>> loadActiveProducts() {
        return productDao.findActiveProducts();
    }

    public LiveData<List<Product>> loadClubProducts() {
        return productDao.findProductsByCategory(1002);
    }

    public LiveData<List<Product>> loadMapProducts() {
        return productDao.findProductsByCategory(1001);
    }

    /**
     * Keyed by product id: it inserts when no row has this id and updates otherwise. It blocks, so
     * it is called only from disk executor tasks.
     */
    public void insertOrUpdate(Product product) {
        if (productDao.findByIdSync(product.getId()) == null) {
            productDao.insert(product);
        } else {
            productDao.update(product);
        }
    }

    /**
     * Builds the request body on the calling thread, then sends it asynchronously with enqueue, so
     * the method returns before any data changes.
     */
    public void syncProducts(final boolean toast) {
        Map<String, Object> postBody = RequestUtils.getAuthParams(application.getApplicationContext());
        webservice.syncProducts(postBody).enqueue(new Callback<Results<Product>>() {
            @Override
            public void onResponse(@NonNull Call<Results<Product>> call, @NonNull Response<Results<Product>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    final List<Product> products = response.body().getResults();
                    // Products are upserted one at a time and none are deleted, so any product the
                    // server no longer returns stays in the table.
                    appExecutors.diskIO().execute(() -> {
                        for (Product product : products) {
                            insertOrUpdate(product);
                        }
                        // The order sync runs only when the logged-in flag is set, and it receives
                        // the toast flag. On this path, the success toast therefore comes from
                        // syncOrders.
                        if (SharedPrefsHelper.getLoggedInStatus(application.getApplicationContext())) {
                            orderRepository.syncOrders(toast);
                        }
                    });
                }
            }

            @Override
            public void onFailure(@NonNull Call<Results<Product>> call, @NonNull Throwable t) {
                call.cancel();
                // The error toast appears only for a transport failure. A non-success HTTP
                // response falls through onResponse without any toast or order sync.
                if (toast) {
                    appExecutors.mainThread().execute(() -> Toast
                            .makeText(application.getApplicationContext(), R.string.error_sync, Toast.LENGTH_SHORT)
                            .show());
                }
            }
        });
    }
}
