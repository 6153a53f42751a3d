/*
 * Holds one process-wide mutable flag, needRefresh, which starts as false.
 */
package com.evtanix.android.fundtrade.util;

/**
 * 存放全局标记
 */
public final class GlobalFlags {
	public static boolean needRefresh = false;

}
