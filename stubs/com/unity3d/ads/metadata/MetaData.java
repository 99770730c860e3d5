// Stand-in for Unity Ads' metadata (the ad network is not rebuilt here): set keeps a value, commit logs what it keeps.
package com.unity3d.ads.metadata;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class MetaData
{
	private final Map<String, Object> values = new TreeMap<>();

	public MetaData(Context context)
	{
	}

	public void set(String key, Object value)
	{
		values.put(key, value);
	}

	public void commit()
	{
		// Only logs, and nothing reaches the ads SDK.
		Log.i("UnityAds", "MetaData " + values);
	}
}
