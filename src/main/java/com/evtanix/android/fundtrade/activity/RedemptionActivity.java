/*
 * Redemption screen that sets businessType to 1 and hosts RedemptionFragment, keeping the chosen
 * holding in a public field.
 */
package com.evtanix.android.fundtrade.activity;

import android.os.Bundle;

import com.evtanix.android.fundtrade.obj.TradeDetailBean;
import com.evtanix.android.fundtrade.fragment.RedemptionFragment;

/**
 * 赎回
 */
public class RedemptionActivity extends BaseActivity {
	// 选中的持仓基金
	public TradeDetailBean selectedFund = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		businessType = 1;
		addFragment(new RedemptionFragment());
	}
}
