/*
 * Builds FavouritesViewModel instances for dependency injection. The factory holds one provider
 * per repository, and each get call asks both providers for a value and hands them to newInstance.
 * The static create method does the same wiring as the constructor, and newInstance lets callers
 * that already hold both repositories skip the providers.
 */
package org.velvetec.android.ui.lists;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.velvetec.android.repositories.HikeRepository;
import org.velvetec.android.repositories.MapLayerRepository;

public final class FavouritesViewModel_Factory implements Factory<FavouritesViewModel> {
  private final Provider<HikeRepository> hikeRepositoryProvider;

  private final Provider<MapLayerRepository> layerRepositoryProvider;

  public FavouritesViewModel_Factory(Provider<HikeRepository> hikeRepositoryProvider,
      Provider<MapLayerRepository> layerRepositoryProvider) {
    this.hikeRepositoryProvider = hikeRepositoryProvider;
    this.layerRepositoryProvider = layerRepositoryProvider;
  }

  @Override
  public FavouritesViewModel get() {
    // Both providers are queried on every call and newInstance always calls new, so each get
    // returns a fresh view model; whether the repositories inside are shared depends on the
    // providers' scope.
    return newInstance(hikeRepositoryProvider.get(), layerRepositoryProvider.get());
  }

  public static FavouritesViewModel_Factory create(
      Provider<HikeRepository> hikeRepositoryProvider,
      Provider<MapLayerRepository> layerRepositoryProvider) {
    return new FavouritesViewModel_Factory(hikeRepositoryProvider, layerRepositoryProvider);
  }

  public static FavouritesViewModel newInstance(HikeRepository hikeRepository,
      MapLayerRepository layerRepository) {
    return new FavouritesViewModel(hikeRepository, layerRepository);
  }
}
