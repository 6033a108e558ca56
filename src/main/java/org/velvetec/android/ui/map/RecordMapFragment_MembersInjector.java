/*
 * Dagger members injector for RecordMapFragment. It sets a ViewModelFactory at each level of the
 * class chain, each taken from its own Provider. The order runs BaseMapFragment first, then
 * MapFragment, and finally RecordMapFragment's own viewModelFactory. Each Provider's get is called
 * once per injectMembers call.
 */
package org.velvetec.android.ui.map;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.velvetec.android.di.factories.ViewModelFactory;

public final class RecordMapFragment_MembersInjector implements MembersInjector<RecordMapFragment> {
  private final Provider<ViewModelFactory> baseViewModelFactoryProvider;

  private final Provider<ViewModelFactory> mapFragmentViewModelFactoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public RecordMapFragment_MembersInjector(Provider<ViewModelFactory> baseViewModelFactoryProvider,
      Provider<ViewModelFactory> mapFragmentViewModelFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.baseViewModelFactoryProvider = baseViewModelFactoryProvider;
    this.mapFragmentViewModelFactoryProvider = mapFragmentViewModelFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RecordMapFragment> create(
      Provider<ViewModelFactory> baseViewModelFactoryProvider,
      Provider<ViewModelFactory> mapFragmentViewModelFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new RecordMapFragment_MembersInjector(baseViewModelFactoryProvider, mapFragmentViewModelFactoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RecordMapFragment instance) {
    // Base-class fields are filled first, through the injectors of the superclasses.
    BaseMapFragment_MembersInjector.injectViewModelFactory(instance, baseViewModelFactoryProvider.get());
    MapFragment_MembersInjector.injectViewModelFactory(instance, mapFragmentViewModelFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so this field can be set without creating an injector instance.
   */
  public static void injectViewModelFactory(RecordMapFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
