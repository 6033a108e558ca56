/*
 * Sets the repository field of a StopTrackingWorker once the worker has been created. The provider
 * passed to the constructor or to create is queried on every injectMembers call, and its result is
 * written straight into the worker's field through the static setter.
 */
package org.velvetec.android.services.tracking;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.folders.TrackingRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StopTrackingWorker_MembersInjector implements MembersInjector<StopTrackingWorker> {
  private final Provider<TrackingRepository> trackingPointRepositoryProvider;

  public StopTrackingWorker_MembersInjector(
      Provider<TrackingRepository> trackingPointRepositoryProvider) {
    this.trackingPointRepositoryProvider = trackingPointRepositoryProvider;
  }

  public static MembersInjector<StopTrackingWorker> create(
      Provider<TrackingRepository> trackingPointRepositoryProvider) {
    return new StopTrackingWorker_MembersInjector(trackingPointRepositoryProvider);
  }

  @Override
  public void injectMembers(StopTrackingWorker instance) {
    // Each injection asks the provider again rather than reusing an earlier result.
    injectTrackingPointRepository(instance, trackingPointRepositoryProvider.get());
  }

  public static void injectTrackingPointRepository(StopTrackingWorker instance,
      TrackingRepository trackingPointRepository) {
    // Overwrites whatever the field held before.
    instance.repository = trackingPointRepository;
  }
}
