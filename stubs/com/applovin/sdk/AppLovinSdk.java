// Stand-in for AppLovin's SDK (the ad network is not rebuilt here): one per process; it keeps the mediation
// provider, answers initializeSdk on the main looper and reads its key from the application's meta-data.
package com.applovin.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AppLovinSdk
{
	public interface SdkInitializationListener
	{
		void onSdkInitialized(AppLovinSdkConfiguration configuration);
	}

	private static AppLovinSdk instance;

	private final Context context;
	private String mediationProvider;

	private AppLovinSdk(Context context)
	{
		this.context = context;
	}

	public static synchronized AppLovinSdk getInstance(Context context)
	{
		if (instance == null)
			instance = new AppLovinSdk(context.getApplicationContext());
		return instance;
	}

	public void setMediationProvider(String provider)
	{
		mediationProvider = provider;
	}

	public void initializeSdk(SdkInitializationListener listener)
	{
		// Always answers and contacts nothing, unlike AppLovin's SDK.
		new Handler(Looper.getMainLooper()).post(() -> {
			Log.i("AppLovin", "initialized, mediation provider " + mediationProvider);
			listener.onSdkInitialized(new AppLovinSdkConfiguration());
		});
	}

	public String getSdkKey()
	{
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			return info.metaData == null ? null : info.metaData.getString("applovin.sdk.key");
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
