package com.evtanix.android.fundtrade.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateUtilTest {

	/** An eight-digit date keeps its month in any output pattern. */
	@Test
	public void eightDigitDateKeepsMonth() {
		assertEquals("2026-12-16", DateUtil.convertDate("20261216", "yyyy-MM-dd"));
		assertEquals("12月16日", DateUtil.toChineseDate("20261216"));
	}
}
