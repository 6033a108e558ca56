/*
 * Sets the viewModelFactory field of a BaseMapFragment from a provider. injectMembers fetches one
 * factory on each call. The static injectViewModelFactory is also called by the subclass injectors
 * to fill this same field on their instances.
 */
package org.velvetec.android.ui.map;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.velvetec.android.di.factories.ViewModelFactory;

public final class BaseMapFragment_MembersInjector implements MembersInjector<BaseMapFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public BaseMapFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BaseMapFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new BaseMapFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseMapFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(BaseMapFragment instance,
      ViewModelFactory viewModelFactory) {
    // Writes the field directly, so it must be visible from this package and must not be private.
    instance.viewModelFactory = viewModelFactory;
  }
}
