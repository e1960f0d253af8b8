/*
 * A ListView owned by a PullToRefreshListView. setEmptyView is passed up to that parent, while
 * setEmptyViewInternal reaches the plain ListView behaviour.
 */
package com.mivorio.dev592322.app555482;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListView;

final class InnerListView extends ListView implements EmptyViewAccessor {

	/**
	 * Parent PullToRefresh view
	 */
	final PullToRefreshListView parent;
	
	/**
	 * Constructor
	 * 
	 * @param parent Parent PullToRefresh view
	 * @param context Context
	 * @param attrs Attributes
	 */
	public InnerListView(PullToRefreshListView parent, Context context, AttributeSet attrs) {
		super(context, attrs);
		this.parent = parent;
	}
	
	@Override
	public void setEmptyViewInternal(View view) {
		super.setEmptyView(view);
	}

	@Override
	public ContextMenu.ContextMenuInfo getContextMenuInfo() {
		// Re-exposes the protected context-menu info as public, so code holding this list can read
		// it.
		return super.getContextMenuInfo();
	}

	@Override
	public void setEmptyView(View view) {
		parent.setEmptyView(view);
	}

}
