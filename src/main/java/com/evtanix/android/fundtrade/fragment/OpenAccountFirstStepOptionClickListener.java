package com.evtanix.android.fundtrade.fragment;

import android.view.View;

import com.evtanix.android.fundtrade.obj.BankInfo;

/**
 * 开户界面第一步选项点击 
 */
final class OpenAccountFirstStepOptionClickListener implements View.OnClickListener {
    final OpenAccountFirstStep firstStep;
    private final BankInfo fundAccount;

    OpenAccountFirstStepOptionClickListener(OpenAccountFirstStep firstStep, BankInfo fundAccount) {
        this.firstStep = firstStep;
        this.fundAccount = fundAccount;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Same flow as the select listener: store the bank on the activity, then update its name
        // and icon.
        firstStep.loginActivity.selectedBank = fundAccount;
        firstStep.bankView.setText(fundAccount.getBankName());
        OpenAccountFirstStep.setImageByName(fundAccount.getClassName(), firstStep.bankIconView);
        // dismissBankDialog runs last, after the new selection is visible.
        OpenAccountFirstStep.dismissBankDialog(firstStep);
    }
}
