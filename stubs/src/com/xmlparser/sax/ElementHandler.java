package com.xmlparser.sax;

/**
 * Stand-in for the com.xmlparser.sax library (not rebuilt): a small replacement written from the
 * app's calls; {@link ParserContext} hands on to the platform's SAX parser.
 * A handler listens to child element {@code name} of a context. With attribute names it gets
 * {@code handleValue(i, value of attribute i or null, target)} for each in order when the element
 * starts; with none it gets {@code handleValue(0, trimmed text, target)} when the element ends.
 */
public abstract class ElementHandler {
	final String[] attributes;

	public ElementHandler(ParserContext context, String name, String... attributes) {
		this.attributes = attributes;
		context.getChild(name).handlers.add(this);
	}

	public abstract void handleValue(int index, String value, Object target);
}
