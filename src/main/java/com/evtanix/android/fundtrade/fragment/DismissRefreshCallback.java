/*
 * Dialog listener that does not read the button index: it closes the dialog and then calls the
 * fragment's finishAndRefresh.
 */
package com.evtanix.android.fundtrade.fragment;

import android.app.Dialog;

import com.evtanix.android.fundtrade.view.OnDialogButtonListener;

final class DismissRefreshCallback implements OnDialogButtonListener {

    DismissRefreshCallback(final BuyThirdFragment fragment) {
        this.fragment = fragment;
    }
    final BuyThirdFragment fragment;
    @Override
    public void onButtonClick(final Dialog dialog, final int which) {
        dialog.dismiss();
        this.fragment.finishAndRefresh();
    }
}
