// Stand-in for Google Play billing's client, its v3 calls (Google Play billing is not rebuilt here). It answers
// later on the main looper, and unpaid: the flow comes back USER_CANCELED and nothing is owned. Only a test's own
// call to setPaidForTest makes a sku paid: the next flow for it answers OK with a PURCHASED purchase, which this
// client then owns, and has in its history, until consumeAsync consumes its token.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class BillingClient
{
	public interface BillingResponseCode
	{
		int OK = 0;
		int USER_CANCELED = 1;
		int ITEM_NOT_OWNED = 8;
	}

	public interface SkuType
	{
		String INAPP = "inapp";
	}

	public static class Builder
	{
		private PurchasesUpdatedListener listener;

		public Builder setListener(PurchasesUpdatedListener listener)
		{
			this.listener = listener;
			return this;
		}

		public Builder enablePendingPurchases()
		{
			return this;
		}

		public BillingClient build()
		{
			// build checks neither for a listener nor for enablePendingPurchases here, while the
			// real builder throws without either.
			return new BillingClient(listener);
		}
	}

	private static final Set<String> paidSkus = new HashSet<>();

	private final PurchasesUpdatedListener listener;
	private final List<Purchase> owned = new ArrayList<>();
	private final Handler main = new Handler(Looper.getMainLooper());

	private BillingClient(PurchasesUpdatedListener listener)
	{
		this.listener = listener;
	}

	public static Builder newBuilder(Context context)
	{
		return new Builder();
	}

	/** For tests alone: the next billing flow for this sku is paid. */
	public static void setPaidForTest(String sku)
	{
		paidSkus.add(sku);
	}

	public void startConnection(BillingClientStateListener stateListener)
	{
		// Setup always succeeds here and the disconnect callback is never called; the real client
		// can fail to connect to Google Play.
		main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
	}

	public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener detailsListener)
	{
		List<SkuDetails> details = new ArrayList<>();
		for (String sku : params.getSkusList())
			details.add(new SkuDetails(sku));
		main.post(() -> detailsListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
	}

	public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params)
	{
		String sku = params.getSkuDetails().getSku();
		boolean paid = paidSkus.remove(sku);
		Log.i("Billing", "billing flow for " + sku + (paid ? ": paid" : ": unpaid, canceled"));
		if (paid) {
			Purchase purchase = new Purchase(activity.getPackageName(), sku, UUID.randomUUID().toString());
			owned.add(purchase);
			main.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), Collections.singletonList(purchase)));
		} else {
			main.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
		}
		return new BillingResult(BillingResponseCode.OK);
	}

	public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener)
	{
		String token = params.getPurchaseToken();
		main.post(() -> {
			boolean consumed = owned.removeIf(purchase -> purchase.getPurchaseToken().equals(token));
			consumeListener.onConsumeResponse(new BillingResult(consumed ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED), token);
		});
	}

	public Purchase.PurchasesResult queryPurchases(String skuType)
	{
		// The sku type is ignored here; the real client returns only purchases of that type.
		return new Purchase.PurchasesResult(new ArrayList<>(owned));
	}

	public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener historyListener)
	{
		List<PurchaseHistoryRecord> records = new ArrayList<>();
		for (Purchase purchase : owned)
			records.add(new PurchaseHistoryRecord(purchase));
		main.post(() -> historyListener.onPurchaseHistoryResponse(new BillingResult(BillingResponseCode.OK), records));
	}
}
