/*
 * Before each test, stores three feeds from XML files under stubs/feeds through FeedParser, then
 * drives the feed screens and the content pager under Robolectric. tap and entry each build a
 * fresh feed screen; page finds a pager page by its title text, and web returns the shadow of that
 * page's WebView. The tests cover how each feed's link action opens an entry, how
 * ContentWebViewClient routes links, and the fallback from content to summary.
 */
package com.mivorio.dev592322.app555482;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void storeFeeds() throws Exception {
		// Each feed key is the screen's class name, and its file is the lower-cased name: Rss74676
		// reads stubs/feeds/rss74676.xml.
		for (String feed : new String[] { "Rss74676", "Rss74698", "Rss74705" }) {
			final InputStream in = new FileInputStream("stubs/feeds/" + feed.toLowerCase() + ".xml");
			new FeedParser(app.getContentResolver(), feed).parse(in);
			in.close();
		}
	}

	/** Taps the entry at position; returns the activity started, or the intent when it is not ours. */
	private Object tap(Class<? extends FeedActivity> screenClass, int position) {
		final FeedActivity screen = Robolectric.buildActivity(screenClass).setup().get();
		shadowOf(screen.listView.getRefreshableListView()).performItemClick(position);
		// Idling runs any work the click posted before the next started intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		final Intent intent = shadowOf(app).getNextStartedActivity();
		// A browser intent has no component, so a null class name also returns the intent. Only an
		// intent naming RSSClassicContentActivity is built into an activity.
		if (!RSSClassicContentActivity.class.getName().equals(intent.getComponent() == null ? null : intent.getComponent().getClassName())) {
			return intent;
		}
		return Robolectric.buildActivity(RSSClassicContentActivity.class, intent).setup().get();
	}

	private static Cursor entry(Class<? extends FeedActivity> screenClass, int position) {
		final FeedActivity screen = Robolectric.buildActivity(screenClass).setup().get();
		final ListView list = screen.listView.getRefreshableListView();
		return (Cursor) list.getAdapter().getItem(position);
	}

	private static String text(Cursor c, String column) {
		return c.getString(c.getColumnIndexOrThrow(column));
	}

	private static View page(RSSClassicContentActivity activity, String title) {
		final ViewGroup pager = (ViewGroup) activity.findViewById(R.id.pager);
		for (int i = 0; i < pager.getChildCount(); i++) {
			final View page = pager.getChildAt(i);
			// Pages are matched by title because the pager keeps only some pages as children, in
			// no fixed index order.
			if (title.equals(((TextView) page.findViewById(R.id.content_title)).getText().toString())) {
				return page;
			}
		}
		return null;
	}

	private static ShadowWebView web(View page) {
		return shadowOf((WebView) page.findViewById(R.id.content_web));
	}

	@Test
	public void anEntryOpensAsItsFeedsLinkActionSays() {
		final Cursor second = entry(Rss74676.class, 1);
		final RSSClassicContentActivity content = (RSSClassicContentActivity) tap(Rss74676.class, 1);
		final ViewPager pager = (ViewPager) content.findViewById(R.id.pager);
		// Tapping list position 1 opens the pager at item 1, the same cursor row.
		assertEquals(1, pager.getCurrentItem());
		final View page = page(content, text(second, "title"));
		assertNotNull(page);
		assertFalse(((TextView) page.findViewById(R.id.content_date)).getText().toString().isEmpty());
		// The page rendered data rather than a URL. The expected text is the summary, which
		// getEntryContent returns when the stored content is null or empty.
		assertEquals(text(second, "summary"), web(page).getLastLoadDataWithBaseURL().data);
		final Cursor third = entry(Rss74676.class, 2);
		// After idling, moving to item 2 must bring the third entry's page in among the pager's
		// children.
		pager.setCurrentItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, pager.getCurrentItem());
		assertNotNull(page(content, text(third, "title")));

		final Cursor inApp = entry(Rss74705.class, 0);
		final RSSClassicContentActivity linkPage = (RSSClassicContentActivity) tap(Rss74705.class, 0);
		// The Rss74705 entry page loads the link itself with loadUrl, as RSSContentFragment does
		// for OPEN_LINK_IN_APP.
		assertEquals(text(inApp, "link"), web(page(linkPage, text(inApp, "title"))).getLastLoadedUrl());

		final Cursor browsed = entry(Rss74698.class, 0);
		// Rss74698 starts no content activity, so tap returns the ACTION_VIEW intent carrying the
		// entry's link.
		final Intent browser = (Intent) tap(Rss74698.class, 0);
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(text(browsed, "link"), browser.getDataString());
	}

	@Test
	public void contentLinksGoWhereTheirKindSays() {
		final Cursor first = entry(Rss74676.class, 0);
		final RSSClassicContentActivity content = (RSSClassicContentActivity) tap(Rss74676.class, 0);
		final View page = page(content, text(first, "title"));
		final WebView view = (WebView) page.findViewById(R.id.content_web);
		// The client comes from the page's own WebView, so its fragment field is that page's
		// fragment.
		final ContentWebViewClient client = (ContentWebViewClient) web(page).getWebViewClient();

		// Calling the callbacks directly shows that loading and the progress bar follow
		// onPageStarted and onPageFinished.
		client.onPageStarted(view, "about:blank", null);
		assertTrue(client.fragment.loading);
		assertEquals(View.VISIBLE, page.findViewById(R.id.content_progress).getVisibility());
		client.onPageFinished(view, "about:blank");
		assertFalse(client.fragment.loading);
		assertEquals(View.GONE, page.findViewById(R.id.content_progress).getVisibility());

		// A return of true means the client handled the URL itself; a tel: URL starts a dial
		// intent.
		assertTrue(client.shouldOverrideUrlLoading(view, "tel:5550100"));
		assertEquals(Intent.ACTION_DIAL, shadowOf(app).getNextStartedActivity().getAction());
		client.shouldOverrideUrlLoading(view, "mailto:desk@example.org");
		assertEquals("mailto:desk@example.org", shadowOf(app).getNextStartedActivity().getDataString());

		// With no recognized hit the link loads in place; a tapped link goes to a browser, an asset stays.
		client.shouldOverrideUrlLoading(view, "http://example.org/a");
		assertEquals("http://example.org/a", web(page).getLastLoadedUrl());
		// A SRC_ANCHOR_TYPE hit result marks the next URL as a tapped link.
		web(page).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "x"));
		client.shouldOverrideUrlLoading(view, "http://example.org/b");
		final Intent browser = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://example.org/b", browser.getDataString());
		client.shouldOverrideUrlLoading(view, "file:///android_asset/c.html");
		assertEquals("file:///android_asset/c.html", web(page).getLastLoadedUrl());
	}

	@Test
	public void entryContentFallsBackToTheSummary() {
		final MatrixCursor c = new MatrixCursor(new String[] { "content", "summary" });
		c.addRow(new Object[] { "", "the summary" });
		c.addRow(new Object[] { "the content", "the summary" });
		c.moveToFirst();
		// The first row's content is "", so its summary is returned; the second row has content,
		// which wins.
		assertEquals("the summary", RSSClassicContentActivity.getEntryContent(c));
		c.moveToNext();
		assertEquals("the content", RSSClassicContentActivity.getEntryContent(c));
	}
}
