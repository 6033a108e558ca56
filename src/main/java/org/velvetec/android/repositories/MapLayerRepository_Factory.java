/*
 * Builds MapLayerRepository objects for Dagger from four injected providers. The constructor only
 * stores the providers and calls none of them. Each get() call reads one value from every provider
 * and passes them to newInstance, which calls the repository constructor directly. create() is a
 * static wrapper around the constructor, and newInstance can be used on its own when the four
 * dependencies are already at hand.
 */
package org.velvetec.android.repositories;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.velvetec.android.data.AppExecutors;
import org.velvetec.android.data.api.Webservice;
import org.velvetec.android.data.dao.MapLayerDao;

public final class MapLayerRepository_Factory implements Factory<MapLayerRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppExecutors> executorsProvider;

  private final Provider<Webservice> webserviceProvider;

  private final Provider<MapLayerDao> mapLayerDaoProvider;

  public MapLayerRepository_Factory(Provider<Application> applicationProvider,
      Provider<AppExecutors> executorsProvider, Provider<Webservice> webserviceProvider,
      Provider<MapLayerDao> mapLayerDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.executorsProvider = executorsProvider;
    this.webserviceProvider = webserviceProvider;
    this.mapLayerDaoProvider = mapLayerDaoProvider;
  }

  /**
   * Builds a new MapLayerRepository on every call; no instance is cached in this factory. The
   * providers are read in constructor-parameter order.
   */
  @Override
  public MapLayerRepository get() {
    return newInstance(applicationProvider.get(), executorsProvider.get(), webserviceProvider.get(), mapLayerDaoProvider.get());
  }

  public static MapLayerRepository_Factory create(Provider<Application> applicationProvider,
      Provider<AppExecutors> executorsProvider, Provider<Webservice> webserviceProvider,
      Provider<MapLayerDao> mapLayerDaoProvider) {
    return new MapLayerRepository_Factory(applicationProvider, executorsProvider, webserviceProvider, mapLayerDaoProvider);
  }

  /**
   * Skips the providers entirely, so the caller must supply all four values already resolved.
   */
  public static MapLayerRepository newInstance(Application application, AppExecutors executors,
      Webservice webservice, MapLayerDao mapLayerDao) {
    return new MapLayerRepository(application, executors, webservice, mapLayerDao);
  }
}
