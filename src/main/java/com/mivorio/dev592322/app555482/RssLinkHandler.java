/*
 * Collects the values of a link element by index into a FeedEntry. Once the href arrives at index
 * 2, it is sent to the media, thumbnail or link fields, based on the values seen at indexes 0 and
 * 1.
 */
package com.mivorio.dev592322.app555482;

import com.xmlparser.sax.ElementHandler;
import com.xmlparser.sax.ParserContext;

final class RssLinkHandler extends ElementHandler {   // Handles linking, including alternate links and thumbnails
    private String currentTag = "";
	private String currentRel = "";
	private String currentHref = "";

	RssLinkHandler(FeedParser parser, ParserContext context, String name, String... attributes) {
		super(context, name, attributes);
	}

	@Override
	public void handleValue(int index, String value, Object target) {
		FeedEntry entry = (FeedEntry)target;
		// Values at indexes 0 and 1 must arrive before index 2. They are kept between calls and
		// are not cleared after use.
		switch(index) {
		case 0:
			this.currentTag = value;
			break;
		case 1:
			this.currentRel = value;
			break;
		case 2:
			this.currentHref = value;
			// Example: index 0 "image/png" with rel "enclosure" sets both media_link and thumb to
			// the href.
			if(this.currentTag != null && this.currentTag.indexOf("image") != -1 && this.currentRel != null && this.currentRel.equals("enclosure")) {
				entry.setField("media_link", this.currentHref);
				entry.setField("thumb", this.currentHref);
			}

			// Example: index 0 "text/html" with rel "alternate" sets link. The two branches cannot
			// both match, because "text/html" does not contain "image".
			if(this.currentTag == null || this.currentTag.equals("text/html")) {
				if(this.currentRel == null || this.currentRel.equals("self") || this.currentRel.equals("alternate")) {
					entry.setField("link", value);
				}
			}
		}

	}
}
