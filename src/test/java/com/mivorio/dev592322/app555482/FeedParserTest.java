package com.mivorio.dev592322.app555482;

import static org.junit.Assert.*;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.sun.net.httpserver.HttpServer;

import feedserver.FeedServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xml.sax.SAXException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FeedParserTest {
	private static final String S = "http://127.0.0.1:8765";
	private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

	private int parse(String feed, InputStream in) throws Exception {
		try (InputStream stream = in) {
			return new FeedParser(resolver, feed).parse(stream);
		}
	}

	private int parse(String feed, String xml) throws Exception {
		return parse(feed, new ByteArrayInputStream(xml.getBytes("UTF-8")));
	}

	/** A feed's rows by guid; a guid stored twice fails. */
	private Map<String, ContentValues> rows(String feed) {
		final Map<String, ContentValues> rows = new HashMap<>();
		try (Cursor c = resolver.query(EntryProvider.CONTENT_URI, null, "feed = ?", new String[] { feed }, "pubdate DESC")) {
			while (c.moveToNext()) {
				final ContentValues v = new ContentValues();
				DatabaseUtils.cursorRowToContentValues(c, v);
				assertNull(rows.put(v.getAsString("guid"), v));
			}
		}
		return rows;
	}

	@Test
	public void parsesStoresAndServesThumbnails() throws Exception {
		final long before = System.currentTimeMillis() / 1000 * 1000;
		assertEquals(3, parse("a", new FileInputStream("stubs/feeds/rss74676.xml")));
		assertEquals(2, parse("b", new FileInputStream("stubs/feeds/rss74706.xml")));
		assertEquals(3, parse("a", new FileInputStream("stubs/feeds/rss74676.xml")));
		final Map<String, ContentValues> rss = rows("a"), atom = rows("b");
		assertEquals(3, rss.size());
		final ContentValues r1 = rss.get("harbor-1"), a1 = atom.get("urn:garden:1"), a2 = atom.get("urn:garden:2");
		assertEquals("Harbor: ferry timetable changes", r1.getAsString("title"));
		assertEquals(S + "/harbor/ferry.html", r1.getAsString("link"));
		assertTrue(r1.getAsString("summary").endsWith("> The morning ferry leaves ten minutes earlier."));
		assertEquals(S + "/thumbs/red.png", r1.getAsString("thumb"));
		assertEquals("2024-06-04T06:30:00Z", r1.getAsString("pubdate"));
		assertEquals(S + "/thumbs/green.png", rss.get("harbor-2").getAsString("thumb"));
		final long fetched = DateHelper.parseDate(rss.get("harbor-3").getAsString("pubdate")).getTime();
		assertTrue(fetched >= before && fetched <= System.currentTimeMillis());

		assertEquals(S + "/garden/posts/tomatoes.html", a1.getAsString("link"));
		assertEquals("Six plants along the fence.", a1.getAsString("summary"));
		assertEquals("<p>Six plants along the fence, watered twice.</p>", a1.getAsString("content"));
		assertEquals(S + "/thumbs/red.png", a1.getAsString("media_link"));
		assertEquals(S + "/thumbs/red.png", a1.getAsString("thumb"));
		assertEquals("2024-06-04T05:15:30Z", a1.getAsString("pubdate"));
		assertEquals(S + "/garden/rain.html", a2.getAsString("link"));
		assertEquals(S + "/thumbs/blue.png", a2.getAsString("thumb"));
		assertEquals("2024-06-05T06:45:00Z", a2.getAsString("pubdate"));

		try {
			parse("c", "Not found");
			fail();
		} catch (SAXException expected) {
		}
		assertTrue(rows("c").isEmpty());

		final HttpServer server = FeedServer.start(0, new File("stubs/feeds"));
		try {
			final String thumb = "http://127.0.0.1:" + server.getAddress().getPort() + "/thumbs/green.png";
			parse("d", "<rss><channel><item><guid>1</guid><media:thumbnail url=\"" + thumb + "\"/></item>"
				+ "<item><guid>2</guid></item></channel></rss>");
			final Map<String, ContentValues> d = rows("d");
			try (InputStream in = resolver.openInputStream(ContentUris.withAppendedId(EntryProvider.CONTENT_URI, d.get("1").getAsLong("_id")))) {
				assertArrayEquals(Files.readAllBytes(new File("stubs/feeds/thumbs/green.png").toPath()), in.readAllBytes());
			}
			try {
				resolver.openInputStream(ContentUris.withAppendedId(EntryProvider.CONTENT_URI, d.get("2").getAsLong("_id")));
				fail();
			} catch (FileNotFoundException expected) {
			}
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void atomLinksByTypeAndRel() throws Exception {
		parse("links", "<feed>"
			+ "<entry><id>1</id><link rel='related' href='http://h/r'/><link type='text/html' rel='alternate' href='http://h/1'/></entry>"
			+ "<entry><id>2</id><link rel='self' href='http://h/2'/><link type='application/atom+xml' rel='alternate' href='http://h/x'/></entry>"
			+ "<entry><id>3</id><link type='image/png' rel='enclosure' href='http://h/3.png'/><link type='image/png' href='http://h/y'/></entry>"
			+ "</feed>");
		final Map<String, ContentValues> rows = rows("links");
		assertEquals("http://h/1", rows.get("1").getAsString("link"));
		assertEquals("http://h/2", rows.get("2").getAsString("link"));
		assertEquals("", rows.get("3").getAsString("link"));
		assertEquals("http://h/3.png", rows.get("3").getAsString("media_link"));
		assertEquals("http://h/3.png", rows.get("3").getAsString("thumb"));
		assertEquals("", rows.get("1").getAsString("media_link"));
	}

	@Test
	public void linksFollowXmlBaseOnlyWithTheEntrysOwn() {
		final FeedEntry e = new FeedEntry(null, 0, false, false);
		e.setField("link", "/about\u0000 ");
		assertEquals("about", e.link);
		e.setField("feed_xmlbase", "http://h/dir/feed.xml");
		e.setField("link", "page.html");
		assertEquals("page.html", e.link);
		e.setField("xmlbase", "/sub/");
		e.setField("link", "/page.html");
		assertEquals("http://h/dir/sub/page.html", e.link);
		e.setField("media_link", "img.png");
		assertEquals("http://h/dir/sub/img.png", e.mediaLink);
		e.setField("link", "http://other/x");
		assertEquals("http://other/x", e.link);
		e.setField("link", "https://other/y");
		assertEquals("https://other/y", e.link);
		e.setField("media_link", "https://other/m.mp3");
		assertEquals("https://other/m.mp3", e.mediaLink);
		e.setField("xmlbase", "deeper");
		e.setField("link", "p");
		assertEquals("http://h/dir/sub/deeper/p", e.link);
		e.reset();
		e.setField("xmlbase", "s");
		e.setField("link", "p");
		assertEquals("http://h/dir/s/p", e.link);
	}
}
