/*
 * Overrides each of the four SlideAdView hooks to do nothing: the layout id is 0, and canShow,
 * populate and show all return false without touching any view.
 */
package com.mivorio.dev592322.app555482;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NullLoadMoreHandler extends SlideAdView {

	@Override
	protected int getLayoutId() {
		return 0;
	}

	@Override
	protected boolean canShow() {
		return false;
	}

	@Override
	protected boolean populate(Activity activity, View view) {
		return false;
	}

	@Override
	public boolean show(Activity activity, ViewGroup container,
			AdAnchor adAnchor) {
		return false;
	}

}
