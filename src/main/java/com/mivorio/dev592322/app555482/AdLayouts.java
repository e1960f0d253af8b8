package com.mivorio.dev592322.app555482;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

final class AdLayouts {
	/**
	 * Inflates the layout into the container and returns the ad view; null when there is no layout
	 * (id 0) or the container is not a ViewGroup.
	 */
	static View attachLayout(final View container, final int layoutId) {
		if (layoutId == 0 || !(container instanceof ViewGroup)) {
			return null;
		}
		final ViewGroup group = (ViewGroup) container;
		final View adView = LayoutInflater.from(group.getContext()).inflate(layoutId, group, false);
		group.addView(adView);
		return adView;
	}
}
