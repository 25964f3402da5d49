package com.lanlavel.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TimeUtilsTest {

	@Test
	public void formatAndParseUseThePattern() {
		long t = TimeUtils.string2Millis("2024-05-01 10:20:30 456", TimeUtils.DEFAULT_PATTERN);
		assertEquals("2024-05-01 10:20:30 456", TimeUtils.millis2String(t, TimeUtils.DEFAULT_PATTERN));
		assertEquals(t - 456 - 30000, TimeUtils.string2Millis("2024-05-01 10:20", "yyyy-MM-dd HH:mm"));
		assertEquals(-1, TimeUtils.string2Millis("2024/05/01", "yyyy-MM-dd"));
		assertTrue(TimeUtils.getNowTimeString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d \\d{3}"));
	}

	@Test
	public void sameDayComparesTheDatePart() {
		assertTrue(TimeUtils.isSameDay(TimeUtils.getNowTimeString("yyyy-MM-dd")));
		assertFalse(TimeUtils.isSameDay(TimeUtils.millis2String(System.currentTimeMillis() - 2 * 86400000L, "yyyy-MM-dd HH:mm")));
		assertFalse(TimeUtils.isSameDay("2024-05"));
		assertFalse(TimeUtils.isSameDay(null));
	}
}
