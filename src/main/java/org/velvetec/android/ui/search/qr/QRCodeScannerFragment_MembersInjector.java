/*
 * Fills the scanner fragment's viewModelFactory field. injectMembers takes one factory from the
 * Provider on each call and hands it to the static injectViewModelFactory. That method writes the
 * field directly, so the field must be reachable from this package.
 */
package org.velvetec.android.ui.search.qr;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.velvetec.android.di.factories.ViewModelFactory;

public final class QRCodeScannerFragment_MembersInjector implements MembersInjector<QRCodeScannerFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public QRCodeScannerFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<QRCodeScannerFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new QRCodeScannerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(QRCodeScannerFragment instance) {
    // Each injection calls the Provider again, so whether fragments share a factory depends on how
    // that Provider is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(QRCodeScannerFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
