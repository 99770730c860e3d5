// Stand-in for Google Mobile Ads' RewardedInterstitialAd load callback (the ad network is not rebuilt here).
package com.google.android.gms.ads.rewardedinterstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedInterstitialAdLoadCallback extends AdLoadCallback<RewardedInterstitialAd>
{
}
