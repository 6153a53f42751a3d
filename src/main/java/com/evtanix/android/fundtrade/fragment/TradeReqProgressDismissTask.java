package com.evtanix.android.fundtrade.fragment;

/**
 * 关闭进度对话框
 */
final class TradeReqProgressDismissTask implements Runnable {
    final TradeReqFragment tradeReqFragment;

    TradeReqProgressDismissTask(TradeReqFragment tradeReqFragment) {
        this.tradeReqFragment = tradeReqFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Same guard as the other dismiss task, so repeated posts do not run onProgressDismissed twice.
        if (tradeReqFragment.progressDialog != null && tradeReqFragment.progressDialog.isShowing()) {
            tradeReqFragment.progressDialog.dismiss();
            TradeReqFragment.onProgressDismissed(tradeReqFragment);
        }
    }
}
