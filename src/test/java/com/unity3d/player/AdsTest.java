/*
 * Drives the activity's ad calls as the game would and checks three outputs: the reports the game
 * receives, read through sent, the banner's visibility in the adView container, and load callbacks
 * counted in the activity's log. Stub loads answer later on the main looper, so each test calls
 * idle before checking what a load or show produced. Setting an ad unit id to "" before launch
 * makes its loads fail, which is how the failure paths are reached.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class AdsTest extends LaunchedActivity
{
	/**
	 * Counts the activity's log lines that begin with start; a prefix is matched because callback
	 * messages can carry more after their name, and the count shows whether a load ran again.
	 */
	private static long countLogged(String start)
	{
		return logged(UnityPlayerActivity.TAG).stream().filter(msg -> msg.startsWith(start)).count();
	}

	/**
	 * The banner is the first child of the adView container; once loaded it is the AdView itself.
	 */
	private View banner()
	{
		return ((ViewGroup) activity.findViewById(R.id.adView)).getChildAt(0);
	}

	@Test public void appOpenAdShowsOnStartAndOnAskThenTheBannerAndTheNextAd()
	{
		launch();
		// After a launch and one stop and restart, exactly one open ad is expected to have been
		// reported.
		controller.pause().stop().restart().resume();
		idle();
		assertEquals(List.of("OpenAd"), sent("ShowADSuccessful"));
		assertEquals(View.VISIBLE, banner().getVisibility());
		activity.ShowAD("OpenAd");
		// Asking for the open ad hides the banner at once, before the ad's answer, which idle then
		// delivers.
		assertEquals(View.GONE, banner().getVisibility());
		idle();
		assertEquals(List.of("OpenAd", "OpenAd"), sent("ShowADSuccessful"));
		assertEquals(View.VISIBLE, banner().getVisibility());
	}

	@Test public void bannerLoadsIntoTheAdViewThenHidesAndShows()
	{
		launch();
		activity.ShowAD("Baner");
		idle();
		assertTrue(banner() instanceof AdView);
		assertTrue(activity.b_IsBannerAdLoad);
		activity.HideAD("Baner");
		assertEquals(View.GONE, banner().getVisibility());
		activity.ShowAD("Baner");
		assertEquals(View.VISIBLE, banner().getVisibility());
	}

	@Test public void interstitialIsShownReportedAndReloaded()
	{
		launch();
		activity.ShowAD("Retry");
		idle();
		activity.ShowAD("Victory");
		idle();
		assertEquals(List.of("Retry", "Victory"), sent("ShowADSuccessful"));
	}

	@Test public void interstitialThatFailsToLoadIsReportedAsFailed()
	{
		launch(created -> created.ADMOB_UNIT_INTERSTITIAL_AD_ID = "");
		activity.ShowAD("Victory");
		// The toast is checked before idle, so it is expected as soon as the game asks for an ad
		// that is not loaded.
		assertEquals("Ad did not load", ShadowToast.getTextOfLatestToast());
		idle();
		// the load at launch failed before the game asked for any ad
		assertEquals(List.of("", "Victory"), sent("ShowADFail"));
	}

	@Test public void rewardedAdEarnsItsRewardAndIsReloaded()
	{
		launch();
		activity.ShowAD("Skip");
		idle();
		activity.ShowAD("StepAD");
		idle();
		assertEquals(List.of("Skip", "StepAD"), sent("ShowADSuccessful"));
	}

	@Test public void rewardedAdThatFailsToLoadIsReportedAsFailed()
	{
		launch(created -> created.ADMOB_UNIT_REWRAD_AD_ID = "");
		activity.ShowAD("Relive");
		assertEquals("Ad did not load", ShadowToast.getTextOfLatestToast());
		idle();
		assertEquals(List.of("", "Relive"), sent("ShowADFail"));
		assertEquals(List.of(), sent("ShowADSuccessful"));
	}

	@Test public void loadAdLoadsOnlyWhatIsMissing()
	{
		launch(created -> {
			created.ADMOB_UNIT_REWRAD_AD_ID = "";
			created.ADMOB_UNIT_INTERSTITIAL_AD_ID = "";
		});
		activity.ADMOB_UNIT_REWRAD_AD_ID = "rewarded";
		activity.ADMOB_UNIT_INTERSTITIAL_AD_ID = "interstitial";
		// Both ids were "" at launch, so both loads failed; with ids now set, the counts go 1
		// rewarded and 0 interstitial, then 1 and 1, so the second call does not load the rewarded
		// ad a second time.
		activity.LoadAD("RemoveAd");
		idle();
		assertEquals(1, countLogged("RewardedAd onAdLoaded"));
		assertEquals(0, countLogged("InterstitialAd onAdLoaded"));
		activity.LoadAD("Menu");
		idle();
		assertEquals(1, countLogged("RewardedAd onAdLoaded"));
		assertEquals(1, countLogged("InterstitialAd onAdLoaded"));
		assertTrue(activity.b_IsBannerAdLoad);
	}

	@Test public void resetLoadStatusFreesALoadThatNeverAnswered()
	{
		launch(created -> created.ADMOB_UNIT_INTERSTITIAL_AD_ID = "");
		activity.ADMOB_UNIT_INTERSTITIAL_AD_ID = "interstitial";
		// Marks an interstitial load as under way that will never answer, so LoadAD skips it until
		// ResetLoadADStatus clears the mark.
		activity.b_IsInterstitialAdInLoad = true;
		activity.LoadAD("Menu");
		idle();
		assertEquals(0, countLogged("InterstitialAd onAdLoaded"));
		activity.ResetLoadADStatus("");
		activity.LoadAD("Menu");
		idle();
		assertEquals(1, countLogged("InterstitialAd onAdLoaded"));

		activity.LoadRewardedInterstitialAd();
		// The flag is set while the request is outstanding and cleared once it answers.
		assertTrue(activity.b_IsRewardedInterstitialAdLoad);
		idle();
		assertEquals(1, countLogged("RewardedInterstitialAd onAdLoaded"));
		assertFalse(activity.b_IsRewardedInterstitialAdLoad);
	}
}
