/*
 * Closes the trade request fragment's progress dialog and notifies the fragment through the static
 * onProgressDismissed. A null or hidden dialog makes run do nothing.
 */
package com.evtanix.android.fundtrade.fragment;

/**
 * 关闭进度对话框
 */
final class TradeReqDismissTask implements Runnable {
    final TradeReqFragment tradeReqFragment;

    TradeReqDismissTask(TradeReqFragment tradeReqFragment) {
        this.tradeReqFragment = tradeReqFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // onProgressDismissed runs only when a showing dialog is actually dismissed.
        if (tradeReqFragment.progressDialog != null && tradeReqFragment.progressDialog.isShowing()) {
            tradeReqFragment.progressDialog.dismiss();
            TradeReqFragment.onProgressDismissed(tradeReqFragment);
        }
    }
}
