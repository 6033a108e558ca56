/*
 * Sets HikeEditFragment's viewModelFactory field from a Provider for member injection. It fills
 * the field that onViewCreated needs when it builds the ViewModelProvider.
 */
package org.velvetec.android.ui.hike.edit;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.velvetec.android.di.factories.ViewModelFactory;

public final class HikeEditFragment_MembersInjector implements MembersInjector<HikeEditFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public HikeEditFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HikeEditFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new HikeEditFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HikeEditFragment instance) {
    // Requests a value from the provider on each injection; whether the value is shared depends on
    // the provider.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      HikeEditFragment instance, ViewModelFactory viewModelFactory) {
    // Writes the field directly, so it must stay non-private and in this package.
    // HikeEditFragment's field is package-private.
    instance.viewModelFactory = viewModelFactory;
  }
}
