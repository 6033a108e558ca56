/*
 * Builds BaseMapViewModel instances for Dagger from a map-layer repository provider. get() asks
 * the provider for a repository and builds a new view model on every call. create and newInstance
 * give the provider-based and direct routes.
 */
package org.velvetec.android.ui.map;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.velvetec.android.repositories.MapLayerRepository;

public final class BaseMapViewModel_Factory implements Factory<BaseMapViewModel> {
  private final Provider<MapLayerRepository> mapLayerRepositoryProvider;

  public BaseMapViewModel_Factory(Provider<MapLayerRepository> mapLayerRepositoryProvider) {
    this.mapLayerRepositoryProvider = mapLayerRepositoryProvider;
  }

  @Override
  public BaseMapViewModel get() {
    // Each call returns a new view model, so reuse depends on the caller.
    return newInstance(mapLayerRepositoryProvider.get());
  }

  public static BaseMapViewModel_Factory create(
      Provider<MapLayerRepository> mapLayerRepositoryProvider) {
    return new BaseMapViewModel_Factory(mapLayerRepositoryProvider);
  }

  public static BaseMapViewModel newInstance(MapLayerRepository mapLayerRepository) {
    return new BaseMapViewModel(mapLayerRepository);
  }
}
