/*
 * Converts date strings between patterns. Each public method parses the input with one pattern and
 * formats the result with another, returning null when either step fails. The private helpers
 * clone the shared formatter and apply the requested pattern, so the static instance is never
 * changed.
 */
package com.evtanix.android.fundtrade.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期操作相关的工具类
 */
public final class DateUtil {
	private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
	        Locale.getDefault());
	
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",
	        Locale.getDefault());
	
	private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss",
	        Locale.getDefault());
	
	/**
	 * 获取当前时间，以毫秒为单位
	 * @return
	 */
	public static long currentTimeMillis() {
		return System.currentTimeMillis();
	}
	
	/**
	 * 将yyyyMMdd的日期转换为汉语日期格式。
	 * @param date
	 * @return
	 */
	public static String toChineseDate(String date) {
		String chineseDate = null;
		try {
			// On a parse failure, parse returns null. format(null) then throws, the catch logs it,
			// and null is returned.
			final Date parseDate = parse(date, "yyyyMMdd");
			// Month and day keep two digits each, each followed by its Chinese character, and the
			// year is dropped.
			chineseDate = format(parseDate, "MM月dd日");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return chineseDate;
	}
	
	/**
	 * 将yyyyMMdd的日期转换为指定格式的日期形式。
	 * @param date
	 * @param format
	 * @return
	 */
	public static String convertDate(String date, String format) {
		String convertedDate = null;
		try {
			final Date parseDate = parse(date, "yyyyMMdd");
			convertedDate = format(parseDate, format);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertedDate;
	}
	
	/**
	 * 将源日期字符串转换为新的日期字符串
	 * @param srcDate 日期字符串
	 * @param srcFormat 日期字符串的格式
	 * @param toFormat 要转换成的日期字符串的格式
	 * @return
	 */
	public static String convertDateFormat(String srcDate, String srcFormat, String toFormat) {
		String convertedDate = null;
		try {
			final Date parseDate = parse(srcDate, srcFormat);
			convertedDate = format(parseDate, toFormat);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertedDate;
	}
	
	/**
	 * 将日期格式化为字符串
	 * @param date
	 * @param dateFormat
	 * @return
	 */
	private static String format(Date date, String dateFormat) {
		// The clone keeps the default-locale symbols of dateTimeFormat without sharing it, since a
		// SimpleDateFormat holds mutable state between calls.
		SimpleDateFormat format = (SimpleDateFormat) dateTimeFormat.clone();
		format.applyPattern(dateFormat);
		return format.format(date);
	}
	
	/**
	 * 将字符串解析为日期
	 * @param source
	 * @param dateFormat
	 * @return
	 */
	private static Date parse(String source, String dateFormat) {
		Date date = null;
		SimpleDateFormat format = (SimpleDateFormat) dateTimeFormat.clone();
		format.applyPattern(dateFormat);
		try {
			date = format.parse(source);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}
}
