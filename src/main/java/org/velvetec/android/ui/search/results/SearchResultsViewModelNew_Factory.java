package org.velvetec.android.ui.search.results;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.velvetec.android.repositories.HikeRepository;

public final class SearchResultsViewModelNew_Factory implements Factory<SearchResultsViewModelNew> {
  private final Provider<HikeRepository> hikeRepositoryProvider;

  public SearchResultsViewModelNew_Factory(Provider<HikeRepository> hikeRepositoryProvider) {
    this.hikeRepositoryProvider = hikeRepositoryProvider;
  }

  @Override
  public SearchResultsViewModelNew get() {
    // The repository is fetched from the provider at each get, not at construction.
    return newInstance(hikeRepositoryProvider.get());
  }

  public static SearchResultsViewModelNew_Factory create(
      Provider<HikeRepository> hikeRepositoryProvider) {
    return new SearchResultsViewModelNew_Factory(hikeRepositoryProvider);
  }

  public static SearchResultsViewModelNew newInstance(HikeRepository hikeRepository) {
    return new SearchResultsViewModelNew(hikeRepository);
  }
}
