/*
 * On a network error in the third step, closes a showing loading dialog. It then shows a fixed
 * error string as a toast only while the fragment is added, since getString needs an attached
 * fragment.
 */
package com.evtanix.android.fundtrade.fragment;

/**
 * 第三步网络错误处理
 */
final class OpenAccountThirdStepNetErrorTask implements Runnable {
    final OpenAccountThirdStep thirdStep;

    OpenAccountThirdStepNetErrorTask(OpenAccountThirdStep thirdStep) {
        this.thirdStep = thirdStep;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (thirdStep.loadingDialog != null && thirdStep.loadingDialog.isShowing()) {
            thirdStep.loadingDialog.dismiss();
        }
        if (thirdStep.isAdded()) {
            thirdStep.showToast(thirdStep.getString(2131099650));
        }
    }
}
