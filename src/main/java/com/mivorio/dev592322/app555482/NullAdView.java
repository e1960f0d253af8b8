/*
 * Ad view that never displays. show returns false without inflating or touching the container,
 * canShow and populate return false, and the layout id is 0. Its lifecycle hooks are the empty
 * inherited ones.
 */
package com.mivorio.dev592322.app555482;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NullAdView extends SlideAdView {
	@Override
	public final boolean show(final Activity activity,
			final ViewGroup adViewContainer, final AdAnchor adAnchor) {
		return false;
	}

	@Override
	protected final int getLayoutId() {
		return 0;
	}

	@Override
	protected final boolean populate(final Activity activity,
			final View adView) {
		return false;
	}

	@Override
	protected final boolean canShow() {
		return false;
	}
}
