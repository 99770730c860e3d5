// Stand-in for Play review's factory (the Play Store app's review service is not rebuilt here): its manager
// answers successful Tasks, made with the real play-services-tasks, as the review flow does once shown.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ReviewManagerFactory
{
	public static ReviewManager create(Context context)
	{
		return new ReviewManager() {
			@Override public Task<ReviewInfo> requestReviewFlow()
			{
				return Tasks.forResult(new ReviewInfo());
			}

			@Override public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo)
			{
				// Shows no dialog and only logs, where the real flow shows the Play review card.
				Log.i("ReviewManager", "review flow shown over " + activity.getComponentName().getShortClassName());
				return Tasks.forResult(null);
			}
		};
	}
}
