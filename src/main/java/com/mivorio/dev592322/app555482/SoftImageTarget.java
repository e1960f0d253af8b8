package com.mivorio.dev592322.app555482;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/**
 * Holds the view softly. The drawable is applied only while the view's tag is still the Integer
 * tagId, so a view reused for another request ignores late results.
 */
public final class SoftImageTarget implements DrawableCallback {
	private final SoftReference<ImageView> viewRef;
	private final int tagId;

	/**
	 * 
	 * @param imageView The view used to display the drawable.
	 * @param unique An ID value to make this instance unique among callbacks
	 *            that would use the same view.
	 */
	public SoftImageTarget(final ImageView imageView, final int unique) {
		this.viewRef = new SoftReference<ImageView>(imageView);
		this.tagId = unique;
	}

	@Override
	public final void onDrawableReady(final Drawable drawable) {
		final ImageView imageView = viewRef.get();
		if (imageView != null) {
			final Object tc = imageView.getTag();
			if (tc != null) {
				if (tc instanceof Integer) {
					final int currentTagId = ((Integer) tc).intValue();
					if (currentTagId == tagId) {
						// Clearing the tag makes a second delivery for the same id leave the view
						// alone.
						imageView.setTag(null);
						imageView.setImageDrawable(drawable);
					}
				}
			}
		}
	}
}
