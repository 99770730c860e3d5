// Stand-in for Google Play billing's ConsumeResponseListener (Google Play billing is not rebuilt here).
package com.android.billingclient.api;

public interface ConsumeResponseListener
{
	void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
