// Stand-in for Google Mobile Ads' rewarded interstitial ad (the ad network is not rebuilt here): load answers an
// ad of the unit, which keeps its callback.
package com.google.android.gms.ads.rewardedinterstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Has no show method, unlike the real ad, so it cannot be played.
 */
public class RewardedInterstitialAd
{
	private FullScreenContentCallback callback;

	public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback loadCallback)
	{
		loadCallback.answer(adUnitId, new RewardedInterstitialAd());
	}

	public void setFullScreenContentCallback(FullScreenContentCallback callback)
	{
		this.callback = callback;
	}
}
