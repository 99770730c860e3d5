// Stand-in for Google Mobile Ads' full-screen callback (the ad network is not rebuilt here). play() is how the
// stand-in's ads are shown: later on the main looper, shown, then the reward if any, then closed, as a viewer
// who watches to the end.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenContentCallback
{
	public void onAdShowedFullScreenContent()
	{
	}

	public void onAdDismissedFullScreenContent()
	{
	}

	public void onAdFailedToShowFullScreenContent(AdError adError)
	{
	}

	/**
	 * The public class has no play method; in the real SDK, the SDK calls these callbacks itself.
	 */
	public void play(Runnable reward)
	{
		Handler main = new Handler(Looper.getMainLooper());
		main.post(this::onAdShowedFullScreenContent);
		if (reward != null)
			main.post(reward);
		main.post(this::onAdDismissedFullScreenContent);
	}
}
