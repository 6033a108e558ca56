/*
 * Reports the QR code feature as enabled; the check always returns true.
 */
package org.velvetec.android.ui.search.qr;

public final class QRCodeFeature {
	public static boolean isQRCodeEnabled() {
		return true;
	}
}
