/*
 * Builds StatisticRepository instances for Dagger from four providers: the Application, the
 * executor set, the web service and the statistic DAO. It keeps one provider per constructor
 * argument and passes their values in constructor order.
 */
package org.velvetec.android.repositories;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.velvetec.android.data.AppExecutors;
import org.velvetec.android.data.api.Webservice;
import org.velvetec.android.data.dao.StatisticDao;

public final class StatisticRepository_Factory implements Factory<StatisticRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<Webservice> webserviceProvider;

  private final Provider<StatisticDao> statisticDaoProvider;

  public StatisticRepository_Factory(Provider<Application> applicationProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<Webservice> webserviceProvider,
      Provider<StatisticDao> statisticDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.webserviceProvider = webserviceProvider;
    this.statisticDaoProvider = statisticDaoProvider;
  }

  @Override
  public StatisticRepository get() {
    // Every call pulls a value from each provider and builds a new repository. The argument order
    // matches the constructor, so reordering the providers here would wire the wrong objects.
    return newInstance(applicationProvider.get(), appExecutorsProvider.get(), webserviceProvider.get(), statisticDaoProvider.get());
  }

  public static StatisticRepository_Factory create(Provider<Application> applicationProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<Webservice> webserviceProvider,
      Provider<StatisticDao> statisticDaoProvider) {
    return new StatisticRepository_Factory(applicationProvider, appExecutorsProvider, webserviceProvider, statisticDaoProvider);
  }

  /**
   * Calls the constructor directly for callers that already hold the four dependencies, skipping
   * the providers.
   */
  public static StatisticRepository newInstance(Application application, AppExecutors appExecutors,
      Webservice webservice, StatisticDao statisticDao) {
    return new StatisticRepository(application, appExecutors, webservice, statisticDao);
  }
}
