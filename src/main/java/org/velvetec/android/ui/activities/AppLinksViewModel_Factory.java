/*
 * Builds AppLinksViewModel instances for the dependency graph. get() asks the stored provider for
 * a HikeRepository and passes it to newInstance, the one place here that calls the constructor.
 */
package org.velvetec.android.ui.activities;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.velvetec.android.repositories.HikeRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppLinksViewModel_Factory implements Factory<AppLinksViewModel> {
  private final Provider<HikeRepository> hikeRepositoryProvider;

  public AppLinksViewModel_Factory(Provider<HikeRepository> hikeRepositoryProvider) {
    this.hikeRepositoryProvider = hikeRepositoryProvider;
  }

  @Override
  public AppLinksViewModel get() {
    // Each call builds a new view model; nothing is cached.
    return newInstance(hikeRepositoryProvider.get());
  }

  public static AppLinksViewModel_Factory create(
      Provider<HikeRepository> hikeRepositoryProvider) {
    // Shorthand for the constructor.
    return new AppLinksViewModel_Factory(hikeRepositoryProvider);
  }

  public static AppLinksViewModel newInstance(HikeRepository hikeRepository) {
    return new AppLinksViewModel(hikeRepository);
  }
}
