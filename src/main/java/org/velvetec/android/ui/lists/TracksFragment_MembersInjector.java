/*
 * Sets the injected viewModelFactory field of TracksFragment. injectMembers takes one factory from
 * the provider and assigns it through the static helper, which writes the public field directly.
 */
package org.velvetec.android.ui.lists;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.velvetec.android.di.factories.ViewModelFactory;

public final class TracksFragment_MembersInjector implements MembersInjector<TracksFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public TracksFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TracksFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new TracksFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TracksFragment instance) {
    // A value is fetched from the provider on every injection, so each fragment instance receives
    // whatever the provider's scope yields.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(TracksFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
