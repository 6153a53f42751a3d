package com.evtanix.android.fundtrade.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NumberFormatUtilTest {

	@Test
	public void amountHasGroupingLeadingZeroAndTwoDecimals() {
		assertEquals("1,234,567.89", NumberFormatUtil.formatAmount("1234567.891"));
		assertEquals("0.50", NumberFormatUtil.formatAmount("0.5"));
		assertEquals("-0.30", NumberFormatUtil.formatAmount("-0.3"));
		assertEquals("0.00", NumberFormatUtil.formatAmount("0"));
		assertEquals("6,172.50", NumberFormatUtil.formatAmount("6172.5"));
	}
}
