/*
 * Investment-plan list screen that hosts PlanListFragment and leaves businessType at its default
 * 0.
 */
package com.evtanix.android.fundtrade.activity;

import android.os.Bundle;

import com.evtanix.android.fundtrade.fragment.PlanListFragment;

/**
 * 定投计划
 */
public class PlanListActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addFragment(new PlanListFragment());
	}
}
