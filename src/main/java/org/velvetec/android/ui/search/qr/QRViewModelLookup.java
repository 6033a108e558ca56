package org.velvetec.android.ui.search.qr;

/**
 * Class to store view models lookup.
 */
public final class QRViewModelLookup {

	/**
	 * Same string as QRViewModelNames.viewModelClassName.
	 */
	public static String viewModelLookupName = "org.velvetec.android.ui.search.qr.l";
}
