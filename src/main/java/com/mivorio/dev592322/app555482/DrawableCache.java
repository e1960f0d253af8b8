package com.mivorio.dev592322.app555482;

import android.graphics.drawable.Drawable;

/** Interface to implement an icon cache. Each item is associated to its icon
 * array index. */
public interface DrawableCache {
	/**
	 * Implementations are read both by IconWorker and by runnables posted to the loader's handler.
	 */
	public abstract Drawable getDrawable(int index);
	public abstract void putDrawable(int index, Drawable drawable);
	public abstract boolean contains(int key);
}
