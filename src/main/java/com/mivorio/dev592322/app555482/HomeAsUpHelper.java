package com.mivorio.dev592322.app555482;

import android.app.Activity;

public final class HomeAsUpHelper {
	private boolean homeAsUpResult;
	private boolean homeAsUpChecked;

	public final boolean shouldUseHomeAsUp(Activity activity, String upMode) {
		boolean result = false;
		// Computed on the first call only; later activities and modes are ignored.
		if(!this.homeAsUpChecked) {
			String message = "shouldUseHomeAsUp called from " + activity;
			// False only for mode "none" with no resolved parent.
			if("none".equals(upMode) && (ParentActivityResolver.resolve(activity) == null)) {
				result = false;
			} else {
				result = true;
			}

			this.homeAsUpResult = result;
			this.homeAsUpChecked = true;
		}

		return this.homeAsUpResult;
	}
}
