/*
 * Fills the fragment's viewModelFactory field from a Dagger provider. injectMembers asks the
 * provider for a value on each call and hands it to the static injectViewModelFactory. That method
 * assigns the field directly, so the field must stay non-private for this class to compile.
 */
package org.velvetec.android.ui.record;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.velvetec.android.di.factories.ViewModelFactory;

public final class RecordTabsFragment_MembersInjector implements MembersInjector<RecordTabsFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public RecordTabsFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RecordTabsFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new RecordTabsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RecordTabsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(RecordTabsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
