// Stand-in for Firebase Analytics (Google's servers are not rebuilt here): logEvent logs the event and its params.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.TreeMap;

public class FirebaseAnalytics
{
	public static class Param
	{
		public static final String ACHIEVEMENT_ID = "achievement_id";
		public static final String CHARACTER = "character";
		public static final String CONTENT_TYPE = "content_type";
		public static final String GROUP_ID = "group_id";
		public static final String ITEM_ID = "item_id";
		public static final String ITEM_NAME = "item_name";
		public static final String LEVEL = "level";
		public static final String LEVEL_NAME = "level_name";
		public static final String SCORE = "score";
		public static final String SUCCESS = "success";
		public static final String VALUE = "value";
		public static final String VIRTUAL_CURRENCY_NAME = "virtual_currency_name";
	}

	private FirebaseAnalytics()
	{
	}

	public static FirebaseAnalytics getInstance(Context context)
	{
		// Makes a new object on each call, where the real method returns one shared instance.
		return new FirebaseAnalytics();
	}

	public void logEvent(String name, Bundle params)
	{
		TreeMap<String, Object> logged = new TreeMap<>();
		// Null params throw here, while the real logEvent accepts them.
		for (String key : params.keySet())
			logged.put(key, params.get(key));
		Log.i("FirebaseAnalytics", "logEvent " + name + " " + logged);
	}
}
