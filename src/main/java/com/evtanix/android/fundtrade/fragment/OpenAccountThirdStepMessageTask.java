/*
 * Closes a showing loading dialog, then shows the given message as a toast. A fixed error string
 * is shown instead when the message is null, empty or the literal text "null".
 */
package com.evtanix.android.fundtrade.fragment;

/**
 * 第三步消息处理 
 */
final class OpenAccountThirdStepMessageTask implements Runnable {
    final OpenAccountThirdStep thirdStep;
    private final String message;

    OpenAccountThirdStepMessageTask(OpenAccountThirdStep thirdStep, String message) {
        this.thirdStep = thirdStep;
        this.message = message;
    }

    @Override
    public final void run() {
        if (thirdStep.loadingDialog != null && thirdStep.loadingDialog.isShowing()) {
            thirdStep.loadingDialog.dismiss();
        }
        // For example, "null" or "" shows the fallback, while " " is shown as it is.
        if (message != null && !"".equals(message) && !"null".equals(message)) {
            thirdStep.showToast(message);
        } else {
            thirdStep.showToast(thirdStep.getString(2131099650));
        }
    }
}
