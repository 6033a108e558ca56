/*
 * Supplies RegisterFragment's viewModelFactory field from a provider; create and the constructor
 * build the same injector.
 */
package org.velvetec.android.ui.auth;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.velvetec.android.di.factories.ViewModelFactory;

public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public RegisterFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RegisterFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new RegisterFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RegisterFragment instance) {
    // A factory is requested from the provider on every call, so each fragment gets whatever the
    // provider yields at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(RegisterFragment instance,
      ViewModelFactory viewModelFactory) {
    // Assigns the field directly; onViewCreated later hands it to ViewModelProvider.
    instance.viewModelFactory = viewModelFactory;
  }
}
