/*
 * Screen that only places AboutFragment into BaseActivity's content container, and only when no
 * restored fragment already fills it.
 */
package com.evtanix.android.fundtrade.activity;

import android.os.Bundle;

import com.evtanix.android.fundtrade.fragment.AboutFragment;

/**
 * 关于
 */
public class AboutActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addFragment(new AboutFragment());
	}
}
