/*
 * Closes a showing loading dialog, then shows a fixed error string as a toast.
 */
package com.evtanix.android.fundtrade.fragment;

/**
 * 第三步通用错误处理 
 */
final class OpenAccountThirdStepGenericErrorTask implements Runnable {
    final OpenAccountThirdStep thirdStep;

    OpenAccountThirdStepGenericErrorTask(OpenAccountThirdStep thirdStep) {
        this.thirdStep = thirdStep;
    }

    @Override
    public final void run() {
        if (thirdStep.loadingDialog != null && thirdStep.loadingDialog.isShowing()) {
            thirdStep.loadingDialog.dismiss();
        }
        // Here getString and the toast run without an isAdded check.
        thirdStep.showToast(thirdStep.getString(2131099650));
    }
}
