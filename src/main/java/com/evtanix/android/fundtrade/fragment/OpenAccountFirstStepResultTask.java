/*
 * Handles the first step's server reply when run. It closes the wait dialog, then on response code
 * "0000" swaps in the send-email success fragment. On any other code it shows a failure toast.
 */
package com.evtanix.android.fundtrade.fragment;

import android.support.v4.app.FragmentTransaction;

/**
 * 开户界面第一步结果处理
 */
final class OpenAccountFirstStepResultTask implements Runnable {
    final OpenAccountFirstStep firstStep;
    private final String respCode;

    OpenAccountFirstStepResultTask(OpenAccountFirstStep firstStep, String respCode) {
        this.firstStep = firstStep;
        this.respCode = respCode;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (firstStep.waitDialog != null) {
            firstStep.waitDialog.dismiss();
        }
        // respCode must not be null, because equals is called on it.
        if (respCode.equals("0000")) {
            if (firstStep.isAdded()) {
                FragmentTransaction transaction = firstStep.getActivity().getSupportFragmentManager().beginTransaction();
                // The success fragment goes into container 2131230833, and the transaction joins
                // the back stack as "first", so Back returns to this step.
                transaction.replace(2131230833, new OpenAccountSendEmailSucess());
                transaction.addToBackStack("first");
                transaction.commit();
                return;
            }
            return;
        }
        // Any other code shows the failure toast, while the fragment is still added.
        if (firstStep.isAdded()) {
            firstStep.showToast(firstStep.getString(2131099650));
        }
    }
}
