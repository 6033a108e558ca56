/*
 * Builds PositionViewModel instances for Dagger from a repository provider. get asks the provider
 * for a PlaceRepository on every call and constructs a fresh view model, while newInstance takes
 * the repository directly.
 */
package org.velvetec.android.ui.position;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.velvetec.android.repositories.PlaceRepository;

public final class PositionViewModel_Factory implements Factory<PositionViewModel> {
  private final Provider<PlaceRepository> placeRepositoryProvider;

  public PositionViewModel_Factory(Provider<PlaceRepository> placeRepositoryProvider) {
    this.placeRepositoryProvider = placeRepositoryProvider;
  }

  @Override
  public PositionViewModel get() {
    return newInstance(placeRepositoryProvider.get());
  }

  public static PositionViewModel_Factory create(Provider<PlaceRepository> placeRepositoryProvider) {
    return new PositionViewModel_Factory(placeRepositoryProvider);
  }

  public static PositionViewModel newInstance(PlaceRepository placeRepository) {
    return new PositionViewModel(placeRepository);
  }
}
