// Stand-in for Google Mobile Ads' initialization listener (the ad network is not rebuilt here).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener
{
	void onInitializationComplete(InitializationStatus initializationStatus);
}
