/*
 * Posted by IconWorker after a fresh load. run hands the carried drawable to the request's
 * callback on the handler's thread and does nothing when the callback is null.
 */
package com.mivorio.dev592322.app555482;

import android.graphics.drawable.Drawable;

final class DrawableDelivery implements Runnable {
	final IconWorker worker;
	final IconRequest request;
	final Drawable drawable;

	DrawableDelivery(final IconWorker w, final IconRequest req,
			final Drawable d) {
		this.worker = w;
		this.request = req;
		this.drawable = d;
	}

	@Override
	public final void run() {
		if (null != request.callback) {
			request.callback.onDrawableReady(drawable);
		}
	}
}
