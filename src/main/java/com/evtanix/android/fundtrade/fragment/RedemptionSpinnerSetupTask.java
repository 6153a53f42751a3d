/*
 * Populates the account spinner from the fragment's accountNameList, then installs the listener
 * that refreshes the form on each selection.
 */
package com.evtanix.android.fundtrade.fragment;

import android.widget.ArrayAdapter;

/**
 * 交易账户选择
 */
final class RedemptionSpinnerSetupTask implements Runnable {
    final RedemptionFragment redemptionFragment;

    RedemptionSpinnerSetupTask(RedemptionFragment redemptionFragment) {
        this.redemptionFragment = redemptionFragment;
    }

    @Override
    public final void run() {
        // Makes the spinner clickable again, reversing what RedemptionDisableTask sets when the
        // list is missing.
        redemptionFragment.accountSpinner.setClickable(true);
        redemptionFragment.spinnerAdapter = new ArrayAdapter<>(redemptionFragment.getActivity(), android.R.layout.simple_spinner_item, redemptionFragment.accountNameList);
        redemptionFragment.spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        redemptionFragment.accountSpinner.setSelection(0);
        redemptionFragment.accountSpinner.setAdapter(redemptionFragment.spinnerAdapter);
        // The listener is set after the adapter, and a Spinner reports its initial selection once
        // laid out, so the fund details fill in without a tap.
        redemptionFragment.accountSpinner.setOnItemSelectedListener(new RedemptionSpinnerItemSelectedListener(this));
    }
}
