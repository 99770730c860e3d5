// Stand-in for Google Mobile Ads' load callback (the ad network is not rebuilt here). answer() is how the
// stand-in's loads reply, later on the main looper as the ad server would: the ad for a unit id, an error for an empty one.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdLoadCallback<T>
{
	public void onAdLoaded(T ad)
	{
	}

	public void onAdFailedToLoad(LoadAdError loadAdError)
	{
	}

	public void answer(String adUnitId, T ad)
	{
		new Handler(Looper.getMainLooper()).post(() -> {
			if (adUnitId == null || adUnitId.isEmpty())
				onAdFailedToLoad(new LoadAdError(1, "Invalid request: the ad unit id is empty"));
			else
				onAdLoaded(ad);
		});
	}
}
