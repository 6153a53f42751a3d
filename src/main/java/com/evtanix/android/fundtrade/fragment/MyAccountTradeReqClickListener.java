/*
 * Click listener that starts TradeReqActivity from the account fragment's activity. It reaches the
 * fragment through the MyAccountUpdateTask that creates it, which attaches it only when
 * tradeReqCount is nonzero.
 */
package com.evtanix.android.fundtrade.fragment;

import android.content.Intent;
import android.view.View;

import com.evtanix.android.fundtrade.activity.TradeReqActivity;

/**
 * 跳转至交易记录
 */
final class MyAccountTradeReqClickListener implements View.OnClickListener {
    final MyAccountUpdateTask updateTask;

    MyAccountTradeReqClickListener(MyAccountUpdateTask updateTask) {
        this.updateTask = updateTask;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        updateTask.myAccountFragment.getActivity().startActivity(new Intent(updateTask.myAccountFragment.getActivity(), TradeReqActivity.class));
    }
}
