/*
 * Builds PlannerRepository objects for Dagger from providers of AppExecutors, HikeRepository and
 * HikeDao. Each get() pulls one value from every provider and hands them to newInstance, which
 * passes them to the constructor in that same order. create wraps the three providers in a new
 * factory. Because get() constructs a new object on every call, this factory itself never reuses a
 * PlannerRepository.
 */
package org.velvetec.android.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.velvetec.android.data.AppExecutors;
import org.velvetec.android.data.dao.HikeDao;

public final class PlannerRepository_Factory implements Factory<PlannerRepository> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<HikeRepository> hikeRepositoryProvider;

  private final Provider<HikeDao> hikeDaoProvider;

  public PlannerRepository_Factory(Provider<AppExecutors> appExecutorsProvider,
      Provider<HikeRepository> hikeRepositoryProvider, Provider<HikeDao> hikeDaoProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.hikeRepositoryProvider = hikeRepositoryProvider;
    this.hikeDaoProvider = hikeDaoProvider;
  }

  @Override
  public PlannerRepository get() {
    // The HikeRepository is taken from its provider only at this point, so it is resolved only
    // when a PlannerRepository is requested.
    return newInstance(appExecutorsProvider.get(), hikeRepositoryProvider.get(), hikeDaoProvider.get());
  }

  public static PlannerRepository_Factory create(Provider<AppExecutors> appExecutorsProvider,
      Provider<HikeRepository> hikeRepositoryProvider, Provider<HikeDao> hikeDaoProvider) {
    return new PlannerRepository_Factory(appExecutorsProvider, hikeRepositoryProvider, hikeDaoProvider);
  }

  public static PlannerRepository newInstance(AppExecutors appExecutors,
      HikeRepository hikeRepository, HikeDao hikeDao) {
    return new PlannerRepository(appExecutors, hikeRepository, hikeDao);
  }
}
