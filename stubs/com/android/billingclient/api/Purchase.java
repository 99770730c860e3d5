// Stand-in for Google Play billing's purchase (Google Play billing is not rebuilt here).
package com.android.billingclient.api;

import java.util.List;

public class Purchase
{
	public interface PurchaseState
	{
		int PURCHASED = 1;
	}

	public static class PurchasesResult
	{
		private final List<Purchase> purchases;

		PurchasesResult(List<Purchase> purchases)
		{
			this.purchases = purchases;
		}

		public List<Purchase> getPurchasesList()
		{
			return purchases;
		}
	}

	private final String packageName;
	private final String sku;
	private final String purchaseToken;
	final long purchaseTime = System.currentTimeMillis();

	Purchase(String packageName, String sku, String purchaseToken)
	{
		this.packageName = packageName;
		this.sku = sku;
		this.purchaseToken = purchaseToken;
	}

	public String getPackageName()   { return packageName; }
	/**
	 * Always PURCHASED here; a real purchase can also be PENDING.
	 */
	public int getPurchaseState()    { return PurchaseState.PURCHASED; }
	public String getSku()           { return sku; }
	public String getPurchaseToken() { return purchaseToken; }
}
