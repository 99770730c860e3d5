// Stand-in for Google Mobile Ads' reward (the ad network is not rebuilt here): a type only.
package com.google.android.gms.ads.rewarded;

/**
 * Carries no amount or type, unlike the real reward.
 */
public class RewardItem
{
}
