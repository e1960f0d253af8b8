/*
 * Robolectric tests of the feed screens: rows drawn from EntryProvider, the pull-to-refresh
 * header, the refresh service and the up button. pullAndRelease drags the header through its pull,
 * release and refreshing labels and takes the service intent that the release queued. runService
 * runs that intent and pumps the main looper until refreshing ends and the header is back at 0.
 * rows builds every list row through the adapter and waits for thumbnail loads.
 */
package com.mivorio.dev592322.app555482;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import feedserver.FeedServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedScreenTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private HttpServer server;

	@Before
	public void clearThumbnailCache() {
		// imageCache is reached through the class, so it outlives each activity; without clearing
		// it, a thumbnail loaded in one test would already be cached in the next.
		RSSEntryAdapter.imageCache.clear();
	}

	@After
	public void stopServer() {
		if (server != null) {
			server.stop(0);
		}
	}

	private static void touch(View view, int action, float y) {
		// Down and event times are both 0 and x is fixed at 50, so only the action and y differ
		// between calls.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 50, y, 0));
	}

	private String label(PullToRefreshBase ptr) {
		return ((TextView) ptr.header.findViewById(R.id.pull_to_refresh_text)).getText().toString();
	}

	/** Pulls the list down past its header and lets go; returns RssService's intent. */
	private Intent pullAndRelease(PullToRefreshBase ptr) {
		touch(ptr, MotionEvent.ACTION_DOWN, 10);
		// A 30 px drag, from y 10 to 40, must still show the pull label, short of the release
		// state.
		touch(ptr, MotionEvent.ACTION_MOVE, 40);
		assertEquals(app.getString(R.string.pull_to_refresh_pull_label), label(ptr));
		// Going 2 × headerHeight further crosses into release; with headerHeight 50 the finger
		// moves from y 40 to 140.
		touch(ptr, MotionEvent.ACTION_MOVE, 40 + 2 * ptr.headerHeight);
		assertEquals(app.getString(R.string.pull_to_refresh_release_label), label(ptr));
		touch(ptr, MotionEvent.ACTION_UP, 40 + 2 * ptr.headerHeight);
		assertEquals(app.getString(R.string.pull_to_refresh_refreshing_label), label(ptr));
		assertEquals(View.VISIBLE, ptr.header.findViewById(R.id.pull_to_refresh_progress).getVisibility());
		// getNextStartedService returns and removes the oldest queued service intent, so later
		// calls see only intents started after this one.
		return shadowOf(app).getNextStartedService();
	}

	private static void runService(Intent intent, PullToRefreshBase ptr) throws InterruptedException {
		Robolectric.buildService(RssService.class, intent).create().startCommand(0, 1);
		// Each pass sleeps 25 ms of real time for work done off the main thread, then runs what
		// was posted to the main looper; 400 passes cap the wait near 10 s.
		for (int i = 0; i < 400 && ptr.isRefreshing(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(ptr.isRefreshing());
		// idleFor advances the paused looper clock 20 ms per pass to drive the header's scroll
		// back; 200 passes allow 4 s of looper time.
		for (int i = 0; i < 200 && ptr.getScrollY() != 0; i++) {
			Thread.sleep(5);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		assertEquals(0, ptr.getScrollY());
	}

	private Map<String, View> rows(FeedActivity screen) throws InterruptedException {
		final ListView list = screen.listView.getRefreshableListView();
		final Map<String, View> rows = new HashMap<String, View>();
		for (int i = 0; i < list.getCount(); i++) {
			// A null convertView makes the adapter build a fresh row; keys are the displayed
			// titles, so stored markup is gone from them and equal titles would overwrite each
			// other.
			final View row = list.getAdapter().getView(i, null, list);
			rows.put(((TextView) row.findViewById(R.id.entry_title)).getText().toString(), row);
		}
		// Waits, up to about 10 s, until no thumbnail view still carries a tag, before the tests
		// read the thumbnail drawables.
		for (int i = 0; i < 400 && rows.values().stream().anyMatch(r -> r.findViewById(R.id.thumbnail).getTag() != null); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return rows;
	}

	private void insert(String feed, String title, String summary, String pubdate) {
		final ContentValues values = new ContentValues();
		values.put("feed", feed);
		values.put("guid", title);
		values.put("title", title);
		values.put("summary", summary);
		values.put("pubdate", pubdate);
		app.getContentResolver().insert(EntryProvider.CONTENT_URI, values);
	}

	private static String minutesAgo(int minutes) {
		// normalizeDate turns the offset timestamp into the stored pubdate form; the L keeps
		// minutes × 60000 in long, e.g. 120 minutes gives 7200000 ms.
		return DateHelper.normalizeDate(new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX")
				.format(new java.util.Date(System.currentTimeMillis() - minutes * 60000L)));
	}

	@Test
	public void showsItsOwnStoredEntriesByTheAdapterRulesAndGoesUp() throws Exception {
		// The rows pin the adapter rules: markup is stripped from titles, leading but not trailing
		// spaces leave summaries, a summary that is empty or equals its title is hidden, an
		// unparseable date shows as empty text, and an entry with no thumb gets the default
		// drawable.
		insert("Rss74676", "<b>Bold</b> news", "  A summary ", minutesAgo(5));
		insert("Rss74676", "Same", "Same", minutesAgo(120));
		insert("Rss74676", "Empty", "", "not a date");
		insert("Rss74677", "Other feed", "x", minutesAgo(1));
		final Rss74676 screen = Robolectric.buildActivity(Rss74676.class).setup().get();
		final Map<String, View> rows = rows(screen);
		assertEquals(rows.keySet().toString(), 3, rows.size());
		final View bold = rows.get("Bold news");
		assertEquals("A summary ", ((TextView) bold.findViewById(R.id.entry_description)).getText().toString());
		assertTrue(((TextView) bold.findViewById(R.id.entry_date)).getText().toString().contains("5 min"));
		assertEquals(View.GONE, rows.get("Same").findViewById(R.id.entry_description).getVisibility());
		assertTrue(((TextView) rows.get("Same").findViewById(R.id.entry_date)).getText().toString().contains("2 hours"));
		assertEquals(View.GONE, rows.get("Empty").findViewById(R.id.entry_description).getVisibility());
		assertEquals("", ((TextView) rows.get("Empty").findViewById(R.id.entry_date)).getText().toString());
		assertEquals(R.drawable.rss_feed_default,
				shadowOf(((ImageView) bold.findViewById(R.id.thumbnail)).getDrawable()).getCreatedFromResId());

		assertTrue((screen.getActionBar().getDisplayOptions() & android.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
		shadowOf(screen).clickMenuItem(android.R.id.home);
		assertEquals(DashboardActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void pullingDownRefreshesTheScreensOwnFeed() throws Exception {
		server = FeedServer.start(8765, new File("stubs/feeds"));
		final Rss74676 screen = Robolectric.buildActivity(Rss74676.class).setup().get();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.empty).getVisibility());
		final Intent service = pullAndRelease(screen.listView);
		assertEquals(app.getResources().getStringArray(R.array.feed_addresses)[0], service.getStringExtra("address"));
		runService(service, screen.listView);
		assertEquals(app.getString(R.string.pull_to_refresh_pull_label), label(screen.listView));
		assertEquals(View.GONE, screen.findViewById(R.id.empty).getVisibility());
		final Map<String, View> rows = rows(screen);
		assertEquals(rows.keySet().toString(), 3, rows.size());
		// Loaded through EntryProvider from the feed server, not from the app's resources.
		for (String title : new String[] { "Harbor: ferry timetable changes", "Harbor: new lighthouse lamp" }) {
			// -1 from getCreatedFromResId means no resource id made the drawable.
			assertEquals(-1, shadowOf(((ImageView) rows.get(title).findViewById(R.id.thumbnail)).getDrawable()).getCreatedFromResId());
		}
		assertEquals(R.drawable.rss_feed_default, shadowOf(((ImageView) rows.get("Harbor: gulls counted")
				.findViewById(R.id.thumbnail)).getDrawable()).getCreatedFromResId());

		final Rss74706 other = Robolectric.buildActivity(Rss74706.class).setup().get();
		runService(pullAndRelease(other.listView), other.listView);
		assertEquals(2, other.listView.getRefreshableListView().getCount());
		final Cursor all = app.getContentResolver().query(EntryProvider.CONTENT_URI, null, null, null, null);
		// 3 rows of Rss74676 plus 2 of Rss74706: refreshing the second feed leaves the first
		// feed's rows in place.
		assertEquals(5, all.getCount());
		all.close();
	}

	@Test
	public void aFeedThatCantBeFetchedIsToastedAndTheHeaderResets() throws Exception {
		server = FeedServer.start(8765, Files.createTempDirectory("nofeeds").toFile());
		final Rss74676 screen = Robolectric.buildActivity(Rss74676.class).setup().get();
		runService(pullAndRelease(screen.listView), screen.listView);
		assertEquals(app.getString(R.string.feed_load_failed), ShadowToast.getTextOfLatestToast());
		assertEquals(app.getString(R.string.pull_to_refresh_pull_label), label(screen.listView));
		// The second round has no server at all, so a refused connection must take the same
		// failure path.
		server.stop(0);
		// Nulling server keeps stopServer from stopping it a second time.
		server = null;
		// Clearing toasts makes the next assertion prove a new toast, not the one already shown.
		ShadowToast.reset();
		runService(pullAndRelease(screen.listView), screen.listView);
		assertEquals(app.getString(R.string.feed_load_failed), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aPullBackUnderTheHeaderDoesNotRefresh() throws Exception {
		final Rss74676 screen = Robolectric.buildActivity(Rss74676.class).setup().get();
		final PullToRefreshBase ptr = screen.listView;
		touch(ptr, MotionEvent.ACTION_DOWN, 10);
		// With headerHeight 50 this reaches y 130 in the release state, and moving back to y 110
		// must return to the pull label.
		touch(ptr, MotionEvent.ACTION_MOVE, 10 + 2 * ptr.headerHeight + 20);
		assertEquals(app.getString(R.string.pull_to_refresh_release_label), label(ptr));
		touch(ptr, MotionEvent.ACTION_MOVE, 10 + 2 * ptr.headerHeight);
		assertEquals(app.getString(R.string.pull_to_refresh_pull_label), label(ptr));
		// Letting go in the pull state must neither refresh nor start a service, and the header
		// must still scroll home to 0.
		touch(ptr, MotionEvent.ACTION_UP, 10 + 2 * ptr.headerHeight);
		assertFalse(ptr.isRefreshing());
		assertNull(shadowOf(app).getNextStartedService());
		for (int i = 0; i < 200 && ptr.getScrollY() != 0; i++) {
			Thread.sleep(5);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		assertEquals(0, ptr.getScrollY());
	}
}
