/*
 * Dagger MembersInjector that sets HikeDetailsFragment's single injected field, viewModelFactory.
 * Each injectMembers call takes a fresh value from the Provider; dagger-android reaches this
 * through AndroidSupportInjection.inject in onAttach.
 */
package org.velvetec.android.ui.hike.details;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.velvetec.android.di.factories.ViewModelFactory;

public final class HikeDetailsFragment_MembersInjector implements MembersInjector<HikeDetailsFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public HikeDetailsFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HikeDetailsFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new HikeDetailsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HikeDetailsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(HikeDetailsFragment instance,
      ViewModelFactory viewModelFactory) {
    // Direct assignment works because the field is public.
    instance.viewModelFactory = viewModelFactory;
  }
}
