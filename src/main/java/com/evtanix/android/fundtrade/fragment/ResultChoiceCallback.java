/*
 * Dialog listener for the buy result. Button 0 dismisses the dialog and calls finishAndRefresh,
 * and button 1 dismisses it and pops the back stack. Any other index does nothing and leaves the
 * dialog open.
 */
package com.evtanix.android.fundtrade.fragment;

import android.app.Dialog;

import com.evtanix.android.fundtrade.view.OnDialogButtonListener;

final class ResultChoiceCallback implements OnDialogButtonListener {

    ResultChoiceCallback(final BuyThirdFragment fragment) {
        this.fragment = fragment;
    }

    final BuyThirdFragment fragment;

    @Override
    public void onButtonClick(final Dialog dialog, final int which) {
        if (which == 0) {
            dialog.dismiss();
            this.fragment.finishAndRefresh();
        } else if (which == 1) {
            dialog.dismiss();
            this.fragment.getFragmentManager().popBackStack();
        }
    }
}
