package com.evtanix.android.fundtrade.fragment;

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
        // 8 is View.GONE and 0 is View.VISIBLE: the empty view is hidden and the list is shown.
        tradeReqFragment.emptyView.setVisibility(8);
        tradeReqFragment.expandableList.setVisibility(0);
        // A new adapter is built each run, with tradeType passed as text.
        tradeReqFragment.expandableList.setAdapter(new RecordExpandableAdapter(tradeReqFragment.groupHeaders, tradeReqFragment.groupedRecords, tradeReqFragment.getActivity(), new StringBuilder(String.valueOf(tradeReqFragment.tradeType)).toString()));
        // Groups are expanded only after the adapter is set, because expandGroup needs the new
        // groups.
        for (; index < tradeReqFragment.groupHeaders.size(); index++) {
            tradeReqFragment.expandableList.expandGroup(index);
        }
        // resetFromFling runs after expansion, then a new child click listener replaces any earlier
        // one.
        TradeReqFragment.resetFromFling(tradeReqFragment);
        tradeReqFragment.expandableList.setOnChildClickListener(new FundChildClickListener(this));
    }
}
