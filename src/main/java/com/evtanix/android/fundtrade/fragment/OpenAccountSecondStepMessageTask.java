/*
 * Closes a showing loading dialog and then, while the fragment is added, shows the message passed
 * in at construction as a toast.
 */
package com.evtanix.android.fundtrade.fragment;

/**
 * 开户第二步消息处理
 */
final class OpenAccountSecondStepMessageTask implements Runnable {
    final OpenAccountSecondStep secondStep;
    private final String message;

    OpenAccountSecondStepMessageTask(OpenAccountSecondStep secondStep, String message) {
        this.secondStep = secondStep;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (secondStep.loadingDialog != null && secondStep.loadingDialog.isShowing()) {
            secondStep.loadingDialog.dismiss();
        }
        if (secondStep.isAdded()) {
            // Unlike the third step's message task, this text is shown as passed, with no fallback
            // string.
            secondStep.showToast(message);
        }
    }
}
