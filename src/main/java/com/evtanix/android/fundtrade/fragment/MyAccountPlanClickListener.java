/*
 * Click listener that starts PlanListActivity from the account fragment's activity. It reaches the
 * fragment through the MyAccountUpdateTask that creates it, which attaches it only when planCount
 * is nonzero.
 */
package com.evtanix.android.fundtrade.fragment;

import android.content.Intent;
import android.view.View;

import com.evtanix.android.fundtrade.activity.PlanListActivity;

/**
 * 跳转至计划列表
 */
final class MyAccountPlanClickListener implements View.OnClickListener {
    final MyAccountUpdateTask updateTask;

    MyAccountPlanClickListener(MyAccountUpdateTask updateTask) {
        this.updateTask = updateTask;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        updateTask.myAccountFragment.getActivity().startActivity(new Intent(updateTask.myAccountFragment.getActivity(), PlanListActivity.class));
    }
}
