// Stand-in for Google Play billing's result (Google Play billing is not rebuilt here).
package com.android.billingclient.api;

public class BillingResult
{
	private final int responseCode;

	BillingResult(int responseCode)
	{
		this.responseCode = responseCode;
	}

	public int getResponseCode()
	{
		return responseCode;
	}
}
