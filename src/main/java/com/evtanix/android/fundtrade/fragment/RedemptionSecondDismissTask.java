package com.evtanix.android.fundtrade.fragment;

/**
 * 关闭进度对话框
 */
final class RedemptionSecondDismissTask implements Runnable {
    final RedemptionSecondFragment redemptionSecondFragment;

    RedemptionSecondDismissTask(RedemptionSecondFragment redemptionSecondFragment) {
        this.redemptionSecondFragment = redemptionSecondFragment;
    }

    @Override
    public final void run() {
        // The field is cleared only when a showing dialog is closed, so the next tap builds a new
        // dialog and a later duplicate post skips it.
        if (redemptionSecondFragment.progressDialog != null && redemptionSecondFragment.progressDialog.isShowing()) {
            redemptionSecondFragment.progressDialog.dismiss();
            redemptionSecondFragment.progressDialog = null;
        }
    }
}
