/*
 * Runnable, meant to be posted, that holds a ConvertFragment. When it runs and that fragment's
 * fromFunds is still null, it makes both spinners unclickable; otherwise it changes nothing.
 */
package com.evtanix.android.fundtrade.fragment;

/**
 * Locks both the source and target spinners while no source fund list is loaded.
 */
final class DisableSpinnersRunnable implements Runnable {

    DisableSpinnersRunnable(final ConvertFragment fragment) {
        this.fragment = fragment;
    }

    final ConvertFragment fragment;

    @Override
    public void run() {
        if (null == this.fragment.fromFunds) {
            this.fragment.fromSpinner.setClickable(false);
            this.fragment.toSpinner.setClickable(false);
        }
    }
}
