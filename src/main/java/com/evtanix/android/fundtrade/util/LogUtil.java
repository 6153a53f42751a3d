/*
 * Every method body is empty and isEnabled always returns false, so calls here do nothing. The
 * path fields are still computed from the external storage directory when the class loads.
 */
package com.evtanix.android.fundtrade.util;

import android.os.Environment;

import java.text.SimpleDateFormat;

/**
 * 日志打印工具
 */
public final class LogUtil {
	private static final String storageDir = Environment.getExternalStorageDirectory().getPath() + "/hexinbank";
	private static final String logFilePath = Environment.getExternalStorageDirectory().getPath() + "/hexinbank/log.txt";
	private static final SimpleDateFormat logDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	public static void open() {
	}
	
	public static boolean isEnabled() {
		return false;
	}
	
	public static void write() {
	}
	
	public static void close() {
	}
}
