/*
 * Keeps stored orders, and the map layers that depend on them, in step, and mirrors whether any
 * order remains into the club preference. scheduleClear and loadOffline queue their work on the
 * single executor. Both end by blanking the layers whose orders are gone.
 */
package app.folders;

import app.executor.ThreadPools;
import app.export.AppPreferences;
import app.export.DeviceUtils;
import app.data.dao.MapLayerDao;
import app.data.dao.UserOrderDao;
import app.net.VelvetecApi;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.velvetec.android.data.entities.MapLayer;
import org.velvetec.android.data.entities.UserOrder;

public class OrderSynchronizer {

    private final Application application;
    private final ThreadPools appExecutors;
    private final VelvetecApi webservice;
    private final UserOrderDao orderDao;
    private final MapLayerDao layerDao;

    public OrderSynchronizer(final Application application, final ThreadPools threadPools, final VelvetecApi velvetecApi, final UserOrderDao userOrderDao, final MapLayerDao mapLayerDao) {
        this.application = application;
        this.appExecutors = threadPools;
        this.webservice = velvetecApi;
        this.orderDao = userOrderDao;
        this.layerDao = mapLayerDao;
    }

    private void clearOrders() {
        this.orderDao.deleteAll();
        this.clearUnusedLayerStyles();
        AppPreferences.setClub(this.application.getApplicationContext(), false);
    }

    private void refreshOrders() {
        // Expired orders are deleted before the layer check, so a layer whose only order just
        // expired is blanked in the same pass. The club flag is true only if an order is left.
        this.orderDao.deleteOlderThan(DeviceUtils.getUnixTimeSeconds());
        this.clearUnusedLayerStyles();
        final List<UserOrder> orders = this.orderDao.getOrders();
        AppPreferences.setClub(this.application.getApplicationContext(), orders != null && orders.size() > 0);
    }

    public void scheduleClear() {
        this.appExecutors.getSingleExecutor().execute(() -> OrderSynchronizer.this.clearOrders());
    }

    public void loadOffline() {
        this.appExecutors.getSingleExecutor().execute(() -> OrderSynchronizer.this.refreshOrders());
    }

    /**
     * Runs on the caller's thread. A layer is blanked only when it lists order types and findByIds
     * returns null for them; layers with a null or empty list are left alone. Example: a layer
     * with order types [3] and no stored order 3 loses its style JSON, its style URL and its
     * User-Agent value.
     */
    public void clearUnusedLayerStyles() {
        final List<MapLayer> allLayers = this.layerDao.getAllLayers();
        if (allLayers != null) {
            for (final MapLayer mapLayer : allLayers) {
                final List<Integer> orderType = mapLayer.getOrderType();
                if (orderType != null && !orderType.isEmpty() && this.orderDao.findByIds(orderType) == null) {
                    mapLayer.setStyleJson("");
                    mapLayer.setStyleUrl("");
                    mapLayer.getHeaders().put("User-Agent", "");
                    this.layerDao.insertOrIgnore(mapLayer);
                }
            }
        }
    }

    public LiveData<List<UserOrder>> getOrders() {
        return this.orderDao.getAllLive();
    }
}
