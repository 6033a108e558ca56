/*
 * Fills the fragment's viewModelFactory field from a Dagger provider when the fragment is
 * injected. create wraps the provider, and injectMembers fetches one factory per call and hands it
 * to the static setter. The setter writes the field directly, so that field must stay visible
 * within the package.
 */
package org.velvetec.android.ui.hike;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.velvetec.android.di.factories.ViewModelFactory;

public final class HikeTabsFragment_MembersInjector implements MembersInjector<HikeTabsFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public HikeTabsFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HikeTabsFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new HikeTabsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HikeTabsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(HikeTabsFragment instance,
                                            ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
