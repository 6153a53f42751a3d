package com.evtanix.android.fundtrade.fragment;

import android.widget.ArrayAdapter;

import com.evtanix.android.fundtrade.obj.OrderBean;

/**
 * Binds target fund names to the to-spinner and copies the first target's name, code and share
 * type into the selected fund.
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
        // toFundNames and toFunds must be aligned, since index 0 is read from each.
        if (null != this.fragment.activity.selectedFund && !this.fragment.toFundNames.isEmpty()) {
            this.fragment.activity.selectedFund.setFundNameOfTargetFund((String) this.fragment.toFundNames.get(0));
            this.fragment.activity.selectedFund
                    .setCodeOfTargetFund(((OrderBean) this.fragment.toFunds.get(0)).getFundCodeOfTargetFund());
            this.fragment.activity.selectedFund
                    .setShareTypeOfTargetFund(((OrderBean) this.fragment.toFunds.get(0)).getShareTypeOfTargetFund());
        }
        this.fragment.toSpinner.setAdapter(this.fragment.toAdapter);
        this.fragment.toSpinner.setOnItemSelectedListener(new FundSelectListener(this));
    }
}
