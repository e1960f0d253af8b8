/*
 * Keeps the share intent in the ActivityChooserModel named by the history file, and rebuilds the
 * submenu from that model's activity list each time it opens. setShareIntent and onPrepareSubMenu
 * each look up the model by the current historyFileName, so the name has to be set before the
 * intent.
 */
package com.mivorio.dev592322.app555482;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

/**
 * Share action for ActionBarSherlock menus: its submenu lists the activities that take the share
 * intent, ordered by the choices kept in the history file.
 */
public class ShareActionProvider extends ActionProvider {
	static final String DEFAULT_SHARE_HISTORY_FILE_NAME = "share_history.xml";
	final Context context;
	String historyFileName = DEFAULT_SHARE_HISTORY_FILE_NAME;
	BooleanCheck shareCheck;

	public ShareActionProvider(Context context) {
		super(context);
		this.context = context;
	}

	public void setShareHistoryFileName(String shareHistoryFile) {
		this.historyFileName = shareHistoryFile;
	}

	/**
	 * Hands the intent to the model of the history file, with this provider's ShareEnabledCheck.
	 */
	public void setShareIntent(Intent shareIntent) {
		ActivityChooserModel model = ActivityChooserModel.getInstance(this.context, this.historyFileName);
		model.setOnChooseActivityListener(new ShareEnabledCheck(this, (byte) 0));
		model.setIntent(shareIntent);
	}

	@Override
	public View onCreateActionView() {
		// No action view: the item opens the submenu.
		return null;
	}

	@Override
	public boolean hasSubMenu() {
		return true;
	}

	@Override
	public void onPrepareSubMenu(SubMenu subMenu) {
		// Clearing first matters: without it, each opening would append another copy of every
		// activity.
		subMenu.clear();
		ActivityChooserModel model = ActivityChooserModel.getInstance(this.context, this.historyFileName);
		PackageManager packageManager = this.context.getPackageManager();
		ShareItemClickListener listener = new ShareItemClickListener(this, (byte) 0);
		// A model with zero activities leaves the submenu empty.
		int count = model.getActivityCount();
		for (int i = 0; i < count; i++) {
			ResolveInfo activity = model.getActivity(i);
			// Each item's id and order are both the model index i, so items keep the model's
			// order; one listener serves them all.
			subMenu.add(0, i, i, activity.loadLabel(packageManager)).setIcon(activity.loadIcon(packageManager)).setOnMenuItemClickListener(listener);
		}
	}
}
