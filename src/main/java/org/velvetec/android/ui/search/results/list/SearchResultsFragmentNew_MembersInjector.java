/*
 * Gives SearchResultsFragmentNew its ViewModelFactory: injectMembers takes a factory from the
 * provider and passes it to injectViewModelFactory. That method writes straight into the
 * fragment's field, so the field cannot be private.
 */
package org.velvetec.android.ui.search.results.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.velvetec.android.di.factories.ViewModelFactory;

public final class SearchResultsFragmentNew_MembersInjector implements MembersInjector<SearchResultsFragmentNew> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SearchResultsFragmentNew_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(SearchResultsFragmentNew instance) {
    // A factory is fetched from the provider for each injected instance.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static MembersInjector<SearchResultsFragmentNew> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SearchResultsFragmentNew_MembersInjector(viewModelFactoryProvider);
  }

  public static void injectViewModelFactory(SearchResultsFragmentNew instance,
      ViewModelFactory viewModelFactory) {
    // Plain field assignment with no null check.
    instance.viewModelFactory = viewModelFactory;
  }
}
