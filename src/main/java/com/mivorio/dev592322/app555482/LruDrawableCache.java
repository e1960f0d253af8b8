/*
 * Stores icons as bitmaps in a Picasso LruCache keyed by the decimal index, so index 12 is stored
 * under "12". putDrawable rasterizes non-bitmap drawables. getDrawable wraps the stored bitmap in
 * a new BitmapDrawable using the resources of the weakly held context.
 */
package com.mivorio.dev592322.app555482;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

/** Implements an LRU drawable cache. Each item is associated to its icon array
 * index. */
public final class LruDrawableCache implements DrawableCache {
	private final LruCache lruCache;
	private WeakReference<Context> contextRef = null;

	public LruDrawableCache(final Context ctx) {
		lruCache = new LruCache(ctx);
		contextRef = new WeakReference<Context>(ctx);
	}

	@Override
	public final Drawable getDrawable(final int index) {
		final Bitmap bitmap = lruCache.get(Integer.toString(index));
		Resources res = null;
		Context ctx = null;
		if (contextRef != null) {
			ctx = contextRef.get();
			if (ctx != null) {
				res = ctx.getResources();
			}
		}
		// A hit still returns null once the context is collected, while contains reports true
		// because it checks only the bitmap.
		return bitmap != null && res != null ? new BitmapDrawable(res, bitmap) : null;
	}

	@Override
	public final void putDrawable(final int index, final Drawable d) {
		final Bitmap bitmap;
		if (d instanceof BitmapDrawable) {
			bitmap = ((BitmapDrawable) d).getBitmap();
		} else {
			// A side with no intrinsic size reports -1 and falls back to 1 pixel, so a drawable
			// with no size becomes a 1x1 bitmap.
			final int width = d.getIntrinsicWidth() > 0 ? d
					.getIntrinsicWidth() : 1;
			final int height = d.getIntrinsicHeight() > 0 ? d
					.getIntrinsicHeight() : 1;
			bitmap = Bitmap
					.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			final Canvas canvas = new Canvas(bitmap);
			// setBounds changes the caller's drawable, which keeps these bounds after the call.
			d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			d.draw(canvas);
		}
		if (bitmap != null) {
			lruCache.set(Integer.toString(index), bitmap);
		}
	}

	@Override
	public final boolean contains(final int id) {
		final Bitmap bitmap = lruCache.get(Integer.toString(id));
		return bitmap != null;
	}
}
