/*
 * Sets the viewModelFactory field on an AuthenticationTabsFragment from a Dagger Provider. The
 * field is public so the static helper can assign it directly.
 */
package org.velvetec.android.ui.auth;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.velvetec.android.di.factories.ViewModelFactory;

public final class AuthenticationTabsFragment_MembersInjector implements MembersInjector<AuthenticationTabsFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AuthenticationTabsFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AuthenticationTabsFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AuthenticationTabsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AuthenticationTabsFragment instance) {
    // The provider is asked again on every injection, so whether each fragment gets the same
    // factory depends on how that provider is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AuthenticationTabsFragment instance,
      ViewModelFactory viewModelFactory) {
    // A plain field write: whatever factory was there before is replaced.
    instance.viewModelFactory = viewModelFactory;
  }
}
