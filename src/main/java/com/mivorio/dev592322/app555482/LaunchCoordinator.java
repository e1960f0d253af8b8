package com.mivorio.dev592322.app555482;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Runs launches on the main thread, one at a time: prepare drops a launch still waiting, so a
 * second tap before the first launch ran starts one activity, not two.
 */
final class LaunchCoordinator {
	private static final Handler handler = new Handler(Looper.getMainLooper());
	private static Runnable pending;

	static synchronized void prepare() {
		if (pending != null) {
			handler.removeCallbacks(pending);
			pending = null;
		}
	}

	static synchronized void launch(final Activity activity, final Runnable task) {
		if (!activity.isFinishing()) {
			pending = task;
			handler.post(task);
		}
	}
}
