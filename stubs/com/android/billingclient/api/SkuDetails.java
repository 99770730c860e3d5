// Stand-in for Google Play billing's product details (Google Play billing is not rebuilt here).
package com.android.billingclient.api;

public class SkuDetails
{
	private final String sku;

	SkuDetails(String sku)
	{
		this.sku = sku;
	}

	public String getSku()
	{
		return sku;
	}
}
