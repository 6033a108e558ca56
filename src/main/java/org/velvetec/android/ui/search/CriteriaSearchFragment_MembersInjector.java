/*
 * Dagger members injector for CriteriaSearchFragment. It keeps a provider of the view model
 * factory, and on each injectMembers call it takes an instance from that provider and assigns it
 * to the fragment's public viewModelFactory field, which onViewCreated later uses to build its
 * view models.
 */
package org.velvetec.android.ui.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.velvetec.android.di.factories.ViewModelFactory;

public final class CriteriaSearchFragment_MembersInjector implements MembersInjector<CriteriaSearchFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public CriteriaSearchFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CriteriaSearchFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CriteriaSearchFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CriteriaSearchFragment instance) {
    // The provider is queried on every injection, so whether fragments share one factory depends
    // on how that binding is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CriteriaSearchFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
