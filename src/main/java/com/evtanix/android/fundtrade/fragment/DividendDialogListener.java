/*
 * Handles a two-button dialog for a DividendFragment. Index 0 dismisses the dialog and asks the
 * fragment to open the account screen, and index 1 dismisses it and pops the fragment back stack.
 */
package com.evtanix.android.fundtrade.fragment;

import android.app.Dialog;

import com.evtanix.android.fundtrade.view.OnDialogButtonListener;

/**
 * 分红确认对话框监听
 */
final class DividendDialogListener implements OnDialogButtonListener {
    final DividendFragment dividendFragment;

    DividendDialogListener(DividendFragment fragment) {
        dividendFragment = fragment;
    }

    @Override // com.evtanix.android.fundtrade.view.OnDialogButtonListener
    public final void onButtonClick(Dialog dialog, int index) {
        // Any other index does nothing, and the dialog stays open.
        if (index == 0) {
            dialog.dismiss();
            // The dialog is dismissed before openMyAccount runs on the fragment.
            dividendFragment.openMyAccount();
        } else if (index == 1) {
            dialog.dismiss();
            dividendFragment.getFragmentManager().popBackStack();
        }
    }
}
