/*
 * Drives StartPay and ResetPay against the billing stub, which leaves every flow unpaid unless
 * setPaidForTest marks its sku, and checks what the activity reports to the game and what the stub
 * still owns. Stub replies wait on the main looper, so each call is followed by idle.
 */
package com.unity3d.player;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.android.billingclient.api.BillingClient;

import org.junit.Test;

import java.util.List;

public class BillingTest extends LaunchedActivity
{
	private boolean owned()
	{
		// Asks the stub synchronously whether any purchase is still unconsumed.
		return !activity.billingClient.queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList().isEmpty();
	}

	@Test public void unpaidFlowIsLaunchedForTheOfferedProductAloneAndSendsNothing()
	{
		launch();
		activity.StartPay("Google", "gems");
		idle();
		// No flow is expected for gems; only remove_ad, the offered product, reaches the flow.
		assertFalse(logged(UnityPlayerActivity.TAG).contains("show google pay ok"));
		activity.StartPay("Google", "remove_ad");
		idle();
		assertTrue(logged(UnityPlayerActivity.TAG).contains("show google pay ok"));
		assertEquals(List.of(), sent("ShowPaySuccess"));
		assertFalse(owned());
	}

	@Test public void paidPurchaseIsConsumedThenReported()
	{
		launch();
		BillingClient.setPaidForTest("remove_ad");
		activity.StartPay("Google", "remove_ad");
		idle();
		assertEquals(List.of("remove_ad"), sent("ShowPaySuccess"));
		assertFalse(owned());
	}

	@Test public void restoreReportsTheOwnedPurchaseAndItsHistoryRecord()
	{
		launch();
		activity.ResetPay("Google", "remove_ad");
		idle();
		assertEquals(List.of(), sent("ShowResetPaySuccess"));

		BillingClient.setPaidForTest("remove_ad");
		activity.StartPay("Google", "remove_ad");
		// restore while the purchase is owned, before the activity consumes it
		for (int step = 0; step < 20 && !owned(); step++)
			shadowOf(getMainLooper()).runOneTask();
		// The loop above stops after 20 tasks, so a purchase that never arrives cannot hang the
		// test.
		activity.ResetPay("Google", "remove_ad");
		idle();
		assertEquals(List.of("remove_ad", "remove_ad"), sent("ShowResetPaySuccess"));
	}
}
