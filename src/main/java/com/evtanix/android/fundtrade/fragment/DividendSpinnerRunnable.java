package com.evtanix.android.fundtrade.fragment;

import android.widget.ArrayAdapter;

/**
 * 初始化分红基金下拉框
 */
final class DividendSpinnerRunnable implements Runnable {
    final DividendFragment fragment;

    DividendSpinnerRunnable(DividendFragment dividendFragment) {
        this.fragment = dividendFragment;
    }

    @Override
    public final void run() {
        // Re-enables clicks that DividendDisableClickRunnable may have turned off.
        fragment.accountSpinner.setClickable(true);
        // The adapter shows fundNames, while the select listener reads dividendList at the same
        // position, so the two lists must line up.
        fragment.accountAdapter = new ArrayAdapter(fragment.getActivity(),
            android.R.layout.simple_spinner_item, fragment.fundNames);
        fragment.accountAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        fragment.accountSpinner.setSelection(0);
        fragment.accountSpinner.setAdapter(fragment.accountAdapter);
        fragment.accountSpinner.setOnItemSelectedListener(new DividendSpinnerSelectListener(this));
    }
}
