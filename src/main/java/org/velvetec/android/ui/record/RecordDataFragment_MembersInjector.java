/*
 * Sets the ViewModelFactory fields of a RecordDataFragment for Dagger. injectMembers first sets
 * the factory declared in DataFragment through DataFragment_MembersInjector, then sets the
 * fragment's own viewModelFactory from a second provider.
 */
package org.velvetec.android.ui.record;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.velvetec.android.di.factories.ViewModelFactory;
import org.velvetec.android.utils.DataFragment_MembersInjector;

public final class RecordDataFragment_MembersInjector implements MembersInjector<RecordDataFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ViewModelFactory> secondViewModelFactoryProvider;

  public RecordDataFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ViewModelFactory> secondViewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.secondViewModelFactoryProvider = secondViewModelFactoryProvider;
  }

  public static MembersInjector<RecordDataFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ViewModelFactory> secondViewModelFactoryProvider) {
    return new RecordDataFragment_MembersInjector(viewModelFactoryProvider, secondViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RecordDataFragment instance) {
    DataFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectViewModelFactory(instance, secondViewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, which requires viewModelFactory in RecordDataFragment to be
   * accessible from this package.
   */
  public static void injectViewModelFactory(RecordDataFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
