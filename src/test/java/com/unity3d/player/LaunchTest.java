/*
 * Checks that a launch wires the activity up and that lifecycle events and input reach the
 * UnityPlayer, whose calls are read under the Unity tag. Each test reads the log that the launch
 * and the later calls leave, so counts include what the launch itself produced.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.List;

public class LaunchTest extends LaunchedActivity
{
	@Test public void launchPutsThePlayerInTheGameViewAndLoadsTheAds()
	{
		launch();
		assertSame(activity.findViewById(R.id.game), activity.mUnityPlayer.getParent());
		assertTrue(activity.isInitedAd);
		List<String> log = logged(UnityPlayerActivity.TAG);
		assertTrue(log.stream().anyMatch(msg -> msg.startsWith("InterstitialAd onAdLoaded")));
		assertTrue(log.stream().anyMatch(msg -> msg.startsWith("RewardedAd onAdLoaded")));
		assertTrue(log.contains("open ad onAdLoaded Frist"));
		// Whatever token the messaging instance holds is expected in the activity's log word for
		// word.
		assertTrue(log.contains(FirebaseMessaging.getInstance().getToken().getResult()));
		// once as the activity starts, once as the process does
		assertEquals(2, Collections.frequency(log, "onStart"));
	}

	@Test public void aRecreatedActivityLeavesTheProcessLifecycleToTheNewOne()
	{
		launch();
		controller.recreate();
		controller.pause().stop();
		toBackground();
		// Clears the log so only the starts after returning from the background are counted.
		ShadowLog.clear();
		controller.restart().resume();
		// the new activity starts, and hears the process start; the destroyed one hears nothing
		assertEquals(2, Collections.frequency(logged(UnityPlayerActivity.TAG), "onStart"));
	}

	@Test public void lifecycleAndInputReachTheUnityPlayer()
	{
		launch();
		controller.pause().resume().newIntent(new Intent("game.intent"));
		activity.onLowMemory();
		activity.onWindowFocusChanged(false);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		List<String> log = logged("Unity");
		assertTrue(log.contains("pause"));
		// Two resumes: one from the launch's setup, one after the pause.
		assertEquals(2, Collections.frequency(log, "resume"));
		assertTrue(log.stream().anyMatch(msg -> msg.startsWith("newIntent") && msg.contains("game.intent")));
		assertTrue(log.contains("lowMemory"));
		assertTrue(log.contains("windowFocusChanged false"));
		assertTrue(log.stream().anyMatch(msg -> msg.startsWith("injectEvent KeyEvent")));
		activity.onUnityPlayerUnloaded();
		// Unloading the player is expected to move the task to the back.
		assertTrue(org.robolectric.Shadows.shadowOf(activity).isTaskMovedToBack());
	}
}
