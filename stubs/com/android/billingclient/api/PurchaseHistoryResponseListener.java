// Stand-in for Google Play billing's PurchaseHistoryResponseListener (Google Play billing is not rebuilt here).
package com.android.billingclient.api;

import java.util.List;

public interface PurchaseHistoryResponseListener
{
	void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> records);
}
