/*
 * Button listener for a dialog on the second redemption fragment; it dismisses the dialog before
 * acting on the choice. Indexes other than 0 and 1 leave the dialog open and do nothing.
 */
package com.evtanix.android.fundtrade.fragment;

import android.app.Dialog;

import com.evtanix.android.fundtrade.view.OnDialogButtonListener;

/**
 * 第二步选择监听
 */
final class RedemptionSecondChoiceListener implements OnDialogButtonListener {
    final RedemptionSecondFragment redemptionSecondFragment;

    RedemptionSecondChoiceListener(RedemptionSecondFragment redemptionSecondFragment) {
        this.redemptionSecondFragment = redemptionSecondFragment;
    }

    @Override // com.evtanix.android.fundtrade.view.OnDialogButtonListener
    public final void onButtonClick(Dialog dialog, int which) {
        // 0 continues via finishWithRefresh. 1 returns to the previous screen.
        if (which == 0) {
            dialog.dismiss();
            RedemptionSecondFragment.finishWithRefresh(redemptionSecondFragment);
        } else if (which == 1) {
            dialog.dismiss();
            // popBackStack is asynchronous, so the pop happens after this click handler returns.
            redemptionSecondFragment.getFragmentManager().popBackStack();
        }
    }
}
