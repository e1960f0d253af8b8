/*
 * A FrameLayout with an open flag. close clears the flag and animates the panel away, and the flag
 * is saved into SavedState. A restored panel therefore comes back at once as VISIBLE or GONE, with
 * no animation.
 */
package com.mivorio.dev592322.app555482;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * A panel that slides out of view; whether it is open survives save and restore.
 */
public class SlidingPanel extends FrameLayout {
	/**
	 * Starts true, so a panel that was never closed or restored is shown.
	 */
	private boolean open = true;

	public SlidingPanel(final Context context) {
		super(context);
	}

	public SlidingPanel(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Slides the panel down by its own height; HidePanelOnAnimationEnd sets it GONE at the end.
	 */
	public void close() {
		// Cleared before the 500 ms animation starts, so state saved mid-slide already records the
		// panel as closed.
		open = false;
		final TranslateAnimation t = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0f,
				TranslateAnimation.RELATIVE_TO_SELF, 1f);
		t.setDuration(500);
		t.setAnimationListener(new HidePanelOnAnimationEnd(this));
		startAnimation(t);
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		final SavedState state = new SavedState(super.onSaveInstanceState());
		state.open = open;
		return state;
	}

	@Override
	protected void onRestoreInstanceState(final Parcelable state) {
		// The cast assumes the state came from onSaveInstanceState below.
		final SavedState saved = (SavedState) state;
		super.onRestoreInstanceState(saved.getSuperState());
		open = saved.open;
		setVisibility(open ? View.VISIBLE : View.GONE);
	}

	static class SavedState extends View.BaseSavedState {
		public static final Parcelable.Creator CREATOR = new SavedStateCreator();
		boolean open;

		SavedState(final Parcelable superState) {
			super(superState);
		}

		SavedState(final Parcel in, final byte unused) {
			super(in);
			// Reads in the order writeToParcel writes: first the super state, then the flag as an
			// int, where nonzero means open.
			open = in.readInt() != 0;
		}

		@Override
		public void writeToParcel(final Parcel out, final int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(open ? 1 : 0);
		}
	}
}
