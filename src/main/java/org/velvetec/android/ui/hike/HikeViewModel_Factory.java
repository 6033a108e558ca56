/*
 * Creates HikeViewModel instances for Dagger from three repository providers. get calls each
 * provider again and builds a new view model every time. newInstance builds one directly from
 * repositories the caller already has, and create is the static entry point that stores the
 * providers.
 */
package org.velvetec.android.ui.hike;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.velvetec.android.repositories.HikeRepository;
import org.velvetec.android.repositories.MapLayerRepository;
import org.velvetec.android.repositories.RecordRepository;

public final class HikeViewModel_Factory implements Factory<HikeViewModel> {
  private final Provider<HikeRepository> hikeRepositoryProvider;

  private final Provider<RecordRepository> recordRepositoryProvider;

  private final Provider<MapLayerRepository> mapLayerRepositoryProvider;

  public HikeViewModel_Factory(Provider<HikeRepository> hikeRepositoryProvider,
      Provider<RecordRepository> recordRepositoryProvider,
      Provider<MapLayerRepository> mapLayerRepositoryProvider) {
    this.hikeRepositoryProvider = hikeRepositoryProvider;
    this.recordRepositoryProvider = recordRepositoryProvider;
    this.mapLayerRepositoryProvider = mapLayerRepositoryProvider;
  }

  @Override
  public HikeViewModel get() {
    // Providers are read in constructor order, hike, record, then map layer repository; whether
    // each returns a shared instance depends on how it is scoped.
    return newInstance(hikeRepositoryProvider.get(), recordRepositoryProvider.get(), mapLayerRepositoryProvider.get());
  }

  public static HikeViewModel_Factory create(Provider<HikeRepository> hikeRepositoryProvider,
      Provider<RecordRepository> recordRepositoryProvider,
      Provider<MapLayerRepository> mapLayerRepositoryProvider) {
    return new HikeViewModel_Factory(hikeRepositoryProvider, recordRepositoryProvider, mapLayerRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the repositories skip the providers entirely.
   */
  public static HikeViewModel newInstance(HikeRepository hikeRepository,
      RecordRepository recordRepository,
      MapLayerRepository mapLayerRepository) {
    return new HikeViewModel(hikeRepository, recordRepository, mapLayerRepository);
  }
}
