package com.evtanix.android.fundtrade.fragment;

import android.widget.ArrayAdapter;

import com.evtanix.android.fundtrade.obj.TargetFundBean;

/**
 * Binds target fund names to the to-spinner and copies the first target's name, order amount and
 * status into the selected fund.
 */
final class InitFundSpinnerRunnable implements Runnable {
    InitFundSpinnerRunnable(final ConvertFragment fragment) {
        this.fragment = fragment;
    }
    final ConvertFragment fragment;
    @Override
    public void run() {
        this.fragment.toSpinner.setClickable(true);
        this.fragment.toAdapter = new ArrayAdapter<String>(this.fragment.getActivity(),
                android.R.layout.simple_spinner_item, this.fragment.toFundNames);
        this.fragment.toAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.fragment.toSpinner.setSelection(0);
        // When a fund is selected, toFundNames and toFunds must both be non-empty and aligned,
        // since index 0 is read from each.
        if (null != this.fragment.activity.selectedFund) {
            this.fragment.activity.selectedFund.setFundName((String) this.fragment.toFundNames.get(0));
            this.fragment.activity.selectedFund
                    .setOrderAmount(((TargetFundBean) this.fragment.toFunds.get(0)).getOrderAmount());
            this.fragment.activity.selectedFund
                    .setOrderStatus(((TargetFundBean) this.fragment.toFunds.get(0)).getOrderStatus());
        }
        this.fragment.toSpinner.setAdapter(this.fragment.toAdapter);
        this.fragment.toSpinner.setOnItemSelectedListener(new FundSelectListener(this));
    }
}
