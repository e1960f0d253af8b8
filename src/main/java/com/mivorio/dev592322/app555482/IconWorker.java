/*
 * Drains IconLoader's queue on a background thread and delivers each icon through the loader's
 * handler. A cache hit posts a CachedDrawableDelivery. A miss loads the drawable from the
 * TypedArray, caches it and posts a DrawableDelivery. A request is dropped with no callback when
 * its context is gone, its id is out of range or its resource is missing.
 */
package com.mivorio.dev592322.app555482;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class IconWorker implements Runnable {
	final IconLoader owner;

	private IconWorker(final IconLoader loader) {
		this.owner = loader;
	}

	IconWorker(final IconLoader loader, final byte unused) {
		this(loader);
	}

	@Override
	public final void run() {
		// Holds the same monitor that requestIcon takes while adding, so adds wait until the whole
		// queue is drained.
		synchronized (this) {
			while (owner.queue.size() > 0) {
				IconRequest req = owner.queue.remove(0);
				if (null != req) {
					// With LruDrawableCache, contains can be true while getDrawable returns null
					// because the context was collected. That case falls through to a fresh load.
					if (owner.cache.contains(req.iconId)) {
						Drawable d = owner.cache.getDrawable(req.iconId);
						if (null != d) {
							owner.handler
									.post(new CachedDrawableDelivery(this, req));
							continue;
						}
					}
					Context ctx = null;
					if (null != owner.contextRef) {
						ctx = owner.contextRef.get();
					}
					TypedArray ta = null;
					if (null != owner.iconsRef) {
						ta = owner.iconsRef.get();
					}
					// If the weakly held icon array was collected or recycled, it is obtained again
					// from the context's resources.
					if (null == ta && null != ctx) {
						owner.reloadIcons(ctx.getResources());
						if (null != owner.iconsRef) {
							ta = owner.iconsRef.get();
						}
					}
					if (null != ctx && null != ta) {
						if (null != req) {
							final int id = req.iconId;
							// For example, with 40 icons the valid ids are 0 to 39, and id 40 is
							// dropped.
							if (id >= 0 && id < 16777215 && id < ta.length()) {
								try {
									Drawable d = ta.getDrawable(id);
									if (null != d) {
										owner.cache.putDrawable(id, d);
										owner.handler.post(new DrawableDelivery(
												this, req, d));
									}
								} catch (Resources.NotFoundException e) {
								}
							}
						}
					}
				}
			}
		}
	}
}
