// Stand-in for Google Mobile Ads' native ad (the ad network is not rebuilt here): a type only.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd
{
}
