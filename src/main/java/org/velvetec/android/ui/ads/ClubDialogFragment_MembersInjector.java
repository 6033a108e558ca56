/*
 * Supplies ClubDialogFragment with its view-model factory by writing the public field. The factory
 * is taken from a provider each time members are injected.
 */
package org.velvetec.android.ui.ads;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.velvetec.android.di.factories.ViewModelFactory;

public final class ClubDialogFragment_MembersInjector implements MembersInjector<ClubDialogFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ClubDialogFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ClubDialogFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ClubDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ClubDialogFragment instance) {
    // Calls the provider on each injection, so a new or a shared factory depends on how the
    // provider is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ClubDialogFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
