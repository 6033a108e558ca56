/*
 * Builds PlannerViewModel objects for Dagger from four providers: the Application plus the hike,
 * altitude and planner repositories, whose types come from the app.folders package. The providers
 * are stored at construction and not touched again until get() resolves them. Both create and the
 * public constructor produce the factory. newInstance builds a view model straight from ready
 * values and skips the providers.
 */
package org.velvetec.android.ui.planner;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.folders.AltitudeRepository;
import app.folders.HikePlannerRepository;
import app.folders.HikeRepository;

public final class PlannerViewModel_Factory implements Factory<PlannerViewModel> {
  /**
   * Each provider field is final and set once in the constructor. The factory holds no other
   * state.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<HikeRepository> hikeRepositoryProvider;

  private final Provider<AltitudeRepository> altitudeRepositoryProvider;

  private final Provider<HikePlannerRepository> plannerRepositoryProvider;

  public PlannerViewModel_Factory(Provider<Application> applicationProvider,
      Provider<HikeRepository> hikeRepositoryProvider,
      Provider<AltitudeRepository> altitudeRepositoryProvider,
      Provider<HikePlannerRepository> plannerRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.hikeRepositoryProvider = hikeRepositoryProvider;
    this.altitudeRepositoryProvider = altitudeRepositoryProvider;
    this.plannerRepositoryProvider = plannerRepositoryProvider;
  }

  @Override
  public PlannerViewModel get() {
    // Every get() calls all four providers and builds a new PlannerViewModel. The order follows
    // the constructor: application, hike, altitude, then planner repository.
    return newInstance(applicationProvider.get(), hikeRepositoryProvider.get(), altitudeRepositoryProvider.get(), plannerRepositoryProvider.get());
  }

  public static PlannerViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<HikeRepository> hikeRepositoryProvider,
      Provider<AltitudeRepository> altitudeRepositoryProvider,
      Provider<HikePlannerRepository> plannerRepositoryProvider) {
    return new PlannerViewModel_Factory(applicationProvider, hikeRepositoryProvider, altitudeRepositoryProvider, plannerRepositoryProvider);
  }

  public static PlannerViewModel newInstance(Application application,
      HikeRepository hikeRepository, AltitudeRepository altitudeRepository,
      HikePlannerRepository plannerRepository) {
    // newInstance does no checks of its own; any handling of the arguments is left to the
    // PlannerViewModel constructor.
    return new PlannerViewModel(application, hikeRepository, altitudeRepository, plannerRepository);
  }
}
