/*
 * Builds MiscRepository objects for Dagger from three providers: the Application, AppExecutors and
 * Webservice. The factory keeps only the providers, and each get() asks every provider for a value
 * at that moment and passes the values to newInstance, which calls the constructor in that order.
 * create is the static way to obtain the factory, and newInstance lets callers build a repository
 * from values they already hold.
 */
package org.velvetec.android.repositories;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.velvetec.android.data.AppExecutors;
import org.velvetec.android.data.api.Webservice;

public final class MiscRepository_Factory implements Factory<MiscRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<Webservice> webserviceProvider;

  public MiscRepository_Factory(Provider<Application> applicationProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<Webservice> webserviceProvider) {
    this.applicationProvider = applicationProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.webserviceProvider = webserviceProvider;
  }

  @Override
  public MiscRepository get() {
    // There is no caching here, so two get() calls build two separate repositories.
    return newInstance(applicationProvider.get(), appExecutorsProvider.get(), webserviceProvider.get());
  }

  public static MiscRepository_Factory create(Provider<Application> applicationProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<Webservice> webserviceProvider) {
    return new MiscRepository_Factory(applicationProvider, appExecutorsProvider, webserviceProvider);
  }

  public static MiscRepository newInstance(Application application, AppExecutors appExecutors,
      Webservice webservice) {
    return new MiscRepository(application, appExecutors, webservice);
  }
}
