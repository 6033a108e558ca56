/*
 * Product entry read from billing_sku_details. getSkuPriceFormatted removes a zero decimal part
 * from the store's price text.
 */
package org.velvetec.android.billing;

import android.os.Build;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class BillingSkuDetails {

	public String skuID = "";
	public String skuType = "";
	public String skuTitle = "";
	public String skuPrice = "";
	public String originalJson = "";
	public String priceCurrencyCode;
	public long priceAmountMicros;

	public String getSkuPriceFormatted() {
		String price;
		//a zero decimal part is removed from the formatted price
		//before displaying it to the user
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			// From API 24, the default locale's separator is used: with '.', "1,000.00" becomes
			// "1,000". Without a DecimalFormat, both ",00" and ".00" are removed.
			if (NumberFormat.getInstance() instanceof DecimalFormat &&
						((DecimalFormat) NumberFormat.getInstance()).getDecimalFormatSymbols() != null) {
				char decimalSeparator = ((DecimalFormat) NumberFormat.getInstance()).getDecimalFormatSymbols().getDecimalSeparator();
				price = skuPrice.replace(decimalSeparator + "00", "");
			} else {
				price = skuPrice.replace(",00", "").replace(".00", "");
			}
		} else {
			// Below API 24, both separators are tried regardless of locale.
			price = skuPrice.replace(",00", "").replace(".00", "");
		}
		return price;
		
	}
}
