/*
 * Injects PositionFragment's members. injectMembers first sets the view model factory declared by
 * DataFragment, through DataFragment_MembersInjector, and then sets the viewModelFactory field
 * declared in PositionFragment. Each provider is asked once per injectMembers call, so the two
 * fields may receive separate instances.
 */
package org.velvetec.android.ui.position;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.velvetec.android.di.factories.ViewModelFactory;
import org.velvetec.android.utils.DataFragment_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PositionFragment_MembersInjector implements MembersInjector<PositionFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider2;

  public PositionFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider2) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.viewModelFactoryProvider2 = viewModelFactoryProvider2;
  }

  public static MembersInjector<PositionFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider2) {
    return new PositionFragment_MembersInjector(viewModelFactoryProvider, viewModelFactoryProvider2);
  }

  @Override
  public void injectMembers(PositionFragment instance) {
    // Superclass members are injected first, then this class's own field.
    DataFragment_MembersInjector.injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
    injectViewModelFactory(instance, this.viewModelFactoryProvider2.get());
  }

  public static void injectViewModelFactory(PositionFragment instance,
      ViewModelFactory viewModelFactory) {
    // This direct field assignment needs viewModelFactory to stay accessible from this package;
    // making it private would break this line.
    instance.viewModelFactory = viewModelFactory;
  }
}
