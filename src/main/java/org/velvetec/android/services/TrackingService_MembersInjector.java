package org.velvetec.android.services;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.velvetec.android.repositories.TrackingPointRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TrackingService_MembersInjector implements MembersInjector<TrackingService> {
  private final Provider<TrackingPointRepository> trackingPointRepositoryProvider;

  public TrackingService_MembersInjector(
      Provider<TrackingPointRepository> trackingPointRepositoryProvider) {
    this.trackingPointRepositoryProvider = trackingPointRepositoryProvider;
  }

  public static MembersInjector<TrackingService> create(
      Provider<TrackingPointRepository> trackingPointRepositoryProvider) {
    return new TrackingService_MembersInjector(trackingPointRepositoryProvider);
  }

  @Override
  public void injectMembers(TrackingService instance) {
    injectTrackingPointRepository(instance, trackingPointRepositoryProvider.get());
  }

  public static void injectTrackingPointRepository(TrackingService instance,
      TrackingPointRepository trackingPointRepository) {
    instance.trackingPointRepository = trackingPointRepository;
  }
}
