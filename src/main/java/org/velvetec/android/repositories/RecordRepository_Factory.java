/*
 * Builds RecordRepository instances for Dagger from providers of the executor set and the two
 * DAOs.
 */
package org.velvetec.android.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.velvetec.android.data.AppExecutors;
import org.velvetec.android.data.dao.HikeDao;
import org.velvetec.android.data.dao.HikePointDao;

public final class RecordRepository_Factory implements Factory<RecordRepository> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<HikeDao> hikeDaoProvider;

  private final Provider<HikePointDao> hikePointDaoProvider;

  public RecordRepository_Factory(Provider<AppExecutors> appExecutorsProvider,
      Provider<HikeDao> hikeDaoProvider, Provider<HikePointDao> hikePointDaoProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.hikeDaoProvider = hikeDaoProvider;
    this.hikePointDaoProvider = hikePointDaoProvider;
  }

  @Override
  public RecordRepository get() {
    // Each call takes a fresh value from every provider and constructs a new repository. This
    // factory does not cache the instance itself.
    return newInstance(appExecutorsProvider.get(), hikeDaoProvider.get(), hikePointDaoProvider.get());
  }

  public static RecordRepository_Factory create(Provider<AppExecutors> appExecutorsProvider,
      Provider<HikeDao> hikeDaoProvider, Provider<HikePointDao> hikePointDaoProvider) {
    return new RecordRepository_Factory(appExecutorsProvider, hikeDaoProvider, hikePointDaoProvider);
  }

  /**
   * Direct construction path that bypasses the providers, for callers that already hold the
   * dependencies.
   */
  public static RecordRepository newInstance(AppExecutors appExecutors, HikeDao hikeDao,
      HikePointDao hikePointDao) {
    return new RecordRepository(appExecutors, hikeDao, hikePointDao);
  }
}
