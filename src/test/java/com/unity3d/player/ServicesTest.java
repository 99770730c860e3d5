/*
 * Checks the activity's calls to outside services: the review flow, store and Facebook links,
 * Firebase events, sharing and vibration. Links are tested by installing fake apps into
 * Robolectric's package manager and reading the next intent the application started, so which app
 * is chosen follows from what is installed at that moment.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Vibrator;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.List;

public class ServicesTest extends LaunchedActivity
{
	// Installs an app whose activity views links of the scheme, as a device would have it.
	private void install(String packageName, int versionCode, String scheme)
	{
		// Only packageName and versionCode are set; the Facebook test relies on the version code.
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.versionCode = versionCode;
		shadowOf(activity.getPackageManager()).installPackage(info);
		ComponentName viewer = new ComponentName(packageName, packageName + ".Viewer");
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(viewer);
		// CATEGORY_DEFAULT is needed too, because implicit activity starts only match filters that
		// include it.
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme(scheme);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(viewer, filter);
	}

	private static String nextStarted()
	{
		ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
		Intent intent = application.getNextStartedActivity();
		// Gives "package data"; an intent with no package prints "null", as for links left to
		// whatever app handles them.
		return intent == null ? null : intent.getPackage() + " " + intent.getDataString();
	}

	@Test public void starCommentRequestsAndLaunchesTheReviewFlow()
	{
		launch();
		activity.StarComment("x");
		idle();
		assertEquals(List.of("review flow shown over .UnityPlayerActivity"), logged("ReviewManager"));
		assertEquals(List.of("Successful"), logged("review"));
	}

	@Test public void storePagesOpenInThePlayStoreElseTheBrowser()
	{
		launch();
		activity.GoToStore("x");
		// With no app installed for https or market, nothing is started.
		assertNull(nextStarted());
		install("com.example.browser", 1, "https");
		activity.GoToStore("x");
		assertEquals("null https://play.google.com/store/apps/details?id=com.unity3d.player", nextStarted());
		activity.GoToFriendGame("com.example.other");
		assertEquals("null https://play.google.com/store/apps/details?id=com.example.other", nextStarted());
		install("com.android.vending", 1, "market");
		activity.GoToStore("x");
		assertEquals("com.android.vending market://details?id=com.unity3d.player", nextStarted());
	}

	@Test public void facebookPageOpensInTheAppByItsVersionElseTheBrowser()
	{
		launch();
		install("com.example.browser", 1, "https");
		activity.GoToFaceBook("somepage");
		assertEquals("null https://www.facebook.com/somepage", nextStarted());
		install("com.facebook.katana", 3002849, "fb");
		activity.GoToFaceBook("somepage");
		assertEquals("com.facebook.katana fb://page/somepage", nextStarted());
		install("com.facebook.katana", 3002850, "fb");
		activity.GoToFaceBook("somepage");
		assertEquals("com.facebook.katana fb://facewebmodal/f?href=https://www.facebook.com/somepage", nextStarted());
	}

	@Test public void firebaseEventsCarryTheParamsOfTheirKind()
	{
		launch();
		// level_up takes the 2nd and 3rd arguments as character and level and ignores the 4th;
		// post_score takes them as level, character and score; any other name logs an empty
		// bundle.
		activity.FireBaseEvent("level_up", "knight", "7", "x");
		activity.FireBaseEvent("post_score", "3", "knight", "120");
		activity.FireBaseEvent("custom", "a", "b", "c");
		assertEquals(List.of("logEvent level_up {character=knight, level=7}",
				"logEvent post_score {character=knight, level=3, score=120}",
				"logEvent custom {}"), logged("FirebaseAnalytics"));
	}

	@Test public void shareOffersAChooserForTheTextAndTheStoreLink()
	{
		launch();
		activity.onPress("hello");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the send intent as its EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals("text/plain", send.getType());
		assertEquals("hello https://play.google.com/store/apps/details?id=com.unity3d.player", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test public void vibratorRunsForTheGivenTime()
	{
		launch();
		// The string is read as milliseconds.
		activity.setVibrator("40");
		assertEquals(40, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
	}
}
