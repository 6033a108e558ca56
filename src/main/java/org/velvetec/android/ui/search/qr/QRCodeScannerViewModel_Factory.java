/*
 * Dagger factory for QRCodeScannerViewModel. get asks the Provider for a HikeRepository on each
 * call and builds a new view model with it. The static newInstance builds one directly from a
 * repository. create wraps a Provider into a new factory, with no sharing between calls.
 */
package org.velvetec.android.ui.search.qr;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.velvetec.android.repositories.HikeRepository;

public final class QRCodeScannerViewModel_Factory implements Factory<QRCodeScannerViewModel> {
  private final Provider<HikeRepository> hikeRepositoryProvider;

  public QRCodeScannerViewModel_Factory(Provider<HikeRepository> hikeRepositoryProvider) {
    this.hikeRepositoryProvider = hikeRepositoryProvider;
  }

  @Override
  public QRCodeScannerViewModel get() {
    return newInstance(hikeRepositoryProvider.get());
  }

  public static QRCodeScannerViewModel_Factory create(
      Provider<HikeRepository> hikeRepositoryProvider) {
    return new QRCodeScannerViewModel_Factory(hikeRepositoryProvider);
  }

  public static QRCodeScannerViewModel newInstance(HikeRepository hikeRepository) {
    return new QRCodeScannerViewModel(hikeRepository);
  }
}
