/*
 * Creates RecordViewModel instances for Dagger. get asks each provider for a repository on every
 * call and passes both to newInstance, so each call builds a new view model. The static create and
 * newInstance let callers build the factory or a view model directly, without a factory instance.
 */
package org.velvetec.android.ui.record;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.velvetec.android.repositories.HikeRepository;
import org.velvetec.android.repositories.RecordRepository;

public final class RecordViewModel_Factory implements Factory<RecordViewModel> {
  private final Provider<RecordRepository> recordRepositoryProvider;

  private final Provider<HikeRepository> hikeRepositoryProvider;

  public RecordViewModel_Factory(Provider<RecordRepository> recordRepositoryProvider,
      Provider<HikeRepository> hikeRepositoryProvider) {
    this.recordRepositoryProvider = recordRepositoryProvider;
    this.hikeRepositoryProvider = hikeRepositoryProvider;
  }

  @Override
  public RecordViewModel get() {
    return newInstance(recordRepositoryProvider.get(), hikeRepositoryProvider.get());
  }

  public static RecordViewModel_Factory create(
      Provider<RecordRepository> recordRepositoryProvider,
      Provider<HikeRepository> hikeRepositoryProvider) {
    return new RecordViewModel_Factory(recordRepositoryProvider, hikeRepositoryProvider);
  }

  public static RecordViewModel newInstance(RecordRepository recordRepository,
      HikeRepository hikeRepository) {
    // Calls the @Inject constructor, which wires all derived LiveData immediately from the two
    // repositories.
    return new RecordViewModel(recordRepository, hikeRepository);
  }
}
