/*
 * Records the clicked bank on the login activity and shows its name and icon in the first step,
 * then closes the bank dialog. Each listener instance is bound to one BankInfo given at
 * construction.
 */
package com.evtanix.android.fundtrade.fragment;

import android.view.View;

import com.evtanix.android.fundtrade.obj.BankInfo;

/**
 * 开户界面第一步选项点击 
 */
final class OpenAccountFirstStepOptionClickListener implements View.OnClickListener {
    final OpenAccountFirstStep firstStep;
    private final BankInfo bankInfo;

    OpenAccountFirstStepOptionClickListener(OpenAccountFirstStep firstStep, BankInfo bankInfo) {
        this.firstStep = firstStep;
        this.bankInfo = bankInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The choice is stored on the hosting activity rather than on this fragment.
        firstStep.loginActivity.selectedBank = bankInfo;
        firstStep.bankView.setText(bankInfo.getBankName());
        // The icon is looked up from the bank's class name, not from its display name.
        OpenAccountFirstStep.setImageByName(bankInfo.getClassName(), firstStep.bankIconView);
        // dismissBankDialog runs last, after the new selection is visible.
        OpenAccountFirstStep.dismissBankDialog(firstStep);
    }
}
