/*
 * Fills three viewModelFactory fields on a HikeMapFragment, one declared by each class level:
 * BaseMapFragment, MapFragment and HikeMapFragment. injectMembers calls the base injector's static
 * method, then the MapFragment one, then its own, and each uses a factory from its own provider.
 * Because those static calls accept a HikeMapFragment, it must extend MapFragment, which in turn
 * extends BaseMapFragment.
 */
package org.velvetec.android.ui.map;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.velvetec.android.di.factories.ViewModelFactory;

public final class HikeMapFragment_MembersInjector implements MembersInjector<HikeMapFragment> {
  private final Provider<ViewModelFactory> baseViewModelFactoryProvider;

  private final Provider<ViewModelFactory> mapViewModelFactoryProvider;

  private final Provider<ViewModelFactory> hikeMapViewModelFactoryProvider;

  public HikeMapFragment_MembersInjector(
      Provider<ViewModelFactory> baseViewModelFactoryProvider,
      Provider<ViewModelFactory> mapViewModelFactoryProvider,
      Provider<ViewModelFactory> hikeMapViewModelFactoryProvider) {
    this.baseViewModelFactoryProvider = baseViewModelFactoryProvider;
    this.mapViewModelFactoryProvider = mapViewModelFactoryProvider;
    this.hikeMapViewModelFactoryProvider = hikeMapViewModelFactoryProvider;
  }

  public static MembersInjector<HikeMapFragment> create(
      Provider<ViewModelFactory> baseViewModelFactoryProvider,
      Provider<ViewModelFactory> mapViewModelFactoryProvider,
      Provider<ViewModelFactory> hikeMapViewModelFactoryProvider) {
    return new HikeMapFragment_MembersInjector(baseViewModelFactoryProvider,
        mapViewModelFactoryProvider, hikeMapViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HikeMapFragment instance) {
    // Fields are filled from the top of the class chain down to this class.
    BaseMapFragment_MembersInjector.injectViewModelFactory(instance,
        baseViewModelFactoryProvider.get());
    MapFragment_MembersInjector.injectViewModelFactory(instance, mapViewModelFactoryProvider.get());
    injectViewModelFactory(instance, hikeMapViewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(HikeMapFragment instance,
      ViewModelFactory viewModelFactory) {
    // This writes the field declared in HikeMapFragment. The same-named fields in the superclasses
    // are hidden, not overridden, so the static type of the instance argument picks which field is
    // written.
    instance.viewModelFactory = viewModelFactory;
  }
}
