package org.velvetec.android.ui.planner;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.velvetec.android.repositories.HikeRepository;
import org.velvetec.android.repositories.MiscRepository;
import org.velvetec.android.repositories.PlannerRepository;

/**
 * Dagger factory for PlannerViewModel. It stores four providers and resolves none of them until
 * get() runs.
 */
public final class PlannerViewModel_Factory implements Factory<PlannerViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<HikeRepository> hikeRepositoryProvider;

  private final Provider<MiscRepository> miscRepositoryProvider;

  private final Provider<PlannerRepository> plannerRepositoryProvider;

  public PlannerViewModel_Factory(Provider<Application> applicationProvider,
      Provider<HikeRepository> hikeRepositoryProvider,
      Provider<MiscRepository> miscRepositoryProvider,
      Provider<PlannerRepository> plannerRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.hikeRepositoryProvider = hikeRepositoryProvider;
    this.miscRepositoryProvider = miscRepositoryProvider;
    this.plannerRepositoryProvider = plannerRepositoryProvider;
  }

  @Override
  public PlannerViewModel get() {
    // Every get() calls all four providers and builds a new PlannerViewModel. The order follows
    // the constructor: application, hike, misc, then planner repository.
    return newInstance(applicationProvider.get(), hikeRepositoryProvider.get(), miscRepositoryProvider.get(), plannerRepositoryProvider.get());
  }

  /**
   * Wraps the providers in a factory without resolving any dependency yet.
   */
  public static PlannerViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<HikeRepository> hikeRepositoryProvider,
      Provider<MiscRepository> miscRepositoryProvider,
      Provider<PlannerRepository> plannerRepositoryProvider) {
    return new PlannerViewModel_Factory(applicationProvider, hikeRepositoryProvider, miscRepositoryProvider, plannerRepositoryProvider);
  }

  /**
   * Builds the view model from dependencies the caller has already resolved, bypassing the
   * providers.
   */
  public static PlannerViewModel newInstance(Application application,
      HikeRepository hikeRepository, MiscRepository miscRepository,
      PlannerRepository plannerRepository) {
    return new PlannerViewModel(application, hikeRepository, miscRepository, plannerRepository);
  }
}
