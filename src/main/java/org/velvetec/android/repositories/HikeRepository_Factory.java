/*
 * Supplies HikeRepository instances for Dagger. Each get() reads one value from each of the five
 * providers and passes them to the constructor in the order application, executors, web service,
 * statistic repository, DAO.
 */
package org.velvetec.android.repositories;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.velvetec.android.data.AppExecutors;
import org.velvetec.android.data.api.Webservice;
import org.velvetec.android.data.dao.HikeDao;

public final class HikeRepository_Factory implements Factory<HikeRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<Webservice> webserviceProvider;

  private final Provider<StatisticRepository> statRepositoryProvider;

  private final Provider<HikeDao> hikeDaoProvider;

  public HikeRepository_Factory(Provider<Application> applicationProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<Webservice> webserviceProvider,
      Provider<StatisticRepository> statRepositoryProvider, Provider<HikeDao> hikeDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.webserviceProvider = webserviceProvider;
    this.statRepositoryProvider = statRepositoryProvider;
    this.hikeDaoProvider = hikeDaoProvider;
  }

  @Override
  public HikeRepository get() {
    // Builds a new repository on every call; the factory keeps no instance of its own.
    return newInstance(applicationProvider.get(), appExecutorsProvider.get(), webserviceProvider.get(), statRepositoryProvider.get(), hikeDaoProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get() is called.
   */
  public static HikeRepository_Factory create(Provider<Application> applicationProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<Webservice> webserviceProvider,
      Provider<StatisticRepository> statRepositoryProvider, Provider<HikeDao> hikeDaoProvider) {
    return new HikeRepository_Factory(applicationProvider, appExecutorsProvider, webserviceProvider, statRepositoryProvider, hikeDaoProvider);
  }

  /**
   * Builds the repository from values that are already resolved, with no providers involved.
   */
  public static HikeRepository newInstance(Application application, AppExecutors appExecutors,
      Webservice webservice, StatisticRepository statRepository, HikeDao hikeDao) {
    return new HikeRepository(application, appExecutors, webservice, statRepository, hikeDao);
  }
}
