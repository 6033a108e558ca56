package org.velvetec.android.services.tracking;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.velvetec.android.repositories.TrackingPointRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StopTrackingWorker_MembersInjector implements MembersInjector<StopTrackingWorker> {
  private final Provider<TrackingPointRepository> trackingPointRepositoryProvider;

  public StopTrackingWorker_MembersInjector(
      Provider<TrackingPointRepository> trackingPointRepositoryProvider) {
    this.trackingPointRepositoryProvider = trackingPointRepositoryProvider;
  }

  public static MembersInjector<StopTrackingWorker> create(
      Provider<TrackingPointRepository> trackingPointRepositoryProvider) {
    return new StopTrackingWorker_MembersInjector(trackingPointRepositoryProvider);
  }

  @Override
  public void injectMembers(StopTrackingWorker instance) {
    injectTrackingPointRepository(instance, trackingPointRepositoryProvider.get());
  }

  public static void injectTrackingPointRepository(StopTrackingWorker instance,
      TrackingPointRepository trackingPointRepository) {
    instance.trackingPointRepository = trackingPointRepository;
  }
}
