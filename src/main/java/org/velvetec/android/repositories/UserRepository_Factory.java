/*
 * Builds UserRepository instances from one Provider per constructor argument. The providers are
 * stored at construction, and each get() call resolves every one of them at that moment, in the
 * constructor's order, and passes the values to newInstance. Every get() call therefore makes a
 * new repository, so sharing a single instance depends on whoever holds this factory. create and
 * newInstance are static entry points that wrap the same two steps.
 */
package org.velvetec.android.repositories;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.velvetec.android.data.AppExecutors;
import org.velvetec.android.data.api.Webservice;
import org.velvetec.android.data.dao.HikeDao;
import org.velvetec.android.data.dao.OrderDao;
import org.velvetec.android.data.dao.UserDao;

public final class UserRepository_Factory implements Factory<UserRepository> {
  /**
   * Each field is resolved lazily, only when get() runs, not when the factory is built.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<Webservice> webserviceProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<HikeDao> hikeDaoProvider;

  private final Provider<OrderDao> orderDaoProvider;

  private final Provider<MapLayerRepository> mapLayerRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public UserRepository_Factory(
      Provider<Application> applicationProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<Webservice> webserviceProvider,
      Provider<UserDao> userDaoProvider,
      Provider<HikeDao> hikeDaoProvider,
      Provider<OrderDao> orderDaoProvider,
      Provider<MapLayerRepository> mapLayerRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.webserviceProvider = webserviceProvider;
    this.userDaoProvider = userDaoProvider;
    this.hikeDaoProvider = hikeDaoProvider;
    this.orderDaoProvider = orderDaoProvider;
    this.mapLayerRepositoryProvider = mapLayerRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public UserRepository get() {
    // The argument order must match the UserRepository constructor exactly, because several
    // parameters are repositories and DAOs that the compiler tells apart only by type.
    return newInstance(
        applicationProvider.get(), appExecutorsProvider.get(), webserviceProvider.get(), userDaoProvider.get(), hikeDaoProvider.get(), orderDaoProvider.get(), mapLayerRepositoryProvider.get(), productRepositoryProvider.get());
  }

  /**
   * Same as the constructor; it gives callers a static way to build the factory from its
   * providers.
   */
  public static UserRepository_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<Webservice> webserviceProvider,
      Provider<UserDao> userDaoProvider,
      Provider<HikeDao> hikeDaoProvider,
      Provider<OrderDao> orderDaoProvider,
      Provider<MapLayerRepository> mapLayerRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new UserRepository_Factory(applicationProvider, appExecutorsProvider, webserviceProvider, userDaoProvider, hikeDaoProvider, orderDaoProvider, mapLayerRepositoryProvider, productRepositoryProvider);
  }

  /**
   * Skips the providers and calls the constructor with values already in hand, so the same
   * construction is available without a Provider.
   */
  public static UserRepository newInstance(
      Application application,
      AppExecutors appExecutors,
      Webservice webservice,
      UserDao userDao,
      HikeDao hikeDao,
      OrderDao orderDao,
      MapLayerRepository mapLayerRepository,
      ProductRepository productRepository) {
    return new UserRepository(application, appExecutors, webservice, userDao, hikeDao, orderDao, mapLayerRepository, productRepository);
  }
}
