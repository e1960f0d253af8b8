package com.mivorio.dev592322.app555482;

import android.app.Activity;

public final class HomeAsUpHelper {
	private boolean homeAsUpResult;
	private boolean homeAsUpChecked;

	public final boolean shouldUseHomeAsUp(Activity activity, String upMode) {
		// Computed on the first call only; later calls return the cached result and ignore their
		// arguments.
		if(!this.homeAsUpChecked) {
			// False only when upMode is "none" and resolve returns null.
			this.homeAsUpResult = !("none".equals(upMode) && ParentActivityResolver.resolve(activity) == null);
			this.homeAsUpChecked = true;
		}

		return this.homeAsUpResult;
	}
}
