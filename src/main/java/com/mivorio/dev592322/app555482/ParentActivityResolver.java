package com.mivorio.dev592322.app555482;

import android.app.Activity;
import android.support.v4.app.NavUtils;

final class ParentActivityResolver {
	/**
	 * The class name of the parent declared for the activity in the manifest, or null.
	 */
	static String resolve(Activity activity) {
		return NavUtils.getParentActivityName(activity);
	}
}
