/*
 * Builds OrderRepository objects for Dagger from six injected providers. The constructor only
 * stores the providers. Each get() call resolves all six and hands them to newInstance, which
 * invokes the repository constructor. create() is a static wrapper around the constructor, and
 * newInstance serves callers that already hold the dependencies.
 */
package org.velvetec.android.repositories;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.velvetec.android.billing.BillingDao;
import org.velvetec.android.data.AppExecutors;
import org.velvetec.android.data.api.Webservice;
import org.velvetec.android.data.dao.MapLayerDao;
import org.velvetec.android.data.dao.OrderDao;

public final class OrderRepository_Factory implements Factory<OrderRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<Webservice> webserviceProvider;

  private final Provider<OrderDao> orderDaoProvider;

  private final Provider<BillingDao> billingDaoProvider;

  private final Provider<MapLayerDao> mapLayerDaoProvider;

  /**
   * Stores the providers without resolving any of them, so the dependencies are looked up lazily
   * when get() runs.
   */
  public OrderRepository_Factory(Provider<Application> applicationProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<Webservice> webserviceProvider,
      Provider<OrderDao> orderDaoProvider, Provider<BillingDao> billingDaoProvider,
      Provider<MapLayerDao> mapLayerDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.webserviceProvider = webserviceProvider;
    this.orderDaoProvider = orderDaoProvider;
    this.billingDaoProvider = billingDaoProvider;
    this.mapLayerDaoProvider = mapLayerDaoProvider;
  }

  @Override
  public OrderRepository get() {
    return newInstance(applicationProvider.get(), appExecutorsProvider.get(), webserviceProvider.get(), orderDaoProvider.get(), billingDaoProvider.get(), mapLayerDaoProvider.get());
  }

  public static OrderRepository_Factory create(Provider<Application> applicationProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<Webservice> webserviceProvider,
      Provider<OrderDao> orderDaoProvider, Provider<BillingDao> billingDaoProvider,
      Provider<MapLayerDao> mapLayerDaoProvider) {
    return new OrderRepository_Factory(applicationProvider, appExecutorsProvider, webserviceProvider, orderDaoProvider, billingDaoProvider, mapLayerDaoProvider);
  }

  /**
   * Direct construction path that bypasses the providers, with the same argument order as the
   * repository constructor.
   */
  public static OrderRepository newInstance(Application application, AppExecutors appExecutors,
      Webservice webservice, OrderDao orderDao, BillingDao billingDao, MapLayerDao mapLayerDao) {
    return new OrderRepository(application, appExecutors, webservice, orderDao, billingDao, mapLayerDao);
  }
}
