/*
 * Fills two ViewModelFactory fields of a SearchResultsMapFragment, each from its own provider.
 * injectMembers sets the base-class field first through BaseMapFragment_MembersInjector, then the
 * field assigned here. It fetches a fresh value from each provider on every call.
 */
package org.velvetec.android.ui.search.results;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.velvetec.android.di.factories.ViewModelFactory;
import org.velvetec.android.ui.map.BaseMapFragment_MembersInjector;

public final class SearchResultsMapFragment_MembersInjector implements MembersInjector<SearchResultsMapFragment> {
  private final Provider<ViewModelFactory> baseViewModelFactoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SearchResultsMapFragment_MembersInjector(
      Provider<ViewModelFactory> baseViewModelFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.baseViewModelFactoryProvider = baseViewModelFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SearchResultsMapFragment> create(
      Provider<ViewModelFactory> baseViewModelFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SearchResultsMapFragment_MembersInjector(baseViewModelFactoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SearchResultsMapFragment instance) {
    BaseMapFragment_MembersInjector.injectViewModelFactory(instance, baseViewModelFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SearchResultsMapFragment instance,
      ViewModelFactory viewModelFactory) {
    // Assigns through the instance directly, so whichever viewModelFactory field this resolves to
    // must be visible from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
