// Stand-in for Google Mobile Ads' rewarded ad (the ad network is not rebuilt here): load answers an ad of the
// unit, show plays it to the end, so the reward is earned before the ad closes.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;

public class RewardedAd
{
	private FullScreenContentCallback callback;

	public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback)
	{
		loadCallback.answer(adUnitId, new RewardedAd());
	}

	public void setFullScreenContentCallback(FullScreenContentCallback callback)
	{
		this.callback = callback;
	}

	public void show(Activity activity, OnUserEarnedRewardListener rewardListener)
	{
		// Always grants the reward before dismissing; the real ad grants it only once the viewer
		// earns it.
		callback.play(() -> rewardListener.onUserEarnedReward(new RewardItem()));
	}

	public ResponseInfo getResponseInfo()
	{
		return new ResponseInfo(this);
	}
}
