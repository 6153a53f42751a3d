package com.evtanix.android.fundtrade.fragment;

import android.view.View;

/**
 * Fills the amount field with the usable shares captured when the listener was created.
 */
final class FillTextClickListener implements View.OnClickListener {

    FillTextClickListener(final FundTypeSelectedListener parent, final String text) {
        this.parent = parent;
        this.text = text;
    }
    
    final FundTypeSelectedListener parent;
    private final String text;

    @Override
    public void onClick(final View v) {
        this.parent.parent.fragment.amountEdit.setText(this.text);
    }
}
