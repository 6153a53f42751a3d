/*
 * Formats a numeric string with digit grouping and two decimals; for example, "1234567.891"
 * becomes "1,234,567.89" in a locale using comma and dot. Non-numeric text throws
 * NumberFormatException.
 */
package com.evtanix.android.fundtrade.util;

import java.text.DecimalFormat;

public final class NumberFormatUtil {
	public static String formatAmount(String amountStr) {
		final double amount = Double.valueOf(amountStr);
		final DecimalFormat decimalFormat = new DecimalFormat(",##0.00");
		return decimalFormat.format(amount);
	}
}
