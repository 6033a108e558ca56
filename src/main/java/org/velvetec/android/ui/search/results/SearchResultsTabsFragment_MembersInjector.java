/*
 * Sets the viewModelFactory field of a SearchResultsTabsFragment from a provider. injectMembers
 * fetches one value per call and passes the assignment to the static injectViewModelFactory, which
 * can also be called directly with a ready factory.
 */
package org.velvetec.android.ui.search.results;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.velvetec.android.di.factories.ViewModelFactory;

public final class SearchResultsTabsFragment_MembersInjector implements MembersInjector<SearchResultsTabsFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SearchResultsTabsFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SearchResultsTabsFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SearchResultsTabsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SearchResultsTabsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SearchResultsTabsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
