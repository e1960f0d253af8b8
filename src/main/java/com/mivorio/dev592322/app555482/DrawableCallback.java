package com.mivorio.dev592322.app555482;

import android.graphics.drawable.Drawable;

/** Interface for a drawable callback. */
public interface DrawableCallback {
	/**
	 * Called from runnables posted to the loader's Handler, not from the worker thread.
	 */
	public abstract void onDrawableReady(Drawable d);
}
