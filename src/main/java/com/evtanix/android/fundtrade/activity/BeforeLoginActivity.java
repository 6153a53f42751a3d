/*
 * Starts FundTradeService to fetch the bank list and runs the update check only while
 * UpdateHelper.updateInfo is null. It then opens the login screen and finishes itself, so back
 * does not return here.
 */
package com.evtanix.android.fundtrade.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evtanix.android.fundtrade.update.UpdateHelper;

/**
 * 启动界面：加载银行列表，检查更新，然后进入登录界面；退出登录后也回到这里
 */
public class BeforeLoginActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startService(new Intent(this, FundTradeService.class));
		// 更新检查只在应用启动时做一次
		if (UpdateHelper.updateInfo == null) {
			UpdateHelper.initUmengUpdate(this);
		}
		startActivity(new Intent(this, FundTradeLoginActivity.class));
		finish();
	}
}
