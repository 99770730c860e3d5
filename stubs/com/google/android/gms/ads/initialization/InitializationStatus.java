// Stand-in for Google Mobile Ads' initialization status (the ad network is not rebuilt here): a type only.
package com.google.android.gms.ads.initialization;

/**
 * Has no adapter status map, unlike the real interface.
 */
public class InitializationStatus
{
}
