/*
 * Answers every HTML image request with RSSEntryAdapter's shared placeholder drawable, ignoring
 * the source string.
 */
package com.mivorio.dev592322.app555482;

import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * Image getter for HTML
 *
 */
final class PlaceholderImageGetter implements Html.ImageGetter {

	@Override
	public Drawable getDrawable(String source) {
		return RSSEntryAdapter.placeholderDrawable;
	}
	
}
