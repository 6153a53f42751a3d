/*
 * Confirm callback on the dividend screen: any button dismisses the dialog, calls
 * UpdateHelper.reset, then asks DividendFragment to open the account screen through openMyAccount.
 */
package com.evtanix.android.fundtrade.fragment;

import android.app.Dialog;

import com.evtanix.android.fundtrade.update.UpdateHelper;
import com.evtanix.android.fundtrade.view.OnDialogButtonListener;

/**
 * 分红对话框按钮回调
 */
final class DividendConfirmDialogListener implements OnDialogButtonListener {
    final DividendFragment fragment;

    DividendConfirmDialogListener(DividendFragment dividendFragment) {
        this.fragment = dividendFragment;
    }

    @Override
    public final void onButtonClick(Dialog dialog, int whichButton) {
        dialog.dismiss();
        UpdateHelper.reset();
        fragment.openMyAccount();
    }
}
