/*
 * On a click, stores the bank bound to this listener as the login activity's selected bank. It
 * then shows that bank's name and the icon found from its class name, and closes the bank dialog.
 */
package com.evtanix.android.fundtrade.fragment;

import android.view.View;

import com.evtanix.android.fundtrade.obj.BankInfo;

/**
 * 开户银行选择
 */
final class OpenAccountFirstStepSelectListener implements View.OnClickListener {
    final OpenAccountFirstStep firstStep;
    private final BankInfo bankInfo;

    OpenAccountFirstStepSelectListener(OpenAccountFirstStep firstStep, BankInfo bankInfo) {
        this.firstStep = firstStep;
        this.bankInfo = bankInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The selection lives on the activity, so the fragment's views are updated separately in
        // the next two steps.
        firstStep.loginActivity.selectedBank = bankInfo;
        firstStep.bankView.setText(bankInfo.getBankName());
        OpenAccountFirstStep.setImageByName(bankInfo.getClassName(), firstStep.bankIconView);
        // dismissBankDialog runs only after the selection and its display are both updated.
        OpenAccountFirstStep.dismissBankDialog(firstStep);
    }
}
