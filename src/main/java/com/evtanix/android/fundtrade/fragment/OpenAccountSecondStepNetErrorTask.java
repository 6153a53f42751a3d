/*
 * Handles a network failure in the second step. It closes a showing loading dialog, then shows a
 * fixed error string as a toast while the fragment is added, without calling clearLoadingDialog.
 */
package com.evtanix.android.fundtrade.fragment;

/**
 * 开户第二步网络错误
 */
final class OpenAccountSecondStepNetErrorTask implements Runnable {
    final OpenAccountSecondStep secondStep;

    OpenAccountSecondStepNetErrorTask(OpenAccountSecondStep secondStep) {
        this.secondStep = secondStep;
    }

    @Override
    public final void run() {
        if (secondStep.loadingDialog != null && secondStep.loadingDialog.isShowing()) {
            secondStep.loadingDialog.dismiss();
        }
        if (secondStep.isAdded()) {
            secondStep.showToast(secondStep.getString(2131099651));
        }
    }
}
