/*
 * Makes the account spinner unclickable while the fragment has no account name list. If the list
 * exists, the spinner is left as it is.
 */
package com.evtanix.android.fundtrade.fragment;

/**
 * 交易账户不能选择 
 */
final class RedemptionDisableTask implements Runnable {
    final RedemptionFragment redemptionFragment;

    RedemptionDisableTask(RedemptionFragment redemptionFragment) {
        this.redemptionFragment = redemptionFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (redemptionFragment.accountNameList == null) {
            redemptionFragment.accountSpinner.setClickable(false);
        }
    }
}
