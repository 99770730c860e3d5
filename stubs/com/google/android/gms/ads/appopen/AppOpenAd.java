// Stand-in for Google Mobile Ads' app-open ad (the ad network is not rebuilt here): load answers an ad of the
// unit, show plays it to the end.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenAd
{
	public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

	public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd>
	{
	}

	private FullScreenContentCallback callback;

	public static void load(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback loadCallback)
	{
		loadCallback.answer(adUnitId, new AppOpenAd());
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
}
