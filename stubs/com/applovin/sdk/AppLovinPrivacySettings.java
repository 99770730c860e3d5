// Stand-in for AppLovin's privacy settings (the ad network is not rebuilt here): it logs the user's consent.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinPrivacySettings
{
	public static void setHasUserConsent(boolean consent, Context context)
	{
		// Nothing is stored, unlike AppLovin.
		Log.i("AppLovin", "hasUserConsent " + consent);
	}
}
