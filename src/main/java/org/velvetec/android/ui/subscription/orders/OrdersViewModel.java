/*
 * Supplies the orders screen with data and sync actions by delegating to three repositories. The
 * orders LiveData is requested from OrderRepository once, in the constructor, and every getOrders
 * call returns that same instance, so re-created views observe one stream. syncOrders instead
 * returns a new repository result on each call, and syncPurchases starts a product sync followed
 * by a map-layer sync.
 */
package org.velvetec.android.ui.subscription.orders;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import javax.inject.Inject;

import org.velvetec.android.data.entities.UserOrder;
import org.velvetec.android.repositories.MapLayerRepository;
import org.velvetec.android.repositories.OrderRepository;
import org.velvetec.android.repositories.ProductRepository;
import app.resource.Resource;

public class OrdersViewModel extends ViewModel {

    private OrderRepository orderRepository;
    private ProductRepository productRepository;
    private MapLayerRepository mapLayerRepository;
    private final LiveData<List<UserOrder>> orders;

    @Inject
    public OrdersViewModel(OrderRepository orderRepository, ProductRepository productRepository, MapLayerRepository mapLayerRepository) {
        this.orderRepository = orderRepository;
        this.productRepository = productRepository;
        this.mapLayerRepository = mapLayerRepository;
        this.orders = orderRepository.loadOrdersFromDb();
    }

    public LiveData<List<UserOrder>> getOrders() {
        return orders;
    }

    public LiveData<Resource<List<UserOrder>>> syncOrders() {
        return orderRepository.getOrders();
    }

    public void syncPurchases() {
        productRepository.syncProducts(true);
        mapLayerRepository.syncMapLayers();
    }


}
