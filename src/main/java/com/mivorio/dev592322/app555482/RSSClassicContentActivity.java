/*
 * Opens a cursor over one feed's stored entries, newest first, and the pager pages through it; the
 * pager index is also the cursor position. The share intent is rebuilt from the row at the pager's
 * current item when a page is selected, and once more when the menu is created. The cursor is
 * shared with EntryPagerAdapter for the activity's whole life.
 */
package com.mivorio.dev592322.app555482;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * Pages through a feed's entries ("feed"), starting at "position"; each page shows an entry as
 * "mode" says, and the share action offers the entry shown.
 */
public final class RSSClassicContentActivity extends SherlockFragmentActivity {

	LinkAction mode;
	private Cursor cursor;
	private ViewPager pager;
	private ShareActionProvider shareProvider;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content_pager);
		mode = (LinkAction) getIntent().getSerializableExtra("mode");
		cursor = getContentResolver().query(EntryProvider.CONTENT_URI, null, "feed = ?",
				new String[] { getIntent().getStringExtra("feed") }, "pubdate DESC");
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new EntryPagerAdapter(this, this, getSupportFragmentManager(), cursor));
		// The page listener is attached only after this jump, so the first page's share intent
		// comes from onCreateOptionsMenu and not from onPageSelected.
		pager.setCurrentItem(getIntent().getIntExtra("position", 0));
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				updateShareIntent();
			}
		});
	}

	/**
	 * The entry's content, or its summary when it has no content.
	 */
	static String getEntryContent(Cursor cursor) {
		final String content = cursor.getString(cursor.getColumnIndexOrThrow("content"));
		// An empty string counts as missing: content "" with summary "the summary" returns "the
		// summary".
		return content == null || content.equals("") ? cursor.getString(cursor.getColumnIndexOrThrow("summary")) : content;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		final MenuItem item = menu.add(0, R.id.menu_share, 0, R.string.share);
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		shareProvider = new ShareActionProvider(this);
		shareProvider.setShareHistoryFileName(ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME);
		item.setActionProvider(shareProvider);
		updateShareIntent();
		return true;
	}

	final void updateShareIntent() {
		// Until the menu is built, shareProvider is null and page changes set nothing. For an
		// index outside the cursor, moveToPosition returns false and the previous intent stays.
		if (shareProvider != null && cursor.moveToPosition(pager.getCurrentItem())) {
			final String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
			final Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, title);
			intent.putExtra(Intent.EXTRA_TEXT, title + " " + cursor.getString(cursor.getColumnIndexOrThrow("link")));
			shareProvider.setShareIntent(intent);
		}
	}

	@Override
	protected void onDestroy() {
		// The pager adapter reads this same cursor, so it is closed only here, when the activity
		// ends.
		cursor.close();
		super.onDestroy();
	}
}
