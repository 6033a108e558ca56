/*
 * Declares the injection entry point used by the scanner fragment's base class.
 */
package org.velvetec.android.ui.search.qr;

public interface QRCodeScannerFragmentInjector {
  void injectQRCodeScannerFragment(QRCodeScannerFragment qrCodeScannerFragment);
}
