package org.velvetec.android.billing;

import androidx.lifecycle.LiveData;

import java.util.List;

// Access to the purchase details stored in the local database
public interface BillingDao {

	public List<BillingPurchaseDetails> findAllPurchaseDetails();

	/**
	 * Conflicting rows are overwritten rather than rejected.
	 */
	public void insertPurchaseDetails(List<BillingPurchaseDetails> pPurchaseDetails);

	public void deleteAllPurchaseDetails();

	/** The store's product details kept in billing_sku_details, updated as the table changes. */
	public LiveData<List<BillingSkuDetails>> findAllActiveSkuDetails();

}
