package com.xmlparser.sax;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

/**
 * Stand-in for the com.xmlparser.sax library (not rebuilt): a small replacement written from the
 * app's calls, handing on to the platform's SAX parser. The parser is not namespace-aware, so
 * elements and attributes are matched by qualified name ("media:thumbnail", "xml:base").
 * A context stands for an element path: the root context for the document, getChild for an
 * element nested in it. Handlers registered on a context's child get that element's attribute
 * values when it starts, or its trimmed text when it ends.
 */
public final class ParserContext {
	private final HashMap<String, ParserContext> children = new HashMap<String, ParserContext>();
	final ArrayList<ElementHandler> handlers = new ArrayList<ElementHandler>();
	private Runnable startListener, endListener;

	/** The context of child element {@code name}, created on demand. */
	public ParserContext getChild(String name) {
		ParserContext child = children.get(name);
		if (child == null) {
			child = new ParserContext();
			children.put(name, child);
		}
		return child;
	}

	/** Runs when this context's element starts, before its attribute handlers. */
	public void setStartListener(Runnable listener) {
		this.startListener = listener;
	}

	/** Runs when this context's element ends, after its text handlers. */
	public void setEndListener(Runnable listener) {
		this.endListener = listener;
	}

	/** Parses the document with this as the root context; throws on malformed input. */
	public void parse(InputStream in, final Object target) throws IOException, SAXException {
		final SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(false);
		try {
			factory.newSAXParser().parse(in, new DefaultHandler() {
				// One slot per open element: its context (null when nothing listens) and its text.
				private final ArrayList<ParserContext> path = new ArrayList<ParserContext>();
				private final ArrayList<StringBuilder> texts = new ArrayList<StringBuilder>();

				{
					path.add(ParserContext.this);
					texts.add(new StringBuilder());
				}

				@Override
				public void startElement(String uri, String localName, String qName, Attributes attributes) {
					final ParserContext parent = path.get(path.size() - 1);
					final ParserContext context = parent == null ? null : parent.children.get(qName);
					path.add(context);
					// Text of an element nobody listens to (markup inside content) joins its parent's.
					texts.add(context == null ? texts.get(texts.size() - 1) : new StringBuilder());
					if (context == null) {
						return;
					}
					if (context.startListener != null) {
						context.startListener.run();
					}
					for (ElementHandler handler : context.handlers) {
						for (int i = 0; i < handler.attributes.length; i++) {
							handler.handleValue(i, attributes.getValue(handler.attributes[i]), target);
						}
					}
				}

				@Override
				public void characters(char[] ch, int start, int length) {
					texts.get(texts.size() - 1).append(ch, start, length);
				}

				@Override
				public void endElement(String uri, String localName, String qName) {
					final ParserContext context = path.remove(path.size() - 1);
					final String text = texts.remove(texts.size() - 1).toString().trim();
					if (context == null) {
						return;
					}
					for (ElementHandler handler : context.handlers) {
						if (handler.attributes.length == 0) {
							handler.handleValue(0, text, target);
						}
					}
					if (context.endListener != null) {
						context.endListener.run();
					}
				}
			});
		} catch (ParserConfigurationException e) {
			throw new SAXException(e);
		}
	}
}
