/*
 * Builds one RSSContentFragment per cursor row for a pager, reading the title, link, content and
 * publication date. The date becomes text relative to the current time, and a missing, empty or
 * unparseable date becomes an empty string. Every fragment gets the activity's current mode.
 */
package com.mivorio.dev592322.app555482;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.Date;

public final class EntryPagerAdapter extends CursorPagerAdapter {

	final RSSClassicContentActivity activity;

	/**
	 * Constructor
	 *
	 * @param context Context
	 * @param fm Fragment manager
	 * @param cursor Cursor
	 */
	public EntryPagerAdapter(RSSClassicContentActivity rssClassicContentActivity, Context context, FragmentManager fm, Cursor cursor) {
		super(context, fm, cursor);
		this.activity = rssClassicContentActivity;
	}

	@Override
	public Fragment createFragment(Cursor item) {
		// getColumnIndexOrThrow throws if the row lacks any of these named columns.
		String title = item.getString(item.getColumnIndexOrThrow("title"));
		String link = item.getString(item.getColumnIndexOrThrow("link"));
		String content = RSSClassicContentActivity.getEntryContent(item);
		String dateString = "";
		String pubdate = item.getString(item.getColumnIndexOrThrow("pubdate"));
		if (pubdate != null && !pubdate.equals("")) {
			Date pubDate = DateHelper.parseDate(pubdate);
			Date today = new Date();
			dateString = pubDate != null ? DateHelper.formatRelative(pubDate, today) : "";
		}

		return RSSContentFragment.newInstance(
			title,
			link,
			content,
			dateString,
			this.activity.mode
		);
	}

}
