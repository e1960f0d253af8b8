/*
 * Handles a click on a share menu item by treating the item id as an index into the shared chooser
 * model.
 */
package com.mivorio.dev592322.app555482;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareItemClickListener implements MenuItem.OnMenuItemClickListener {   // Click listener handles ShareActionProvider menu item presses
	final ShareActionProvider provider;

	private ShareItemClickListener(ShareActionProvider provider) {
		this.provider = provider;
	}

	ShareItemClickListener(ShareActionProvider provider, byte unused) {
		this(provider);
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		// getInstance returns the same model the provider uses for its history file. A null
		// result, when the policy blocks the choice, starts nothing.
		Intent intent = ActivityChooserModel.getInstance(this.provider.context, this.provider.historyFileName).chooseActivity(item.getItemId());
		if(intent != null) {
			this.provider.context.startActivity(intent);
		}

		// Returns true even when nothing was started, so the click is always consumed.
		return true;
	}
}
