/*
 * Dividend-method screen that sets businessType to 3 before hosting DividendFragment in the shared
 * content container.
 */
package com.evtanix.android.fundtrade.activity;

import android.os.Bundle;

import com.evtanix.android.fundtrade.fragment.DividendFragment;

/**
 * 修改分红方式
 */
public class DividendActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		businessType = 3;
		addFragment(new DividendFragment());
	}
}
