/*
 * Static helpers over private SharedPreferences files, one file per pref name. Reads return null
 * or false for missing keys.
 */
package com.evtanix.android.fundtrade.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用配置，保存在以 pref 命名的 SharedPreferences 中
 */
public final class AppConfig {
	public static String read(Context context, String pref, String key) {
		return context.getSharedPreferences(pref, Context.MODE_PRIVATE).getString(key, null);
	}

	public static boolean readBoolean(Context context, String pref, String key) {
		return context.getSharedPreferences(pref, Context.MODE_PRIVATE).getBoolean(key, false);
	}

	public static void save(Context context, String key, Object value, String pref) {
		SharedPreferences.Editor editor = context.getSharedPreferences(pref, Context.MODE_PRIVATE).edit();
		if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else {
			// Anything that is not a Boolean is stored as its toString text, so numbers come back
			// as strings through read. Putting a null string removes the key.
			editor.putString(key, value == null ? null : value.toString());
		}
		// commit writes synchronously, so a read right after save sees the value.
		editor.commit();
	}
}
