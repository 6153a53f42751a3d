/*
 * Only button index 1 acts: it dismisses the dialog and passes the typed password with the record
 * to TradeReqFragment.submitRevoke. Any other index leaves the dialog open.
 */
package com.evtanix.android.fundtrade.fragment;

import android.app.Dialog;
import android.widget.EditText;

import com.evtanix.android.fundtrade.obj.TradeReq;
import com.evtanix.android.fundtrade.view.OnDialogButtonListener;

/**
 * Dialog listener that submits the password typed in the input to revoke this trade request.
 */
final class InputConfirmCallback implements OnDialogButtonListener {

    InputConfirmCallback(final TradeReqFragment fragment, final TradeReq fund, final EditText input) {
        this.fragment = fragment;
        this.fund = fund;
        this.input = input;
    }

    final TradeReqFragment fragment;
    private final TradeReq fund;
    private final EditText input;

    @Override
    public void onButtonClick(final Dialog dialog, final int which) {
        if (which == 1) {
            dialog.dismiss();
            // The text is read when the button is pressed, not when the listener is built, so the
            // latest input is sent.
            TradeReqFragment.submitRevoke(this.fragment, this.fund, this.input.getText().toString());
        }
    }
}
