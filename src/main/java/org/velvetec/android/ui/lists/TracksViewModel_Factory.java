/*
 * Builds TracksViewModel instances for Dagger. get() takes a hike repository and a map-layer
 * repository from the two providers on each call and passes them to newInstance, which calls the
 * injectable constructor. create wraps the two providers, and newInstance can be called directly
 * when the repositories are already at hand.
 */
package org.velvetec.android.ui.lists;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.velvetec.android.repositories.HikeRepository;
import org.velvetec.android.repositories.MapLayerRepository;

public final class TracksViewModel_Factory implements Factory<TracksViewModel> {
  private final Provider<HikeRepository> hikeRepositoryProvider;

  private final Provider<MapLayerRepository> layerRepositoryProvider;

  public TracksViewModel_Factory(Provider<HikeRepository> hikeRepositoryProvider,
      Provider<MapLayerRepository> layerRepositoryProvider) {
    this.hikeRepositoryProvider = hikeRepositoryProvider;
    this.layerRepositoryProvider = layerRepositoryProvider;
  }

  @Override
  public TracksViewModel get() {
    // The arguments must follow the constructor's parameter order: the hike repository first, then
    // the map-layer repository.
    return newInstance(hikeRepositoryProvider.get(), layerRepositoryProvider.get());
  }

  public static TracksViewModel_Factory create(Provider<HikeRepository> hikeRepositoryProvider,
      Provider<MapLayerRepository> layerRepositoryProvider) {
    return new TracksViewModel_Factory(hikeRepositoryProvider, layerRepositoryProvider);
  }

  public static TracksViewModel newInstance(HikeRepository hikeRepository,
      MapLayerRepository layerRepository) {
    return new TracksViewModel(hikeRepository, layerRepository);
  }
}
