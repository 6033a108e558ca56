/*
 * Purchase record stored by BillingDao_Impl. Its three @Expose fields carry Gson key names, while
 * skuID and purchaseTime have none.
 */
package org.velvetec.android.billing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillingPurchaseDetails {

	@Expose
	@SerializedName("orderId")
	public String purchaseToken = "";

	@Expose
	@SerializedName("storeOrderId")
	public String orderID = "";

	public String skuID = "";

	public long purchaseTime;

	@Expose
	@SerializedName("COM_typeVendeur")
	public int storeId = 1;

}
