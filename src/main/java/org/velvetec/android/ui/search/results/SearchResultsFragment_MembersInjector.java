/*
 * Injects a ViewModelFactory into the public viewModelFactory field of SearchResultsFragment.
 * injectMembers pulls a value from the provider on each call and hands it to the static
 * injectViewModelFactory, which does the assignment.
 */
package org.velvetec.android.ui.search.results;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.velvetec.android.di.factories.ViewModelFactory;

public final class SearchResultsFragment_MembersInjector implements MembersInjector<SearchResultsFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SearchResultsFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SearchResultsFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SearchResultsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SearchResultsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SearchResultsFragment instance,
      ViewModelFactory viewModelFactory) {
    // A plain field assignment, so the target field must stay visible from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
