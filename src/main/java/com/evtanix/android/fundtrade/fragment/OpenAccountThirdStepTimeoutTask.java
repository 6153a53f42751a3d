/*
 * Posted to the activity's handler by OpenAccountThirdStepTimerTask when the timer fires. It
 * closes the loading dialog if it is showing, then switches to the login fragment.
 */
package com.evtanix.android.fundtrade.fragment;

/**
 * 第三步超时处理 
 */
final class OpenAccountThirdStepTimeoutTask implements Runnable {
    final OpenAccountThirdStepTimerTask timerTask;

    OpenAccountThirdStepTimeoutTask(OpenAccountThirdStepTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The third step is reached through the timer task's thirdStep field.
        if (timerTask.thirdStep.loadingDialog != null && timerTask.thirdStep.loadingDialog.isShowing()) {
            timerTask.thirdStep.loadingDialog.dismiss();
        }
        // showLoginFragment always runs, whether or not a dialog was open.
        timerTask.thirdStep.showLoginFragment();
    }
}
