/*
 * Builds OrdersViewModel from Providers of its three repositories. get resolves each Provider at
 * call time and passes the results to newInstance, so every get call yields a new ViewModel
 * holding whatever the Providers return then. create is a static shorthand for the constructor,
 * and newInstance builds directly from ready repositories.
 */
package org.velvetec.android.ui.subscription.orders;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.velvetec.android.repositories.MapLayerRepository;
import org.velvetec.android.repositories.OrderRepository;
import org.velvetec.android.repositories.ProductRepository;

public final class OrdersViewModel_Factory implements Factory<OrdersViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<MapLayerRepository> mapLayerRepositoryProvider;

  public OrdersViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<MapLayerRepository> mapLayerRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.mapLayerRepositoryProvider = mapLayerRepositoryProvider;
  }

  @Override
  public OrdersViewModel get() {
    // Providers are asked in constructor-parameter order: order repository, then product
    // repository, then map-layer repository.
    return newInstance(orderRepositoryProvider.get(), productRepositoryProvider.get(), mapLayerRepositoryProvider.get());
  }

  public static OrdersViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<MapLayerRepository> mapLayerRepositoryProvider) {
    return new OrdersViewModel_Factory(orderRepositoryProvider, productRepositoryProvider, mapLayerRepositoryProvider);
  }

  public static OrdersViewModel newInstance(OrderRepository orderRepository,
      ProductRepository productRepository, MapLayerRepository mapLayerRepository) {
    return new OrdersViewModel(orderRepository, productRepository, mapLayerRepository);
  }
}
