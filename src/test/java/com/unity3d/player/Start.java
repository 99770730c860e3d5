/*
 * Runs UnityPlayerActivity under Robolectric as an interactive console: main runs the run test
 * through JUnit so the Robolectric runner sets up Android, and run reads commands, dispatches each
 * by reflection through call, runs the main looper and prints every activity the app started. Logs
 * go to standard output as they happen, so each command's effects follow its echoed line.
 */
package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// The start: Android here is Robolectric. It installs the manifest's provider and launches UnityPlayerActivity
// as Android does, then calls what each line of standard input names, as the game's scripts do: a public method
// of the activity with its arguments split on spaces, or a verb of the activity controller (pause, resume, stop...).
@RunWith(RobolectricTestRunner.class)
public class Start
{
	/**
	 * Exits with 0 when run finished without failure and 1 otherwise, after printing each
	 * failure's trace.
	 */
	public static void main(String[] args)
	{
		Result result = JUnitCore.runClasses(Start.class);
		for (Failure failure : result.getFailures())
			System.out.println(failure.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test public void run() throws Exception
	{
		ShadowLog.stream = System.out;
		ActivityController<UnityPlayerActivity> controller = LaunchedActivity.launched(created -> { });
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = input.readLine()) != null; ) {
			// Splits on runs of spaces; a blank line trims to "", which splits into one empty word
			// and is skipped.
			String[] words = line.trim().split(" +");
			if (words[0].isEmpty())
				continue;
			System.out.println("> " + line.trim());
			// A failure inside the called method comes wrapped in InvocationTargetException, so
			// its cause is printed; RuntimeException catches, for example, a word that is not a
			// number for an int parameter. Either way the loop goes on to the next line.
			try {
				// The activity is tried before the controller, so a name both have, such as
				// recreate, reaches the activity; the activity is read from the controller on each
				// line, since a recreate replaces it.
				if (!call(controller.get(), words) && !call(controller, words))
					System.out.println("error: no method " + words[0] + " with " + (words.length - 1) + " arguments");
				LaunchedActivity.idle();
				// Drains every activity the command started, since each getNextStartedActivity
				// call removes one.
				for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
					System.out.println("started " + started + " " + started.getExtras());
			} catch (InvocationTargetException e) {
				System.out.println("error: " + line.trim() + ": " + e.getCause());
			} catch (RuntimeException e) {
				System.out.println("error: " + line.trim() + ": " + e);
			}
		}
	}

	// Calls the public method of the target that the first word names and whose parameters (strings or ints) the
	// other words fill; false when there is none.
	private static boolean call(Object target, String[] words) throws Exception
	{
		for (Method method : target.getClass().getMethods()) {
			Class<?>[] types = method.getParameterTypes();
			if (!method.getName().equals(words[0]) || types.length != words.length - 1)
				continue;
			Object[] args = new Object[types.length];
			boolean fits = true;
			// Only String and int parameters can be filled; any other type skips the method and
			// the search goes on. For example, "setVibrator 40" fills one String parameter with
			// "40".
			for (int i = 0; i < types.length; i++) {
				if (types[i] == String.class)
					args[i] = words[i + 1];
				else if (types[i] == int.class)
					args[i] = Integer.parseInt(words[i + 1]);
				else
					fits = false;
			}
			if (fits) {
				method.invoke(target, args);
				return true;
			}
		}
		return false;
	}
}
