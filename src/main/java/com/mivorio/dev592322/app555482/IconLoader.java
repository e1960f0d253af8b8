package com.mivorio.dev592322.app555482;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/** Loads and caches icons. */
public final class IconLoader {
	final IconWorker worker;
	final Handler handler;
	WeakReference<Context> contextRef;
	WeakReference<TypedArray> iconsRef;
	private int iconsResId;
	final DrawableCache cache;
	Thread workerThread;
	final ArrayList<IconRequest> queue;

	/**
	 * The worker thread is created here but not started. The icon array is held weakly, so
	 * IconWorker obtains it again when it has been collected.
	 */
	IconLoader(final DrawableCache dcache, final Context ctx) {
		this.handler = new Handler();
		this.worker = new IconWorker(this, (byte) 0);
		this.workerThread = new Thread(worker);
		this.cache = dcache;
		this.queue = new ArrayList<IconRequest>();
		this.iconsResId = R.array.activity_000_icons;
		this.contextRef = new WeakReference<Context>(ctx);
		final Resources res = ctx.getResources();
		if (null != res) {
			iconsRef = new WeakReference<TypedArray>(res
					.obtainTypedArray(iconsResId));
		}
	}

	/**
	 * Queues a request for icon iconId and runs the worker, which drains the queue and posts the
	 * drawable to callback on this loader's handler. A finished thread can't be started again, so
	 * a new one takes its place.
	 */
	public final void requestIcon(final int iconId, final DrawableCallback callback) {
		final IconRequest request = new IconRequest(this, (byte) 0);
		request.iconId = iconId;
		request.callback = callback;
		synchronized (worker) {
			queue.add(request);
		}
		if (workerThread.getState() != Thread.State.NEW) {
			workerThread = new Thread(worker);
		}
		workerThread.start();
	}

	public final void recycleIcons() {
		if (null != iconsRef) {
			final TypedArray ta = iconsRef.get();
			if (null != ta) {
				ta.recycle();
			}
			iconsRef = null;
		}
	}

	/**
	 * Recycles the current array before obtaining a new one. When res is null, no new array is
	 * obtained.
	 */
	public final void reloadIcons(final Resources res) {
		recycleIcons();
		if (null != res) {
			iconsRef = new WeakReference<TypedArray>(res
					.obtainTypedArray(iconsResId));
		}
	}
}
