package com.mivorio.dev592322.app555482;

import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Runnable to scroll smoothly to a 'to' position
 */
final class SmoothScrollRunnable implements Runnable {

	final PullToRefreshBase parent;
	
	private final Interpolator interpolator;
	private final int fromY, toY;
	private boolean continueRunning;
	private long startTime;
	private int currentY;
	
	private final Handler handler;
	
	/**
	 * Constructor
	 * 
	 * @param base Parent
	 * @param handler Handler
	 * @param fromY From position
	 * @param toY To position
	 */
	public SmoothScrollRunnable(
			PullToRefreshBase base,
			Handler handler, int fromY, int toY) {
		this.parent = base;
		this.continueRunning = true;
		this.startTime = -1;
		this.currentY = -1;
		this.handler = handler;
		this.fromY = fromY;
		this.toY = toY;
		this.interpolator = new AccelerateDecelerateInterpolator();
	}
	
	/**
	 * Cancel the scroll runnable
	 */
	public void cancel() {
		// Clearing the flag stops a run already in progress from posting itself again after
		// callbacks are removed.
		continueRunning = false;
		handler.removeCallbacks(this);
	}
	
	@Override
	public void run() {

		/**
		 * If the start time == -1 then we haven't started yet.
		 * Otherwise we're running.
		 * Update the scroll position.
		 */
		if (startTime == -1) {
			// The first run only records the start time and posts again, so the header does not
			// move on that frame.
			startTime = System.currentTimeMillis();
		} else {

			// Maps elapsed time onto 0..1000 over 190 ms. For example, 95 ms gives 500, and
			// anything past 190 ms is clamped to 1000.
			long normalizedTime = (1000 * (System.currentTimeMillis() - startTime)) / 190;
			normalizedTime = Math.max(Math.min(normalizedTime, 1000), 0);

			// Example: fromY 0 and toY -100 give deltaY = round(100 * f), so currentY runs from 0
			// to -100 as f goes from 0 to 1.
			final int deltaY = Math.round((fromY - toY)
				* interpolator.getInterpolation(normalizedTime / 1000f));
			currentY = fromY - deltaY;
			parent.setHeaderScroll(currentY);
			
		}

		/**
		 * If we're not at the target Y, keep going...
		 */
		if (continueRunning && toY != currentY) {
			// Posts again about every 16 ms until currentY equals toY or the runnable is
			// cancelled.
			handler.postDelayed(this, 16);
		}
		
	}

}
