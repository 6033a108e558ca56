/*
 * Builds PlaceRepository objects for Dagger from four injected providers. The constructor only
 * stores the providers. get() resolves each provider on every call and passes the values to
 * newInstance, which calls the repository constructor. create() is a static wrapper around the
 * constructor, and newInstance serves callers that already hold the dependencies.
 */
package org.velvetec.android.repositories;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.velvetec.android.data.AppExecutors;
import org.velvetec.android.data.api.Webservice;
import org.velvetec.android.data.dao.PlaceDao;

public final class PlaceRepository_Factory implements Factory<PlaceRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<Webservice> webserviceProvider;

  private final Provider<PlaceDao> placeDaoProvider;

  public PlaceRepository_Factory(Provider<Application> applicationProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<Webservice> webserviceProvider,
      Provider<PlaceDao> placeDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.webserviceProvider = webserviceProvider;
    this.placeDaoProvider = placeDaoProvider;
  }

  /**
   * Returns a newly constructed repository on every call; this factory itself keeps no single
   * shared instance.
   */
  @Override
  public PlaceRepository get() {
    return newInstance(applicationProvider.get(), appExecutorsProvider.get(), webserviceProvider.get(), placeDaoProvider.get());
  }

  public static PlaceRepository_Factory create(Provider<Application> applicationProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<Webservice> webserviceProvider,
      Provider<PlaceDao> placeDaoProvider) {
    return new PlaceRepository_Factory(applicationProvider, appExecutorsProvider, webserviceProvider, placeDaoProvider);
  }

  /**
   * Bypasses the providers, so the caller supplies already-resolved dependencies.
   */
  public static PlaceRepository newInstance(Application application, AppExecutors appExecutors,
      Webservice webservice, PlaceDao placeDao) {
    return new PlaceRepository(application, appExecutors, webservice, placeDao);
  }
}
