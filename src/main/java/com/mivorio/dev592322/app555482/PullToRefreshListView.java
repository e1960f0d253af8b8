/*
 * Wraps an InnerListView in a FrameLayout as PullToRefreshBase's refreshable view, and tells the
 * base class when a pull may start. The list field is set only in createRefreshableView, and every
 * other method reads it.
 */
package com.mivorio.dev592322.app555482;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

/**
 * Pull-to-refresh around an InnerListView. The list and its empty view share one frame, so the
 * empty view can be pulled too.
 */
public final class PullToRefreshListView extends PullToRefreshBase {

	private InnerListView list;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected View createRefreshableView(Context context, AttributeSet attrs) {
		list = new InnerListView(this, context, attrs);
		list.setId(android.R.id.list);
		final FrameLayout frame = new FrameLayout(context);
		frame.addView(list, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		return frame;
	}

	public ListView getRefreshableListView() {
		return list;
	}

	/**
	 * Moves the view into the list's frame and makes it the list's empty view.
	 */
	public void setEmptyView(View view) {
		// A view can have only one parent, so a view still attached elsewhere is detached before
		// it is added to the frame.
		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		((FrameLayout) list.getParent()).addView(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		list.setEmptyViewInternal(view);
	}

	@Override
	protected boolean isReadyForPull() {
		// With no rows, the empty view is what shows, so a pull is always allowed.
		if (list.getCount() == 0) {
			return true;
		}
		final View first = list.getChildAt(0);
		// A pull is ready only at the very top. If position 0 is first but its top is at -12 px,
		// the list is partly scrolled and this returns false; a top of 0 returns true.
		return list.getFirstVisiblePosition() == 0 && (first == null || first.getTop() >= 0);
	}
}
