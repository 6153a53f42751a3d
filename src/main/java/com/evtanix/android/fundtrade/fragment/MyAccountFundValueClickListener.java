/*
 * Click listener that starts FundValueActivity from the account fragment's activity. It reaches
 * the fragment through the MyAccountUpdateTask that creates it, which attaches it only when the
 * fund value total is nonzero.
 */
package com.evtanix.android.fundtrade.fragment;

import android.content.Intent;
import android.view.View;

import com.evtanix.android.fundtrade.activity.FundValueActivity;

/**
 * 跳转至估值
 */
final class MyAccountFundValueClickListener implements View.OnClickListener {
    final MyAccountUpdateTask updateTask;

    MyAccountFundValueClickListener(MyAccountUpdateTask updateTask) {
        this.updateTask = updateTask;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        updateTask.myAccountFragment.getActivity().startActivity(new Intent(updateTask.myAccountFragment.getActivity(), FundValueActivity.class));
    }
}
