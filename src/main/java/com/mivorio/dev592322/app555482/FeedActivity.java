package com.mivorio.dev592322.app555482;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.Arrays;

/**
 * A feed screen: the stored entries of its own feed, refreshed by pulling the list down. The
 * feed's address and link action are the settings at this screen's index in activity_000_classes.
 */
public abstract class FeedActivity extends Activity implements AdapterView.OnItemClickListener {
	String feed;
	int index;
	PullToRefreshListView listView;
	RSSEntryAdapter adapter;
	private Cursor cursor;

	/**
	 * The screen's own callback, which calls back refreshFeed(true).
	 */
	protected abstract RefreshCallback createRefreshCallback();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feed_list);
		feed = getClass().getSimpleName();
		index = Arrays.asList(getResources().getStringArray(R.array.activity_000_classes)).indexOf(feed);
		listView = (PullToRefreshListView) findViewById(R.id.feed_list);
		listView.setOnRefreshListener(createRefreshCallback());
		listView.setEmptyView(findViewById(R.id.empty));
		cursor = getContentResolver().query(EntryProvider.CONTENT_URI, null, "feed = ?", new String[] { feed }, "pubdate DESC");
		final ListView list = listView.getRefreshableListView();
		adapter = new RSSEntryAdapter(this, cursor, list, R.layout.entry_row, (byte) 0);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		if (new HomeAsUpHelper().shouldUseHomeAsUp(this, getString(R.string.up_mode))) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
	}

	/**
	 * Fetches and stores the feed in RssService; the header resets when it ends, whatever the
	 * outcome.
	 * 
	 * @param pulled true when the user pulled the list, so the header already shows the refresh
	 */
	public final void refreshFeed(boolean pulled) {
		final Intent intent = new Intent(this, RssService.class);
		intent.putExtra("feed", feed);
		intent.putExtra("address", getResources().getStringArray(R.array.feed_addresses)[index]);
		intent.putExtra("receiver", new ResultReceiver(null) {
			@Override
			protected void onReceiveResult(int resultCode, Bundle resultData) {
				listView.onRefreshComplete();
			}
		});
		startService(intent);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		final LinkAction action = LinkAction.valueOf(getResources().getStringArray(R.array.feed_link_actions)[index]);
		if (action == LinkAction.OPEN_LINK_IN_BROWSER) {
			final Cursor c = (Cursor) adapter.getItem(position);
			WebLinkLauncher.openUrl(this, c.getString(c.getColumnIndexOrThrow("link")));
		} else {
			final Intent intent = new Intent(this, RSSClassicContentActivity.class);
			intent.putExtra("feed", feed);
			intent.putExtra("position", position);
			intent.putExtra("mode", action);
			ActivityLauncher.startActivity(this, intent);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		final String parent = ParentActivityResolver.resolve(this);
		if (item.getItemId() == android.R.id.home && parent != null) {
			startActivity(new Intent().setClassName(this, parent).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AdNetworkFallback.dispatchResume(this);
	}

	@Override
	protected void onPause() {
		AdNetworkFallback.dispatchPause(this);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		cursor.close();
		super.onDestroy();
	}
}
