/*
 * Builds AutoCompletePlaceViewModel for dependency injection. get takes a PlaceRepository from the
 * stored provider and passes it to newInstance, so each get call returns a new view model.
 */
package org.velvetec.android.ui.places;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.velvetec.android.repositories.PlaceRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutoCompletePlaceViewModel_Factory implements Factory<AutoCompletePlaceViewModel> {
  private final Provider<PlaceRepository> placeRepositoryProvider;

  public AutoCompletePlaceViewModel_Factory(Provider<PlaceRepository> placeRepositoryProvider) {
    this.placeRepositoryProvider = placeRepositoryProvider;
  }

  @Override
  public AutoCompletePlaceViewModel get() {
    // The provider is asked at get time rather than at construction, so the repository is resolved
    // only when a view model is actually made.
    return newInstance(placeRepositoryProvider.get());
  }

  public static AutoCompletePlaceViewModel_Factory create(
      Provider<PlaceRepository> placeRepositoryProvider) {
    return new AutoCompletePlaceViewModel_Factory(placeRepositoryProvider);
  }

  public static AutoCompletePlaceViewModel newInstance(PlaceRepository placeRepository) {
    return new AutoCompletePlaceViewModel(placeRepository);
  }
}
