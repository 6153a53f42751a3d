/*
 * Buy screen that sets businessType to 0 and hosts BuyFragment; the public fields keep the
 * selected fund code and its BuyBean on the activity.
 */
package com.evtanix.android.fundtrade.activity;

import android.os.Bundle;

import com.evtanix.android.fundtrade.obj.BuyBean;
import com.evtanix.android.fundtrade.fragment.BuyFragment;

/**
 * 申购
 */
public class BuyActivity extends BaseActivity {
	// 选中的基金代码
	public String fundCode = null;
	// 选中基金的申购信息
	public BuyBean buyInfo = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		businessType = 0;
		addFragment(new BuyFragment());
	}
}
