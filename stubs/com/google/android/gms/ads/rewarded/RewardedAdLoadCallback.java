// Stand-in for Google Mobile Ads' RewardedAd load callback (the ad network is not rebuilt here).
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd>
{
}
