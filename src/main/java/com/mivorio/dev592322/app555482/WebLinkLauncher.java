/*
 * Opens a url in another app through an ACTION_VIEW intent.
 */
package com.mivorio.dev592322.app555482;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

final class WebLinkLauncher {
	/**
	 * Hands the url to an app that views it, such as a browser.
	 * 
	 * @throws android.content.ActivityNotFoundException when no app takes it
	 */
	static void openUrl(Context context, String url) {
		final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// Starting an activity from a context that is not an Activity requires a new task, and the
		// caller may pass any Context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
