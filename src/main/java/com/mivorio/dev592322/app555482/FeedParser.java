package com.mivorio.dev592322.app555482;

import android.content.ContentResolver;
import android.content.ContentValues;

import com.xmlparser.sax.ElementHandler;
import com.xmlparser.sax.ParserContext;

import org.xml.sax.SAXException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads an RSS 2.0 (rss/channel/item) or Atom (feed/entry) feed into one FeedEntry, reset at each
 * item, and stores every item in EntryProvider under the feed's name.
 */
public final class FeedParser {
	private final String feed;
	private final FeedEntry entry;
	private final ParserContext root = new ParserContext();
	private int stored;

	public FeedParser(ContentResolver resolver, String feed) {
		this.feed = feed;
		this.entry = new FeedEntry(resolver, System.currentTimeMillis(), false, false);

		final ParserContext channel = root.getChild("rss").getChild("channel");
		final ParserContext item = channel.getChild("item");
		final ParserContext atom = root.getChild("feed");
		final ParserContext atomEntry = atom.getChild("entry");
		new Field(channel.getChild("image"), "url", "channel_image");
		new Field(root, "feed", "feed_xmlbase", "xml:base");

		for (ParserContext context : new ParserContext[] { item, atomEntry }) {
			context.setStartListener(entry::reset);
			context.setEndListener(this::store);
			new Field(context, "title", "title");
			new ThumbnailHandler(this, context, "media:thumbnail", "url");
			new ThumbnailTextHandler(this, context, "thumbnail");
		}
		new Field(item, "guid", "guid");
		new Field(item, "link", "link");
		new Field(item, "description", "description");
		new Field(item, "content:encoded", "encoded");
		new Field(item, "pubDate", "pubdate");
		new Field(item, "dc:date", "pubdate");

		new Field(atom, "entry", "xmlbase", "xml:base");
		new Field(atomEntry, "id", "guid");
		new RssLinkHandler(this, atomEntry, "link", "type", "rel", "href");
		new Field(atomEntry, "summary", "description");
		new Field(atomEntry, "content", "content");
		new Field(atomEntry, "published", "pubdate");
		new Field(atomEntry, "updated", "updated");
	}

	/** Parses the feed and stores its entries; returns how many were stored. */
	public int parse(InputStream in) throws IOException, SAXException {
		this.stored = 0;
		this.root.parse(in, this.entry);
		return this.stored;
	}

	private void store() {
		final FeedEntry e = this.entry;
		final String content = e.content.equals("") ? e.encoded : e.content;
		if (!e.extractThumbnail(e.description)) {
			e.extractThumbnail(content);
		}
		// The given date; the updated date when only that is given; else the fetch time.
		final String date = !e.updatedDate.equals("") && e.pubDate.equals(e.fetchedDate) ? e.updatedDate : e.pubDate;

		final ContentValues values = new ContentValues();
		values.put("feed", this.feed);
		values.put("guid", e.guid);
		values.put("title", e.title);
		values.put("summary", e.description);
		values.put("link", e.link);
		values.put("content", content);
		values.put("pubdate", date);
		values.put("thumb", e.thumbnail);
		values.put("media_link", e.mediaLink);
		if (e.contentResolver.insert(EntryProvider.CONTENT_URI, values) != null) {
			this.stored++;
		}
	}

	/** Hands an element's text, or its attributes' values, to FeedEntry.setField under one key. */
	private static final class Field extends ElementHandler {
		private final String key;

		Field(ParserContext context, String name, String key, String... attributes) {
			super(context, name, attributes);
			this.key = key;
		}

		@Override
		public void handleValue(int index, String value, Object target) {
			if (value != null && !value.equals("")) {
				((FeedEntry) target).setField(this.key, value);
			}
		}
	}
}
