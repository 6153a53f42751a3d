package com.evtanix.android.fundtrade.fragment;

import android.app.Dialog;

import com.evtanix.android.fundtrade.obj.TradeReq;
import com.evtanix.android.fundtrade.view.OnDialogButtonListener;

/**
 * Button 0 leaves the screen by popping the back stack; button 1 reopens the revoke password dialog
 * for the record. Other indices are ignored.
 */
final class BackOrRetryCallback implements OnDialogButtonListener {

    BackOrRetryCallback(final TradeReqFragment fragment, final TradeReq fund) {
        this.fragment = fragment;
        this.fund = fund;
    }

    final TradeReqFragment fragment;
    private final TradeReq fund;

    @Override
    public void onButtonClick(final Dialog dialog, final int which) {
        if (which == 0) {
            dialog.dismiss();
            this.fragment.getFragmentManager().popBackStack();
        } else if (which == 1) {
            dialog.dismiss();
            TradeReqFragment.showRevokeDialog(this.fragment, this.fund);
        }
    }
}
