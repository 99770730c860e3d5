// Stand-in for Google Mobile Ads' banner view (the ad network is not rebuilt here): loadAd answers its listener
// with onAdLoaded for a unit id, onAdFailedToLoad for an empty one.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * Loads with no check that the ad size and unit id are set, which the real AdView requires before
 * loadAd.
 */
public class AdView extends FrameLayout
{
	private String adUnitId;
	private AdSize adSize;
	private AdListener adListener;
	private ResponseInfo responseInfo;

	public AdView(Context context)
	{
		super(context);
	}

	public void setAdUnitId(String adUnitId)
	{
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize)
	{
		this.adSize = adSize;
	}

	public void setAdListener(AdListener adListener)
	{
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request)
	{
		Log.i("Ads", "banner " + adUnitId + " " + adSize + " loading");
		responseInfo = new ResponseInfo(this);
		adListener.answer(adUnitId, this);
	}

	public ResponseInfo getResponseInfo()
	{
		return responseInfo;
	}
}
