/*
 * Posted by IconWorker on cache hits. run looks the drawable up again by iconId on the handler's
 * thread, so if the cache returns null by then, the callback is never called.
 */
package com.mivorio.dev592322.app555482;

import android.graphics.drawable.Drawable;

final class CachedDrawableDelivery implements Runnable {
	final IconWorker worker;
	final IconRequest request;

	CachedDrawableDelivery(final IconWorker w, final IconRequest r) {
		this.worker = w;
		this.request = r;
	}

	@Override
	public final void run() {
		if (null != request.callback) {
			final Drawable d = worker.owner.cache.getDrawable(request.iconId);
			if (null != d) {
				request.callback.onDrawableReady(d);
			}
		}
	}
}
