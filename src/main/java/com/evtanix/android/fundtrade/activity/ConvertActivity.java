/*
 * Convert screen that sets businessType to 2 and hosts ConvertFragment, keeping the fund chosen to
 * convert out of in a public field.
 */
package com.evtanix.android.fundtrade.activity;

import android.os.Bundle;

import com.evtanix.android.fundtrade.obj.TradeDetailBean;
import com.evtanix.android.fundtrade.fragment.ConvertFragment;

/**
 * 转换
 */
public class ConvertActivity extends BaseActivity {
	// 选中的转出基金
	public TradeDetailBean selectedFund = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		businessType = 2;
		addFragment(new ConvertFragment());
	}
}
