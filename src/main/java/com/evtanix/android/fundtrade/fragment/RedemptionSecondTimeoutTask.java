/*
 * Closes the second redemption screen's progress dialog if it is showing and sets the field to
 * null, so a repeated run finds null and does nothing.
 */
package com.evtanix.android.fundtrade.fragment;

/**
 * 关闭进度对话框
 */
final class RedemptionSecondTimeoutTask implements Runnable {
    final RedemptionSecondFragment redemptionSecondFragment;

    RedemptionSecondTimeoutTask(RedemptionSecondFragment redemptionSecondFragment) {
        this.redemptionSecondFragment = redemptionSecondFragment;
    }

    @Override
    public final void run() {
        if (redemptionSecondFragment.progressDialog != null && redemptionSecondFragment.progressDialog.isShowing()) {
            redemptionSecondFragment.progressDialog.dismiss();
            redemptionSecondFragment.progressDialog = null;
        }
    }
}
