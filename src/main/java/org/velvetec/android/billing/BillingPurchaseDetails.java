package org.velvetec.android.billing;

import G4.a_2;
import G4.c_2;

public class BillingPurchaseDetails {

	@a_2
	@c_2("orderId")
	public String purchaseToken = "";

	@a_2
	@c_2("storeOrderId")
	public String orderID = "";

	/**
	 * Strings default to empty, but rows read from the database can set them to null.
	 */
	public String skuID = "";

	public long purchaseTime;

	@a_2
	@c_2("COM_typeVendeur")
	public int storeId = 1;

}
