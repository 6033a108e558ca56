/*
 * Fills two viewModelFactory fields on a MapFragment: the one declared in BaseMapFragment and
 * MapFragment's own. injectMembers takes one factory from each of its two providers. The static
 * injectViewModelFactory is also used by the HikeMapFragment injector for this class level.
 */
package org.velvetec.android.ui.map;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.velvetec.android.di.factories.ViewModelFactory;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  private final Provider<ViewModelFactory> baseViewModelFactoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public MapFragment_MembersInjector(Provider<ViewModelFactory> baseViewModelFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.baseViewModelFactoryProvider = baseViewModelFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MapFragment> create(
      Provider<ViewModelFactory> baseViewModelFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new MapFragment_MembersInjector(baseViewModelFactoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    // The inherited BaseMapFragment field is set first, then this class's own field.
    BaseMapFragment_MembersInjector.injectViewModelFactory(instance,
        baseViewModelFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(MapFragment instance,
      ViewModelFactory viewModelFactory) {
    // Writes MapFragment's own field. A subclass field with the same name is a separate, hidden
    // field.
    instance.viewModelFactory = viewModelFactory;
  }
}
