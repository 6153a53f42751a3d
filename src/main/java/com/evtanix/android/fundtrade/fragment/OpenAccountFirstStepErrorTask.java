/*
 * Closes the first step's wait dialog if one is set. It then shows a fixed error string as a
 * toast, but only while the fragment is added, since getString needs an attached fragment.
 */
package com.evtanix.android.fundtrade.fragment;

/**
 * 开户界面第一步错误处理
 */
final class OpenAccountFirstStepErrorTask implements Runnable {
    final OpenAccountFirstStep firstStep;

    OpenAccountFirstStepErrorTask(OpenAccountFirstStep firstStep) {
        this.firstStep = firstStep;
    }

    @Override
    public final void run() {
        if (firstStep.waitDialog != null) {
            firstStep.waitDialog.dismiss();
        }
        if (firstStep.isAdded()) {
            firstStep.showToast(firstStep.getString(2131099651));
        }
    }
}
