/*
 * Fills the redemption amount field with the available share text captured when the fund was
 * selected. It reaches the fragment through the spinner listener and that listener's setup task.
 */
package com.evtanix.android.fundtrade.fragment;

import android.view.View;

/**
 * 点击后将份额填入输入框
 */
final class RedemptionHintClickListener implements View.OnClickListener {
    final RedemptionSpinnerItemSelectedListener itemSelectedListener;
    private final String availableShare;

    RedemptionHintClickListener(RedemptionSpinnerItemSelectedListener itemSelectedListener, String availableShare) {
        this.itemSelectedListener = itemSelectedListener;
        // The share is fixed per selection, and a new listener is made each time a fund is chosen.
        this.availableShare = availableShare;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        itemSelectedListener.setupTask.redemptionFragment.amountEdit.setText(availableShare);
    }
}
