/*
 * Runnable holding an OpenAccountThirdStep. When run, it closes that step's loading dialog if it
 * is showing, then shows a dialog built from two of the step's string resources.
 */
package com.evtanix.android.fundtrade.fragment;

/**
 * 开户第三步成功处理 
 */
final class OpenAccountThirdStepSuccessTask implements Runnable {
    final OpenAccountThirdStep thirdStep;

    OpenAccountThirdStepSuccessTask(OpenAccountThirdStep thirdStep) {
        this.thirdStep = thirdStep;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The dialog is closed before showDialog receives the two resource strings.
        if (thirdStep.loadingDialog != null && thirdStep.loadingDialog.isShowing()) {
            thirdStep.loadingDialog.dismiss();
        }
        thirdStep.showDialog(thirdStep.getString(2131099821), thirdStep.getString(2131099822));
    }
}
