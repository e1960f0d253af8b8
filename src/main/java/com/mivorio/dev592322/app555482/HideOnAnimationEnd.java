/*
 * Sets a view to GONE when an animation ends; the start and repeat callbacks do nothing.
 */
package com.mivorio.dev592322.app555482;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class HideOnAnimationEnd implements Animation.AnimationListener {
	/**
	 * A weak reference, so the listener does not keep the view alive. If the view has been
	 * collected, the end callback does nothing.
	 */
	final WeakReference<View> viewRef;
	final int visibility;

	public HideOnAnimationEnd(View view) {
		this.viewRef = new WeakReference<View>(view);
		this.visibility = View.GONE;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		View view = this.viewRef.get();
		if(view != null) {
			view.setVisibility(this.visibility);
		}

	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
