/*
 * Checks DateHelper's conversion to UTC ISO 8601 strings, its read-back to epoch millis and its
 * relative wording.
 */
package com.mivorio.dev592322.app555482;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class DateHelperTest {
	@Test
	public void normalizesRfc822AndIsoDates() {
		// Offsets are subtracted: 08:30 at +0200 becomes 06:30Z. 12:05 EST (-5 h) and 10:05 PDT
		// (-7 h) both give 17:05Z; the PDT input also has a two-digit year and no seconds.
		assertEquals("2024-06-04T06:30:00Z", DateHelper.normalizeDate("Tue, 04 Jun 2024 08:30:00 +0200"));
		assertEquals("2024-06-03T17:05:00Z", DateHelper.normalizeDate(" Mon, 03 Jun 2024 17:05:00 GMT "));
		assertEquals("2024-06-03T17:05:00Z", DateHelper.normalizeDate("Mon, 03 Jun 2024 12:05:00 EST"));
		assertEquals("2024-06-03T17:05:00Z", DateHelper.normalizeDate("3 Jun 24 10:05 PDT"));
		// Fractions of a second are dropped. -0530 moves 05:15:30 forward to 10:45:30Z.
		assertEquals("2024-06-04T05:15:30Z", DateHelper.normalizeDate("2024-06-04T07:15:30.250+02:00"));
		assertEquals("2024-06-04T05:15:30Z", DateHelper.normalizeDate("2024-06-04T05:15:30.5Z"));
		assertEquals("2024-06-04T05:15:30Z", DateHelper.normalizeDate("2024-06-04T05:15:30Z"));
		assertEquals("2024-06-04T10:45:30Z", DateHelper.normalizeDate("2024-06-04T05:15:30-0530"));
	}

	@Test
	public void readsBackAndFormatsRelative() {
		// Text that parses as no date comes back trimmed from normalizeDate and as null from
		// parseDate.
		assertEquals("next Tuesday", DateHelper.normalizeDate("  next Tuesday "));
		assertNull(DateHelper.parseDate("next Tuesday"));
		assertEquals(1717478130000L, DateHelper.parseDate("2024-06-04T05:15:30Z").getTime());
		final Date now = new Date(1717478130000L);
		assertEquals("5 minutes ago", DateHelper.formatRelative(new Date(now.getTime() - 5 * 60000), now));
	}
}
