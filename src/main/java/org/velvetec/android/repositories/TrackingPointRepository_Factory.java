/*
 * Builds TrackingPointRepository instances for Dagger from providers of the Application, the
 * executor set, the web service and the tracking point DAO. It keeps one provider per constructor
 * argument and passes their values in constructor order.
 */
package org.velvetec.android.repositories;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.velvetec.android.data.AppExecutors;
import org.velvetec.android.data.api.Webservice;
import org.velvetec.android.data.dao.TrackingPointDao;

public final class TrackingPointRepository_Factory implements Factory<TrackingPointRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<Webservice> webserviceProvider;

  private final Provider<TrackingPointDao> trackingPointDaoProvider;

  public TrackingPointRepository_Factory(Provider<Application> applicationProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<Webservice> webserviceProvider,
      Provider<TrackingPointDao> trackingPointDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.webserviceProvider = webserviceProvider;
    this.trackingPointDaoProvider = trackingPointDaoProvider;
  }

  @Override
  public TrackingPointRepository get() {
    // Every call reads each provider once and constructs a new repository. The argument order must
    // follow the constructor, because swapping providers would pass the wrong dependency to it.
    return newInstance(applicationProvider.get(), appExecutorsProvider.get(), webserviceProvider.get(), trackingPointDaoProvider.get());
  }

  /**
   * Static entry point that wraps the four providers in a new factory.
   */
  public static TrackingPointRepository_Factory create(Provider<Application> applicationProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<Webservice> webserviceProvider,
      Provider<TrackingPointDao> trackingPointDaoProvider) {
    return new TrackingPointRepository_Factory(applicationProvider, appExecutorsProvider, webserviceProvider, trackingPointDaoProvider);
  }

  /**
   * Builds the repository straight from already resolved dependencies, without going through any
   * provider.
   */
  public static TrackingPointRepository newInstance(Application application,
      AppExecutors appExecutors, Webservice webservice, TrackingPointDao trackingPointDao) {
    return new TrackingPointRepository(application, appExecutors, webservice, trackingPointDao);
  }
}
