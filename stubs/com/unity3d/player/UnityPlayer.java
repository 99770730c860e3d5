// Stand-in for the Unity engine's player view (the engine is not rebuilt here): each call logs what it was
// handed under the tag "Unity", so that a run shows what reached the engine and what the game was sent.
package com.unity3d.player;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout
{
	static final String TAG = "Unity";

	public UnityPlayer(Context context, IUnityPlayerLifecycleEvents lifecycleEvents)
	{
		super(context);
		Log.i(TAG, "UnityPlayer started for " + lifecycleEvents.getClass().getName());
	}

	public static void UnitySendMessage(String gameObject, String method, String arg)
	{
		// Only logs, and no game object receives the call.
		Log.i(TAG, "UnitySendMessage " + gameObject + " " + method + " " + arg);
	}

	public void newIntent(Intent intent)                 { Log.i(TAG, "newIntent " + intent); }
	public void destroy()                                { Log.i(TAG, "destroy"); }
	public void pause()                                  { Log.i(TAG, "pause"); }
	public void resume()                                 { Log.i(TAG, "resume"); }
	public void lowMemory()                              { Log.i(TAG, "lowMemory"); }
	public void configurationChanged(Configuration conf) { Log.i(TAG, "configurationChanged " + conf); }
	public void windowFocusChanged(boolean hasFocus)     { Log.i(TAG, "windowFocusChanged " + hasFocus); }

	public boolean injectEvent(InputEvent event)
	{
		Log.i(TAG, "injectEvent " + event);
		// Reports every event as handled, whatever its kind.
		return true;
	}
}
