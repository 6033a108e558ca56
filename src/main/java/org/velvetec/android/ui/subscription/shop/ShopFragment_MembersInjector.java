/*
 * Assigns ShopFragment's public viewModelFactory field from a provider. Each injectMembers call
 * asks the provider for a factory and stores it through the static helper, which writes the field
 * directly.
 */
package org.velvetec.android.ui.subscription.shop;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.velvetec.android.di.factories.ViewModelFactory;

public final class ShopFragment_MembersInjector implements MembersInjector<ShopFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ShopFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ShopFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ShopFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ShopFragment instance) {
    // Calls the provider once per injection; whether each call returns the same factory depends on
    // how the provider is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ShopFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
