/*
 * Click listener that ignores the clicked view and calls toggleNextButton on the fragment it
 * reaches through its UpdateBuyInfoRunnable.
 */
package com.evtanix.android.fundtrade.fragment;

import android.view.View;

/**
 * Toggles the risk agreement from the buy form's left tab.
 */
final class ToggleNextClickListener implements View.OnClickListener {

    ToggleNextClickListener(final UpdateBuyInfoRunnable parent) {
        this.parent = parent;
    }

    final UpdateBuyInfoRunnable parent;
    @Override
    public void onClick(final View v) {
        this.parent.fragment.toggleNextButton();
    }
}
