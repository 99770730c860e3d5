// Stand-in for Google Mobile Ads' banner listener (the ad network is not rebuilt here).
package com.google.android.gms.ads;

/**
 * Google's AdListener extends no AdLoadCallback.
 */
public abstract class AdListener extends AdLoadCallback<AdView>
{
	public void onAdLoaded()
	{
	}

	@Override public void onAdLoaded(AdView ad)
	{
		onAdLoaded();
	}

	public void onAdOpened()
	{
	}

	public void onAdClicked()
	{
	}

	public void onAdClosed()
	{
	}
}
