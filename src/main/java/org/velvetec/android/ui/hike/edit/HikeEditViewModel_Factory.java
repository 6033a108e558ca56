/*
 * Builds HikeEditViewModel instances, fetching a HikeRepository from the provider on each get call
 * and passing it to the constructor.
 */
package org.velvetec.android.ui.hike.edit;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.velvetec.android.repositories.HikeRepository;

public final class HikeEditViewModel_Factory implements Factory<HikeEditViewModel> {
  private final Provider<HikeRepository> hikeRepositoryProvider;

  public HikeEditViewModel_Factory(Provider<HikeRepository> hikeRepositoryProvider) {
    this.hikeRepositoryProvider = hikeRepositoryProvider;
  }

  @Override
  public HikeEditViewModel get() {
    return newInstance(hikeRepositoryProvider.get());
  }

  public static HikeEditViewModel_Factory create(
      Provider<HikeRepository> hikeRepositoryProvider) {
    return new HikeEditViewModel_Factory(hikeRepositoryProvider);
  }

  /**
   * Static entry point that constructs the ViewModel with an already resolved repository, without
   * going through the provider.
   */
  public static HikeEditViewModel newInstance(HikeRepository hikeRepository) {
    return new HikeEditViewModel(hikeRepository);
  }
}
