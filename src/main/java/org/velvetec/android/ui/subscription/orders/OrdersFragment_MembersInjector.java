/*
 * Fills the fragment's public viewModelFactory field. injectMembers takes a value from the stored
 * Provider on every call and passes it to the static injectViewModelFactory, which does a plain
 * field assignment and can also be called directly with a ready factory.
 */
package org.velvetec.android.ui.subscription.orders;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.velvetec.android.di.factories.ViewModelFactory;

public final class OrdersFragment_MembersInjector implements MembersInjector<OrdersFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public OrdersFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OrdersFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new OrdersFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OrdersFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(OrdersFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
