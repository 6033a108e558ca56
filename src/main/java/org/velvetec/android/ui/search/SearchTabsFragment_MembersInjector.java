/*
 * Fills the fragment's viewModelFactory field. injectMembers asks the Provider for one factory on
 * each call and passes it to the static injectViewModelFactory, which assigns the field directly.
 * Because of that direct assignment, the field cannot be private to the fragment.
 */
package org.velvetec.android.ui.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.velvetec.android.di.factories.ViewModelFactory;

public final class SearchTabsFragment_MembersInjector implements MembersInjector<SearchTabsFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SearchTabsFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SearchTabsFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SearchTabsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SearchTabsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SearchTabsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
