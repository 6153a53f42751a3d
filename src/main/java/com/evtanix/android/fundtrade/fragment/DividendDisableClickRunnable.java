/*
 * Runnable that makes DividendFragment's account spinner unclickable while dividendList is null;
 * once a list exists, even an empty one, clickability is left unchanged.
 */
package com.evtanix.android.fundtrade.fragment;

/**
 * 无分红数据时禁止下拉框点击
 */
final class DividendDisableClickRunnable implements Runnable {
    final DividendFragment fragment;

    DividendDisableClickRunnable(DividendFragment dividendFragment) {
        this.fragment = dividendFragment;
    }

    @Override
    public final void run() {
        if (fragment.dividendList == null) {
            fragment.accountSpinner.setClickable(false);
        }
    }
}
