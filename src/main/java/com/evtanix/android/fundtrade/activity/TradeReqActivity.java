/*
 * Trade-request screen that only places TradeReqFragment into BaseActivity's content container on
 * first creation.
 */
package com.evtanix.android.fundtrade.activity;

import android.os.Bundle;

import com.evtanix.android.fundtrade.fragment.TradeReqFragment;

/**
 * 交易申请
 */
public class TradeReqActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addFragment(new TradeReqFragment());
	}
}
