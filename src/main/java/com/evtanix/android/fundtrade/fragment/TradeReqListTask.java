/*
 * Shows the trade request list. It hides the empty view and sets a RecordExpandableAdapter built
 * from the fragment's group headers, grouped records and trade type. It then expands each group
 * and installs a child click listener.
 */
package com.evtanix.android.fundtrade.fragment;

import android.view.View;

import com.evtanix.android.fundtrade.view.RecordExpandableAdapter;

/**
 * 交易请求列表更新
 */
final class TradeReqListTask implements Runnable {
    final TradeReqFragment tradeReqFragment;

    TradeReqListTask(TradeReqFragment tradeReqFragment) {
        this.tradeReqFragment = tradeReqFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int index = 0;
        tradeReqFragment.emptyView.setVisibility(View.GONE);
        tradeReqFragment.expandableList.setVisibility(View.VISIBLE);
        // tradeType is handed to the adapter as text via String.valueOf.
        tradeReqFragment.expandableList.setAdapter(new RecordExpandableAdapter(tradeReqFragment.groupHeaders, tradeReqFragment.groupedRecords, tradeReqFragment.getActivity(), String.valueOf(tradeReqFragment.tradeType)));
        // groupHeaders.size() sets how many groups are expanded, so it must match the adapter's
        // group count.
        for (; index < tradeReqFragment.groupHeaders.size(); index++) {
            tradeReqFragment.expandableList.expandGroup(index);
        }
        // resetFromFling runs after expansion, then a new child click listener replaces any earlier
        // one.
        TradeReqFragment.resetFromFling(tradeReqFragment);
        tradeReqFragment.expandableList.setOnChildClickListener(new FundChildClickListener(this));
    }
}
