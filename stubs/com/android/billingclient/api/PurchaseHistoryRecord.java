// Stand-in for Google Play billing's purchase history record (Google Play billing is not rebuilt here).
package com.android.billingclient.api;

public class PurchaseHistoryRecord
{
	private final String sku;
	private final long purchaseTime;

	PurchaseHistoryRecord(Purchase purchase)
	{
		sku = purchase.getSku();
		purchaseTime = purchase.purchaseTime;
	}

	public String getSku()         { return sku; }
	public long getPurchaseTime()  { return purchaseTime; }
}
