/*
 * Builds an ArrayAdapter over the fragment's source fund names, binds it to the from-spinner and
 * installs FundTypeSelectedListener. On each pick, that listener reads fromFunds at the same
 * position, so the name list and fund list must stay aligned.
 */
package com.evtanix.android.fundtrade.fragment;

import android.widget.ArrayAdapter;

final class InitSpinnerRunnable implements Runnable {

    InitSpinnerRunnable(final ConvertFragment fragment) {
        this.fragment = fragment;
    }

    final ConvertFragment fragment;

    @Override
    public void run() {
        this.fragment.fromSpinner.setClickable(true);
        this.fragment.fromAdapter = new ArrayAdapter<String>(this.fragment.getActivity(),
                android.R.layout.simple_spinner_item, this.fragment.fromFundNames);
        this.fragment.fromAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.fragment.fromSpinner.setSelection(0);
        this.fragment.fromSpinner.setAdapter(this.fragment.fromAdapter);
        this.fragment.fromSpinner.setOnItemSelectedListener(new FundTypeSelectedListener(this));
    }
}
