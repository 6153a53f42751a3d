/*
 * Makes the bank spinner unclickable only when the fragment has no fund info; once fund info is
 * set, running it does nothing.
 */
package com.evtanix.android.fundtrade.fragment;

final class DisableClickableRunnable implements Runnable {

    DisableClickableRunnable(final BuySecondFragment fragment) {
        this.fragment = fragment;
    }

    final BuySecondFragment fragment;
    @Override
    public void run() {
        if (null == this.fragment.fundInfo) {
            this.fragment.bankSpinner.setClickable(false);
        }
    }
}
