// Stand-in for Google Play billing's PurchasesUpdatedListener (Google Play billing is not rebuilt here).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener
{
	void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
