/*
 * Sends every value it receives to the entry's "thumb" field, whatever its index.
 */
package com.mivorio.dev592322.app555482;

import com.xmlparser.sax.ElementHandler;
import com.xmlparser.sax.ParserContext;

final class ThumbnailTextHandler extends ElementHandler {
	ThumbnailTextHandler(FeedParser parser, ParserContext context, String name, String... attributes) {
		super(context, name, attributes);
	}

	@Override
	public void handleValue(int index, String value, Object target) {
		((FeedEntry)target).setField("thumb", value);
	}
}
