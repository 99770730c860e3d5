// Stand-in for Google Play billing's BillingClientStateListener (Google Play billing is not rebuilt here).
package com.android.billingclient.api;

public interface BillingClientStateListener
{
	void onBillingSetupFinished(BillingResult billingResult);
	void onBillingServiceDisconnected();
}
