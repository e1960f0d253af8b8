// Stand-in base of the ad networks that AdNetworkFallback names. Ad services are not rebuilt:
// a network built on it has no layout and never shows.
package com.mivorio.dev592322.app555482;

import android.app.Activity;
import android.view.View;

abstract class AdNetworkStandIn extends SlideAdView {
	@Override
	protected final int getLayoutId() {
		return 0;
	}

	@Override
	protected final boolean canShow() {
		return false;
	}

	@Override
	protected final boolean populate(final Activity activity, final View adView) {
		return false;
	}
}
