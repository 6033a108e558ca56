/*
 * Fills two repository fields of an already-built RecordingService from stored providers. The
 * constructor or create keeps the providers; injectMembers asks each for one instance and passes
 * it to a static setter, which writes straight into a field of the service. Those fields must
 * therefore be reachable from this package.
 */
package org.velvetec.android.services;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.folders.HikeRepository;
import app.folders.RecordRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RecordingService_MembersInjector implements MembersInjector<RecordingService> {
  private final Provider<RecordRepository> recordRepositoryProvider;

  private final Provider<HikeRepository> hikeRepositoryProvider;

  public RecordingService_MembersInjector(Provider<RecordRepository> recordRepositoryProvider,
      Provider<HikeRepository> hikeRepositoryProvider) {
    this.recordRepositoryProvider = recordRepositoryProvider;
    this.hikeRepositoryProvider = hikeRepositoryProvider;
  }

  public static MembersInjector<RecordingService> create(
      Provider<RecordRepository> recordRepositoryProvider,
      Provider<HikeRepository> hikeRepositoryProvider) {
    return new RecordingService_MembersInjector(recordRepositoryProvider, hikeRepositoryProvider);
  }

  @Override
  public void injectMembers(RecordingService instance) {
    // The record repository is set first, then the hike repository; whether repeated get() calls
    // return the same object is up to each provider.
    injectRecordRepository(instance, recordRepositoryProvider.get());
    injectHikeRepository(instance, hikeRepositoryProvider.get());
  }

  public static void injectRecordRepository(RecordingService instance,
      RecordRepository recordRepository) {
    // The record repository lands in the field named hikeRecorder.
    instance.hikeRecorder = recordRepository;
  }

  public static void injectHikeRepository(RecordingService instance,
      HikeRepository hikeRepository) {
    // The hike repository is stored in hikeStore, replacing any earlier value.
    instance.hikeStore = hikeRepository;
  }
}
