/*
 * Account home that hosts MyAccountFragment. Its static fields hold the logged-in customer's
 * session across instances, and FundTradeApplication.logout clears them.
 */
package com.evtanix.android.fundtrade.activity;

import android.os.Bundle;

import com.evtanix.android.fundtrade.obj.AccountInfo;
import com.evtanix.android.fundtrade.fragment.MyAccountFragment;

/**
 * 我的账户
 */
public class MyAccountActivity extends BaseActivity {
	// 当前登录客户编号
	public static String custId = null;
	// 当前登录客户信息
	public static AccountInfo accountInfo = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addFragment(new MyAccountFragment());
	}
}
