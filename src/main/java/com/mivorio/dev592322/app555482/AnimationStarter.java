package com.mivorio.dev592322.app555482;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

/**
 * Holds the view weakly so a delayed post does not keep a detached view alive. The animation is
 * skipped if the view was collected or is GONE.
 */
final class AnimationStarter implements Runnable {
	private final WeakReference viewRef;
	private final Animation animation;

	public AnimationStarter(final View view, final Animation aniimation) {
		this.viewRef = new WeakReference(view);
		this.animation = aniimation;
	}

	@Override
	public final void run() {
		final View view = (View) viewRef.get();
		final Animation aniimation = this.animation;
		if (view != null && aniimation != null) {
			if (view.getVisibility() != View.GONE) {
				view.startAnimation(aniimation);
			}
		}
	}
}
