/*
 * Dagger members injector for DataFragment that copies a ViewModelFactory from its provider into
 * the fragment's injected field. A new factory instance is fetched from the provider on each
 * injectMembers call. The static injectViewModelFactory sets the field directly, so other code can
 * inject without a provider.
 */
package org.velvetec.android.utils;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.velvetec.android.di.factories.ViewModelFactory;

public final class DataFragment_MembersInjector implements MembersInjector<DataFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public DataFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DataFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new DataFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DataFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(DataFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
