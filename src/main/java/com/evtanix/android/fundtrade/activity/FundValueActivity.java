/*
 * Fund market-value screen that leaves businessType at its default 0 and only hosts
 * FundValueFragment.
 */
package com.evtanix.android.fundtrade.activity;

import android.os.Bundle;

import com.evtanix.android.fundtrade.fragment.FundValueFragment;

/**
 * 基金市值
 */
public class FundValueActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addFragment(new FundValueFragment());
	}
}
