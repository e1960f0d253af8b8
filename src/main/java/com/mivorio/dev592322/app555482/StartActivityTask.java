/*
 * A Runnable that starts the held intent from the held activity each time it runs.
 */
package com.mivorio.dev592322.app555482;

import android.app.Activity;
import android.content.Intent;

final class StartActivityTask implements Runnable {
	final Activity activity;
	final Intent intent;

	StartActivityTask(Activity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public final void run() {
		activity.startActivity(intent);
	}
}
