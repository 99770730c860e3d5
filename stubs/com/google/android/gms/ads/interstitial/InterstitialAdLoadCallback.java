// Stand-in for Google Mobile Ads' InterstitialAd load callback (the ad network is not rebuilt here).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd>
{
}
