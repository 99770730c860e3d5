// Stand-in for Firebase Cloud Messaging (Google's servers are not rebuilt here): getToken answers a Task, made
// with the real play-services-tasks, with a token made on this device.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging
{
	private static final FirebaseMessaging instance = new FirebaseMessaging();

	/**
	 * A new random UUID on each run, while a real token persists across runs.
	 */
	private final String token = UUID.randomUUID().toString();

	public static FirebaseMessaging getInstance()
	{
		return instance;
	}

	public Task<String> getToken()
	{
		return Tasks.forResult(token);
	}
}
