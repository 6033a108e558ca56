/*
 * Sets the single repository field of a TrackingService after the service exists. injectMembers
 * asks the stored provider for a TrackingRepository once per call and hands it to the static
 * setter, which can also be called on its own with a ready-made repository.
 */
package org.velvetec.android.services;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.folders.TrackingRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TrackingService_MembersInjector implements MembersInjector<TrackingService> {
  private final Provider<TrackingRepository> trackingPointRepositoryProvider;

  public TrackingService_MembersInjector(
      Provider<TrackingRepository> trackingPointRepositoryProvider) {
    this.trackingPointRepositoryProvider = trackingPointRepositoryProvider;
  }

  public static MembersInjector<TrackingService> create(
      Provider<TrackingRepository> trackingPointRepositoryProvider) {
    return new TrackingService_MembersInjector(trackingPointRepositoryProvider);
  }

  @Override
  public void injectMembers(TrackingService instance) {
    // A provider that throws leaves the field unset.
    injectTrackingPointRepository(instance, trackingPointRepositoryProvider.get());
  }

  public static void injectTrackingPointRepository(TrackingService instance,
      TrackingRepository trackingPointRepository) {
    // Overwrites any earlier value, and stores null as is if given null.
    instance.repository = trackingPointRepository;
  }
}
