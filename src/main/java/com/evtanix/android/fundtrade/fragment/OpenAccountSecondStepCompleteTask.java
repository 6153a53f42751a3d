/*
 * Finishes the second step. It closes the loading dialog if it is showing, then replaces the
 * content container with a new OpenAccountThirdStep and adds that transaction to the back stack.
 */
package com.evtanix.android.fundtrade.fragment;

import android.support.v4.app.FragmentTransaction;

/**
 * 开户第二步完成
 */
final class OpenAccountSecondStepCompleteTask implements Runnable {
    final OpenAccountSecondStep secondStep;

    OpenAccountSecondStepCompleteTask(OpenAccountSecondStep secondStep) {
        this.secondStep = secondStep;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (secondStep.loadingDialog != null && secondStep.loadingDialog.isShowing()) {
            secondStep.loadingDialog.dismiss();
        }
        // A detached fragment skips the navigation.
        if (secondStep.isAdded()) {
            FragmentTransaction transaction = secondStep.getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(2131230833, new OpenAccountThirdStep());
            // The back stack entry is named "second", so Back from the third step returns to this
            // one.
            transaction.addToBackStack("second");
            transaction.commit();
        }
    }
}
