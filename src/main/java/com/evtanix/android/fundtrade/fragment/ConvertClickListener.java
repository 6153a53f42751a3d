package com.evtanix.android.fundtrade.fragment;

import android.view.View;

/**
 * Toggles the risk agreement from the convert screen's up button.
 */
final class ConvertClickListener implements View.OnClickListener {

    ConvertClickListener(final FundTypeSelectedListener parent) {
        this.parent = parent;
    }
    
    final FundTypeSelectedListener parent;

    @Override
    public void onClick(final View v) {
        this.parent.parent.fragment.toggleNextButton();
    }
}
