/*
 * Application singleton that tracks every live activity through lifecycle callbacks: an activity
 * joins the list when it is created and leaves it when it is destroyed. logout clears the static
 * session fields on MyAccountActivity and finishes every tracked activity.
 */
package com.evtanix.android.fundtrade.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用：记录打开的 Activity，退出登录时清理会话并关闭它们
 */
public class FundTradeApplication extends Application implements Application.ActivityLifecycleCallbacks {
	/**
	 * Set in onCreate, and null until the application object has been created.
	 */
	private static FundTradeApplication instance = null;
	// 当前打开的 Activity
	private final List<Activity> activities = new ArrayList<Activity>();

	public static FundTradeApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		registerActivityLifecycleCallbacks(this);
	}

	/**
	 * 退出登录：清除会话信息，关闭打开的界面（保存的账户信息由调用方清除）
	 */
	public void logout() {
		MyAccountActivity.custId = null;
		MyAccountActivity.accountInfo = null;
		// The loop runs over a copy, so removals made by onActivityDestroyed cannot disturb it.
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.finish();
		}
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		activities.add(activity);
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		activities.remove(activity);
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityResumed(Activity activity) {
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}
}
