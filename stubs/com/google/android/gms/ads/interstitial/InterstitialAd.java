// Stand-in for Google Mobile Ads' interstitial ad (the ad network is not rebuilt here): load answers an ad of
// the unit, show plays it to the end.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.ResponseInfo;

public class InterstitialAd
{
	private FullScreenContentCallback callback;

	public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback)
	{
		loadCallback.answer(adUnitId, new InterstitialAd());
	}

	public void setFullScreenContentCallback(FullScreenContentCallback callback)
	{
		this.callback = callback;
	}

	public void show(Activity activity)
	{
		// Throws if no callback was set, while the real ad shows without one.
		callback.play(null);
	}

	public ResponseInfo getResponseInfo()
	{
		return new ResponseInfo(this);
	}
}
