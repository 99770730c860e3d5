// Stand-in for Google Mobile Ads' native ad view (the ad network is not rebuilt here): a type only.
package com.google.android.gms.ads.nativead;

/**
 * Is not a view here, while the real one is a FrameLayout.
 */
public abstract class NativeAdView
{
}
