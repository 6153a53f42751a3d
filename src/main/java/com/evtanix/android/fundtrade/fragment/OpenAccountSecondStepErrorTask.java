/*
 * Reports a second-step failure. It closes a showing loading dialog, lets the step clear its
 * dialog state, then shows a fixed error toast if the fragment is still added.
 */
package com.evtanix.android.fundtrade.fragment;

/**
 * 第二步错误处理
 */
final class OpenAccountSecondStepErrorTask implements Runnable {
    final OpenAccountSecondStep secondStep;

    OpenAccountSecondStepErrorTask(OpenAccountSecondStep secondStep) {
        this.secondStep = secondStep;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // clearLoadingDialog runs only when the loading dialog was actually showing.
        if (secondStep.loadingDialog != null && secondStep.loadingDialog.isShowing()) {
            secondStep.loadingDialog.dismiss();
            OpenAccountSecondStep.clearLoadingDialog(secondStep);
        }
        // The toast is checked separately, so it still appears when no dialog was showing.
        if (secondStep.isAdded()) {
            secondStep.showToast(secondStep.getString(2131099653));
        }
    }
}
