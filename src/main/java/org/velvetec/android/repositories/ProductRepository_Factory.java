/*
 * Builds ProductRepository objects for Dagger from seven injected providers, including one for
 * OrderRepository. The constructor only stores the providers. Each get() call resolves all seven
 * in constructor-parameter order and passes them to newInstance, which invokes the repository
 * constructor. create() is a static wrapper around the constructor, and newInstance lets callers
 * that already hold the dependencies build the repository without providers.
 */
package org.velvetec.android.repositories;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.velvetec.android.billing.BillingDao;
import org.velvetec.android.data.AppExecutors;
import org.velvetec.android.data.api.Webservice;
import org.velvetec.android.data.dao.OrderDao;
import org.velvetec.android.data.dao.ProductDao;

public final class ProductRepository_Factory implements Factory<ProductRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<Webservice> webserviceProvider;

  /**
   * Resolved in get() like the others, so the OrderRepository the product repository receives is
   * whatever this provider returns at that moment.
   */
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ProductDao> productDaoProvider;

  private final Provider<OrderDao> orderDaoProvider;

  private final Provider<BillingDao> billingDaoProvider;

  public ProductRepository_Factory(Provider<Application> applicationProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<Webservice> webserviceProvider,
      Provider<OrderRepository> orderRepositoryProvider, Provider<ProductDao> productDaoProvider,
      Provider<OrderDao> orderDaoProvider, Provider<BillingDao> billingDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.webserviceProvider = webserviceProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.productDaoProvider = productDaoProvider;
    this.orderDaoProvider = orderDaoProvider;
    this.billingDaoProvider = billingDaoProvider;
  }

  /**
   * Constructs a new ProductRepository every time it is called; any single-instance behaviour must
   * come from outside this factory.
   */
  @Override
  public ProductRepository get() {
    return newInstance(applicationProvider.get(), appExecutorsProvider.get(), webserviceProvider.get(), orderRepositoryProvider.get(), productDaoProvider.get(), orderDaoProvider.get(), billingDaoProvider.get());
  }

  public static ProductRepository_Factory create(Provider<Application> applicationProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<Webservice> webserviceProvider,
      Provider<OrderRepository> orderRepositoryProvider, Provider<ProductDao> productDaoProvider,
      Provider<OrderDao> orderDaoProvider, Provider<BillingDao> billingDaoProvider) {
    // Only wraps the constructor; no provider is read until get() runs.
    return new ProductRepository_Factory(applicationProvider, appExecutorsProvider, webserviceProvider, orderRepositoryProvider, productDaoProvider, orderDaoProvider, billingDaoProvider);
  }

  /**
   * The caller passes all seven dependencies in the same order as the ProductRepository
   * constructor, including an already-built OrderRepository.
   */
  public static ProductRepository newInstance(Application application, AppExecutors appExecutors,
      Webservice webservice, OrderRepository orderRepository, ProductDao productDao,
      OrderDao orderDao, BillingDao billingDao) {
    return new ProductRepository(application, appExecutors, webservice, orderRepository, productDao, orderDao, billingDao);
  }
}
