// Stand-in for the LeadBolt ad network, which is not rebuilt: it never shows.
package com.mivorio.dev592322.app555482;

import android.app.Activity;
import android.view.View;

public final class LeadBoltAdNetwork extends SlideAdView {
	@Override
	protected int getLayoutId() {
		return 0;
	}

	@Override
	protected boolean canShow() {
		return false;
	}

	@Override
	protected boolean populate(final Activity activity, final View adView) {
		return false;
	}
}
