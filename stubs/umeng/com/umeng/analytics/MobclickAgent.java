/*
 * Stand-in for the Umeng analytics SDK, which no package registry here serves.
 * Only the members the app calls; events go nowhere.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	public static void onEvent(Context context, String eventId) {
	}

	/**
	 * Fetches nothing, unlike Umeng's, which pulls online parameters.
	 */
	public static void updateOnlineConfig(Context context) {
	}
}
