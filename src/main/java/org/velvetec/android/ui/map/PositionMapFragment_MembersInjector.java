/*
 * Dagger members injector for PositionMapFragment. injectMembers first fills BaseMapFragment's
 * factory through that class's injector, then this class's own viewModelFactory. Each value comes
 * from its own Provider, and get is called once per injection.
 */
package org.velvetec.android.ui.map;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.velvetec.android.di.factories.ViewModelFactory;

public final class PositionMapFragment_MembersInjector implements MembersInjector<PositionMapFragment> {
  private final Provider<ViewModelFactory> baseViewModelFactoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public PositionMapFragment_MembersInjector(Provider<ViewModelFactory> baseViewModelFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.baseViewModelFactoryProvider = baseViewModelFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PositionMapFragment> create(
      Provider<ViewModelFactory> baseViewModelFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new PositionMapFragment_MembersInjector(baseViewModelFactoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PositionMapFragment instance) {
    BaseMapFragment_MembersInjector.injectViewModelFactory(instance, baseViewModelFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance, as RecordMapFragment's injector does
   * for its base class.
   */
  public static void injectViewModelFactory(PositionMapFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
