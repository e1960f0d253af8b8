/*
 * Base for ad views that are inflated into a container and, for UP and DOWN anchors, slid out of
 * sight later. Subclasses supply the layout id, whether they can show, and how to fill the
 * inflated view. AdNetworkFallback sets shown and listener and calls the empty lifecycle hooks.
 */
package com.mivorio.dev592322.app555482;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;

public abstract class SlideAdView {

	protected abstract int getLayoutId();

	protected abstract boolean canShow();

	protected abstract boolean populate(final Activity currentActivity,
			final View adView);

	/**
	 * AdNetworkFallback sets this to true when it picks this network; show never reads it.
	 */
	boolean shown = false;
	FallbackListener listener;
	private boolean animating = false;

	/**
	 * Shows the ad view using the specified parameters.
	 * 
	 * @param currentActivity
	 *            The host activity.
	 * @param adViewContainer
	 *            The container to insert the view in.
	 * @param adAnchor
	 *            The container side into which to insert the ad.
	 */
	public boolean show(final Activity currentActivity,
			final ViewGroup adViewContainer, final AdAnchor adAnchor) {
		boolean result = false;
		if (currentActivity != null && adViewContainer != null) {
			View adView = null;
			final LayoutInflater inflater = currentActivity.getLayoutInflater();
			final int layoutId = getLayoutId();
			if (canShow() && inflater != null) {
				// With a null root, the layout's root params are not applied, and addView gives
				// the view the container's default params. populate's result is ignored.
				adView = inflater.inflate(layoutId, null);
				if (adView != null) {
					populate(currentActivity, adView);
				}
			}
			if (adView != null) {
				adViewContainer.addView(adView);
				// adAnchor must be non-null. Switching on null throws NullPointerException after
				// the view has already been added.
				switch (adAnchor) {
				case DOWN:
					if (AdFlags.isEnabled()) {
						final Handler handler = new Handler();
						// Slides the view by its own height, down here (0 to 1) and up in the UP
						// case (0 to -1), over 500 ms with an ease-in curve.
						final TranslateAnimation t = new TranslateAnimation(
								TranslateAnimation.RELATIVE_TO_SELF, 0f,
								TranslateAnimation.RELATIVE_TO_SELF, 0f,
								TranslateAnimation.RELATIVE_TO_SELF, 0f,
								TranslateAnimation.RELATIVE_TO_SELF, 1f);
						t.setDuration(500);
						t.setInterpolator(new AccelerateInterpolator(1f));
						t.setAnimationListener(new HideOnAnimationEnd(adView));
						// The slide starts 20000 ms after show. new Handler() needs a Looper on
						// the calling thread.
						handler.postDelayed(new AnimationStarter(adView, t),  20000);
					}
					break;
				case UP:
					if (AdFlags.isEnabled()) {
						final Handler handler = new Handler();
						final TranslateAnimation t = new TranslateAnimation(
								TranslateAnimation.RELATIVE_TO_SELF, 0f,
								TranslateAnimation.RELATIVE_TO_SELF, 0f,
								TranslateAnimation.RELATIVE_TO_SELF, 0f,
								TranslateAnimation.RELATIVE_TO_SELF, -1f);
						t.setDuration(500);
						t.setInterpolator(new AccelerateInterpolator(1f));
						t.setAnimationListener(new HideOnAnimationEnd(adView));
						handler.postDelayed(new AnimationStarter(adView, t),  20000);
					}
					break;
				}
				// true means only that the view was added, whether or not a slide was scheduled.
				result = true;
			}
		}
		return result;
	}

	protected void onAttach(final Activity currentActivity) {
	}

	protected void onResume(final Activity currentActivity) {
	}

	protected void onPause(final Activity currentActivity) {
	}
}
