package com.mivorio.dev592322.app555482;

import android.text.format.DateUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * Dates are stored in one UTC form that sorts as text. Formats are made per call (thread-safe).
 */
public final class DateHelper {
	private static final String NORMALIZED = "yyyy-MM-dd'T'HH:mm:ss'Z'";
	/** RFC 822 as RSS gives them ("yy" also reads four digits), then ISO 8601 as Atom gives them. */
	private static final String[] FORMATS = {
		"EEE, d MMM yy HH:mm:ss Z", "EEE, d MMM yy HH:mm Z", "d MMM yy HH:mm:ss Z", "d MMM yy HH:mm Z",
		"yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mmXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"
	};
	private static final Pattern FRACTION = Pattern.compile("(\\d:\\d\\d)[.,]\\d+");

	private DateHelper() {
	}

	private static SimpleDateFormat format(String pattern) {
		final SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format;
	}

	/** The whole text in the pattern, or null. */
	private static Date parse(String pattern, String text) {
		final ParsePosition position = new ParsePosition(0);
		final Date date = format(pattern).parse(text, position);
		return position.getIndex() == text.length() ? date : null;
	}

	public static String getCurrentDate() {
		return format(NORMALIZED).format(new Date());
	}

	/** A feed's date in the normalized form; an unparseable value comes back trimmed. */
	public static String normalizeDate(String value) {
		final String trimmed = value.trim();
		final String text = FRACTION.matcher(trimmed).replaceFirst("$1");
		for (String pattern : FORMATS) {
			final Date date = parse(pattern, text);
			if (date != null) {
				return format(NORMALIZED).format(date);
			}
		}
		return trimmed;
	}

	/** Reads the normalized form back; null when unparseable. */
	public static Date parseDate(String value) {
		return parse(NORMALIZED, value.trim());
	}

	public static String formatRelative(Date date, Date now) {
		return DateUtils.getRelativeTimeSpanString(date.getTime(), now.getTime(), DateUtils.MINUTE_IN_MILLIS).toString();
	}
}
