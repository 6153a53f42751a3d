/*
 * Dialog listener that ignores which button was pressed: it closes the dialog, calls
 * UpdateHelper.reset() and then reloads the records through the fragment's queryRecords.
 */
package com.evtanix.android.fundtrade.fragment;

import android.app.Dialog;

import com.evtanix.android.fundtrade.update.UpdateHelper;
import com.evtanix.android.fundtrade.view.OnDialogButtonListener;

final class ConfirmCallback implements OnDialogButtonListener {

    ConfirmCallback(final TradeReqFragment fragment) {
        this.fragment = fragment;
    }

    final TradeReqFragment fragment;

    @Override
    public void onButtonClick(final Dialog dialog, final int which) {
        dialog.dismiss();
        UpdateHelper.reset();
        this.fragment.queryRecords();
    }
}
