package com.mivorio.dev592322.app555482;

import android.app.ListActivity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

/**
 * The start: lists the feed screens named by activity_000_classes and opens the one tapped.
 */
public final class DashboardActivity extends ListActivity implements ClassNameProvider {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new ListItemBackgroundAdapter(this));
	}

	@Override
	public String[] getClassNamesArray(Context context) {
		return context.getResources().getStringArray(R.array.activity_000_classes);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		final BaseListAdapter adapter = (BaseListAdapter) getListAdapter();
		ActivityLauncher.launchActivityByName(this, adapter.classNames[position], adapter.labels[position]);
	}
}
