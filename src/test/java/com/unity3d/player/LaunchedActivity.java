/*
 * Shared base for the activity tests: launch builds UnityPlayerActivity through Robolectric and
 * fills controller and activity, the helpers run the main looper and read the log, and close tears
 * the activity down after each test. launch must run before a test touches activity or controller.
 */
package com.unity3d.player;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

// What the tests share: the activity launched as Android launches it, and what it logged.
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedActivity
{
	/**
	 * Null until launch runs, which is why close checks it.
	 */
	ActivityController<UnityPlayerActivity> controller;
	UnityPlayerActivity activity;

	void launch()
	{
		launch(created -> { });
	}

	void launch(Consumer<UnityPlayerActivity> beforeCreate)
	{
		controller = launched(beforeCreate);
		activity = controller.get();
	}

	// Installs the manifest's provider, as Android does at process start, and launches the activity (the start
	// does the same); beforeCreate sets what the activity holds before Android creates it, such as an ad unit id.
	static ActivityController<UnityPlayerActivity> launched(Consumer<UnityPlayerActivity> beforeCreate)
	{
		Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.unity3d.player.lifecycle-process");
		// buildActivity only constructs the activity, so beforeCreate's writes land before setup
		// runs create, start and resume and makes it visible.
		ActivityController<UnityPlayerActivity> launching = Robolectric.buildActivity(UnityPlayerActivity.class);
		beforeCreate.accept(launching.get());
		return launching.setup();
	}

	// The process lifecycle outlives a test: close the activity and let the process go to the background.
	@After public void close()
	{
		if (controller != null)
			controller.pause().stop().destroy();
		toBackground();
	}

	static void toBackground()
	{
		// One second outlasts the 700 ms that ProcessLifecycleOwner waits after the last activity
		// pauses and stops before it dispatches the process's own pause and stop.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	static void idle()
	{
		// Runs the tasks that are due now without moving the clock, which delivers the stubs'
		// posted answers.
		shadowOf(getMainLooper()).idle();
	}

	static List<String> logged(String tag)
	{
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	// The arguments of what the game's GameController was sent under this method name.
	static List<String> sent(String method)
	{
		// For the line "UnitySendMessage GameController ShowADFail Victory" and method ShowADFail
		// this gives "Victory"; a message with an empty argument gives "".
		String prefix = "UnitySendMessage GameController " + method + " ";
		return logged("Unity").stream().filter(msg -> msg.startsWith(prefix))
				.map(msg -> msg.substring(prefix.length())).collect(Collectors.toList());
	}
}
