/*
 * Declares an empty final class with no members.
 */
package org.velvetec.android.ui.search.qr;

public final class QRCodeScannerHelper {
}
