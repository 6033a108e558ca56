/*
 * Keeps the local order table in step with the server and derives the ad and club flags in shared
 * preferences from the stored orders. getOrders exposes database orders through a
 * NetworkBoundResource that always fetches and then replaces the whole table. syncOrders uploads
 * the locally stored purchase details, replaces the orders with the server reply, clears those
 * purchase details and recomputes the flags. clearAllOrders and clearEndedOrders delete rows on
 * the disk executor and then call clearLayers, which blanks the style data of map layers that no
 * longer have a matching order. Database work runs on diskIO, and toasts run on mainThread.
 */
package org.velvetec.android.repositories;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.google.android.gms.common.util.ArrayUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.velvetec.android.R;
import org.velvetec.android.billing.BillingDao;
import org.velvetec.android.data.AppExecutors;
import org.velvetec.android.data.api.RequestUtils;
import org.velvetec.android.data.api.Webservice;
import org.velvetec.android.data.api.responses.Results;
import app.network.ApiResponse;
import org.velvetec.android.data.dao.MapLayerDao;
import org.velvetec.android.data.dao.OrderDao;
import org.velvetec.android.data.entities.MapLayer;
import org.velvetec.android.data.entities.UserOrder;
import org.velvetec.android.repositories.utils.NetworkBoundResource;
import app.resource.Resource;
import org.velvetec.android.utils.DeviceUtils;
import org.velvetec.android.utils.SharedPrefsHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Singleton
public class OrderRepository {

    private final Application application;
    private final AppExecutors appExecutors;
    private final Webservice webservice;
    final OrderDao orderDao;
    final BillingDao billingDao;
    private final MapLayerDao mapLayerDao;

    @Inject
    public OrderRepository(Application application,
                           AppExecutors appExecutors,
                           Webservice webservice,
                           OrderDao orderDao,
                           BillingDao billingDao,
                           MapLayerDao mapLayerDao) {
        this.application = application;
        this.appExecutors = appExecutors;
        this.webservice = webservice;
        this.orderDao = orderDao;
        this.billingDao = billingDao;
        this.mapLayerDao = mapLayerDao;
    }

    /**
     * Reads straight from the DAO without contacting the server, so the data may be stale until
     * getOrders or syncOrders runs.
     */
    public LiveData<List<UserOrder>> loadOrdersFromDb() {
        return orderDao.findAll();
    }

    /**
     * Runs on the disk executor because every step blocks. Ads are switched back on
     * unconditionally, because no orders remain after deleteAll.
     */
    public void clearAllOrders() {
        appExecutors.diskIO().execute(() -> {
            orderDao.deleteAll();
            clearLayers();
            SharedPrefsHelper.setShowAds(application.getApplicationContext(), true);
        });
    }

    public void clearEndedOrders() {
        appExecutors.diskIO().execute(() -> {
            // Passes the current device timestamp to the DAO; the DAO query decides which rows
            // count as ended.
            orderDao.deleteAllEnded(DeviceUtils.getTimestamp());
            clearLayers();
            // Ads are shown only when no charged order survives the cleanup. A null or empty list
            // both give true.
            List<UserOrder> results = orderDao.findAllChargedSync();
            SharedPrefsHelper.setShowAds(application.getApplicationContext(), results == null || results.isEmpty());
        });
    }

    /**
     * Performs blocking DAO reads and writes, so it must run off the main thread; both callers in
     * this class invoke it inside diskIO tasks. Layers with a null or empty order-type list are
     * never touched. A layer whose ids match no stored order has its style JSON, style URL and
     * User-Agent header emptied, and is then saved back.
     */
    public void clearLayers() {
        List<MapLayer> mapLayers = mapLayerDao.findAllSync();
        if (mapLayers != null) {
            for (MapLayer layer : mapLayers) {
                List<Integer> orderTypes = layer.getOrderType();
                if (orderTypes != null && !orderTypes.isEmpty()) {
                    UserOrder order = orderDao.findByIdsSync(orderTypes);
                    if (order == null) {
                        layer.setStyleJson("");
                        layer.setStyleUrl("");
                        layer.getHeaders().put("User-Agent", "");
                        mapLayerDao.insertOrReplace(layer);
                    }
                }
            }
        }
    }

    public LiveData<Resource<List<UserOrder>>> getOrders() {
        // Because shouldFetch always returns true, every call hits the network after first
        // emitting the database contents.
        return new NetworkBoundResource<List<UserOrder>, Results<UserOrder>>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull Results<UserOrder> item) {
                // The table is cleared before the insert, so orders the server no longer returns
                // disappear locally.
                orderDao.deleteAll();
                orderDao.insertOrReplaceAll(item.getResults());
            }

            @Override
            protected boolean shouldFetch(@Nullable List<UserOrder> data) {
                return true;
            }

            @NonNull
            @Override
            protected LiveData<List<UserOrder>> loadFromDb() {
                return orderDao.findAll();
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<Results<UserOrder>>> createCall() {
                Map<String, Object> postBody = RequestUtils.getAuthParams(application.getApplicationContext());
                // Sends an empty orders list with the auth params. Compare syncOrders, which sends
                // the stored purchase details instead.
                postBody.put("orders", new ArrayList<>());
                return webservice.getOrders(postBody);
            }
        }.getAsLiveData();
    }

    public void syncOrders(final boolean toast) {

        appExecutors.diskIO().execute(() -> {

            Map<String, Object> postBody = RequestUtils.getAuthParams(application.getApplicationContext());
            // Reads the purchase details synchronously, which is why the whole body is built
            // inside the diskIO task.
            postBody.put("orders", billingDao.findAllPurchaseDetails());
            webservice.syncOrders(postBody).enqueue(new Callback<Results<UserOrder>>() {
                @Override
                public void onResponse(@NonNull Call<Results<UserOrder>> call, @NonNull Response<Results<UserOrder>> response) {
                    // For a non-success status or an empty body, nothing changes: no rows, flags
                    // or toast, and the purchase details stay for the next attempt.
                    if (response.isSuccessful() && response.body() != null) {
                        final List<UserOrder> results = response.body().getResults();
                        // Retrofit delivers enqueue callbacks on the Android main thread, so the
                        // database writes are posted back to the disk executor.
                        appExecutors.diskIO().execute(() -> {
                            orderDao.deleteAll();
                            orderDao.insertOrReplaceAll(results);
                            // Purchase details are deleted only after the server reply has been
                            // stored.
                            billingDao.deleteAllPurchaseDetails();
                            for (UserOrder order : results) {
                                if (order.getProductId() >= 4 && order.getProductId() <= 6) {
                                    SharedPrefsHelper.setIsClub(application.getApplicationContext(), true);
                                }
                            }
                            // The loop stops at the first order whose product id is in freeCodes,
                            // and that leaves clubShowAds false. For ids [3, 9], the 3 gives true,
                            // then the 9 gives false and the loop breaks, so ads are hidden. An
                            // empty result list keeps the value true.
                            int[] freeCodes = {1, 2, 7, 8, 9, 10, 11, 12};
                            boolean clubShowAds = true;
                            for (UserOrder order : results) {
                                clubShowAds = !ArrayUtils.contains(freeCodes, order.getProductId());
                                if (!clubShowAds) {
                                    break;
                                }
                            }
                            SharedPrefsHelper.setShowAds(application.getApplicationContext(), clubShowAds);
                            int[] monthlyCodes = {4, 5};
                            boolean isMonthly = false;
                            for (UserOrder order : results) {
                                isMonthly = ArrayUtils.contains(monthlyCodes, order.getProductId());
                                if (isMonthly) {
                                    break;
                                }
                            }
                            // The club flag finally stored is whether any order has product id 4
                            // or 5. For example, ids [2, 5] store true and ids [6] store false.
                            SharedPrefsHelper.setIsClub(application.getApplicationContext(), isMonthly);
                            if (toast) {
                                // The toast is posted to the main thread only after all database
                                // and preference writes have finished.
                                appExecutors.mainThread().execute(() -> Toast
                                        .makeText(application.getApplicationContext(), R.string.sync_orders, Toast.LENGTH_SHORT)
                                        .show());
                            }
                        });
                    }
                }

                @Override
                public void onFailure(@NonNull Call<Results<UserOrder>> call, @NonNull Throwable t) {
                    // On failure, the call is only cancelled: no toast appears and local data is
                    // left as it was.
                    call.cancel();
                }
            });
        });
    }
}
