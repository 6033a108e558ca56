/*
 * Dagger MembersInjector for HikeDataFragment. It sets two viewModelFactory fields with the same
 * type: the one HikeDataFragment inherits from DataFragment, through that class's injector, and
 * the one HikeDataFragment declares. Each field gets its own Provider, and each provider is
 * queried once per injectMembers call.
 */
package org.velvetec.android.ui.hike.data;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.velvetec.android.di.factories.ViewModelFactory;
import org.velvetec.android.utils.DataFragment_MembersInjector;

public final class HikeDataFragment_MembersInjector implements MembersInjector<HikeDataFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider2;

  public HikeDataFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider2) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.viewModelFactoryProvider2 = viewModelFactoryProvider2;
  }

  public static MembersInjector<HikeDataFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider2) {
    return new HikeDataFragment_MembersInjector(viewModelFactoryProvider, viewModelFactoryProvider2);
  }

  @Override
  public void injectMembers(HikeDataFragment instance) {
    // The superclass field is filled first and the subclass field second.
    DataFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider2.get());
  }

  public static void injectViewModelFactory(HikeDataFragment instance,
      ViewModelFactory viewModelFactory) {
    // Assigns the package-private field directly, which works because this injector sits in the
    // same package.
    instance.viewModelFactory = viewModelFactory;
  }
}
