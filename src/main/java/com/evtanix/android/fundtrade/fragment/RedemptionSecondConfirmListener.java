/*
 * Button listener for the second redemption screen's confirm dialog. Any button dismisses the
 * dialog, resets UpdateHelper and finishes the fragment with a refresh.
 */
package com.evtanix.android.fundtrade.fragment;

import android.app.Dialog;

import com.evtanix.android.fundtrade.update.UpdateHelper;
import com.evtanix.android.fundtrade.view.OnDialogButtonListener;

/**
 * 第二步确认监听
 */
final class RedemptionSecondConfirmListener implements OnDialogButtonListener {
    final RedemptionSecondFragment redemptionSecondFragment;

    RedemptionSecondConfirmListener(RedemptionSecondFragment redemptionSecondFragment) {
        this.redemptionSecondFragment = redemptionSecondFragment;
    }

    @Override // com.evtanix.android.fundtrade.view.OnDialogButtonListener
    public final void onButtonClick(Dialog dialog, int which) {
        // The which index is ignored, so every button of this dialog has the same effect.
        dialog.dismiss();
        // UpdateHelper is reset before finishWithRefresh continues on the fragment.
        UpdateHelper.reset();
        RedemptionSecondFragment.finishWithRefresh(redemptionSecondFragment);
    }
}
