/*
 * TimerTask that runs on the Timer's thread and only posts an OpenAccountThirdStepTimeoutTask to
 * the login activity's handler, where the dialog and fragment work happens.
 */
package com.evtanix.android.fundtrade.fragment;

import com.evtanix.android.fundtrade.activity.FundTradeLoginActivity;

import java.util.TimerTask;

/**
 * 第三步计时任务
 */
final class OpenAccountThirdStepTimerTask extends TimerTask {
    final OpenAccountThirdStep thirdStep;

    OpenAccountThirdStepTimerTask(OpenAccountThirdStep thirdStep) {
        this.thirdStep = thirdStep;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        ((FundTradeLoginActivity) thirdStep.getActivity()).getHandler().post(new OpenAccountThirdStepTimeoutTask(this));
    }
}
