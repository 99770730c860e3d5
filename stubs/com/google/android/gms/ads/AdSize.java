// Stand-in for Google Mobile Ads' ad size (the ad network is not rebuilt here): the adaptive banner keeps the
// width it is given, with the height of a standard banner.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize
{
	private final int width;
	private final int height;

	public AdSize(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width)
	{
		// Real adaptive banner heights vary with the device.
		return new AdSize(width, 50);
	}

	@Override public String toString()
	{
		return width + "x" + height;
	}
}
