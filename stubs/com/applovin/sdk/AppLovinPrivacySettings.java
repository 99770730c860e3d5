// Stand-in for AppLovin's privacy settings (the ad network is not rebuilt here): it keeps the user's consent.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinPrivacySettings
{
	private static boolean hasUserConsent;

	public static void setHasUserConsent(boolean consent, Context context)
	{
		hasUserConsent = consent;
		Log.i("AppLovin", "hasUserConsent " + hasUserConsent);
	}
}
