/*
 * Dialog listener that ignores the button index: it dismisses the dialog, calls
 * UpdateHelper.reset() and then the fragment's finishAndRefresh, in that order.
 */
package com.evtanix.android.fundtrade.fragment;

import android.app.Dialog;

import com.evtanix.android.fundtrade.update.UpdateHelper;
import com.evtanix.android.fundtrade.view.OnDialogButtonListener;

final class ResultConfirmCallback implements OnDialogButtonListener {

    ResultConfirmCallback(final BuyThirdFragment fragment) {
        this.fragment = fragment;
    }

    final BuyThirdFragment fragment;

    @Override
    public void onButtonClick(final Dialog dialog, final int which) {
        dialog.dismiss();
        UpdateHelper.reset();
        this.fragment.finishAndRefresh();
    }

}
