/*
 * Fills the fund value screen from totals and group lists already stored on the fragment. It shows
 * the current value and the cost, derives the gain ratio, then rebuilds the expandable list
 * adapter and opens every group.
 */
package com.evtanix.android.fundtrade.fragment;

import java.text.DecimalFormat;

import com.evtanix.android.fundtrade.view.FundExpandableAdapter;

/**
 * 基金估值更新
 */
final class FundValueUpdateTask implements Runnable {
    final FundValueFragment fundValueFragment;

    FundValueUpdateTask(FundValueFragment fundValueFragment) {
        this.fundValueFragment = fundValueFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        fundValueFragment.totalValueView.setText("￥ " + fundValueFragment.totalCurrentValue);
        fundValueFragment.totalCostView.setText(fundValueFragment.totalCost);
        Double currentValue = Double.valueOf(fundValueFragment.totalCurrentValue);
        Double totalCostValue = Double.valueOf(fundValueFragment.totalCost);
        // The ratio is (current - cost) / cost. For example, current 110.5 and cost 100 give
        // 0.105, which "#.##%" shows as "10.5%". A cost of 0 (no holdings) shows "0%".
        fundValueFragment.totalRatioView.setText(new DecimalFormat("#.##%").format(totalCostValue.doubleValue() == 0 ? 0
                : (currentValue.doubleValue() - totalCostValue.doubleValue()) / totalCostValue.doubleValue()));
        // A new adapter is built on each run rather than refreshing the old one. It is stored back
        // on the fragment so later code sees the one in use.
        fundValueFragment.listAdapter = new FundExpandableAdapter(fundValueFragment.groupTitles, fundValueFragment.fundGroups, fundValueFragment.getActivity());
        fundValueFragment.fundListView.setAdapter(fundValueFragment.listAdapter);
        // Groups are expanded only after setAdapter, since expandGroup acts on the adapter the
        // list holds; groupTitles.size() gives the group count.
        for (int index = 0; index < fundValueFragment.groupTitles.size(); index++) {
            fundValueFragment.fundListView.expandGroup(index);
        }
    }
}
