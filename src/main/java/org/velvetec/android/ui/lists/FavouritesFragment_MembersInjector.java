/*
 * Injects FavouritesFragment's public viewModelFactory field from a Provider. This supplies the
 * factory that onViewCreated passes to ViewModelProvider.
 */
package org.velvetec.android.ui.lists;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.velvetec.android.di.factories.ViewModelFactory;

public final class FavouritesFragment_MembersInjector implements MembersInjector<FavouritesFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public FavouritesFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FavouritesFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new FavouritesFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FavouritesFragment instance) {
    // Asks the provider for a value on every injection.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      FavouritesFragment instance, ViewModelFactory viewModelFactory) {
    // Writes the field directly, so the field must stay accessible from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
