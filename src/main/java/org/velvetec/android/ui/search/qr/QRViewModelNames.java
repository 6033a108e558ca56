package org.velvetec.android.ui.search.qr;

/**
 * Class to store view models names.
 */
public final class QRViewModelNames {

	/**
	 * Same string as QRViewModelLookup.viewModelLookupName.
	 */
	public static String viewModelClassName = "org.velvetec.android.ui.search.qr.l";
}
