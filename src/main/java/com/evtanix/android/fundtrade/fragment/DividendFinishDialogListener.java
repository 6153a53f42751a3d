/*
 * Dialog callback on the dividend screen that, for any button, dismisses the dialog and then
 * finishes the host activity of DividendFragment.
 */
package com.evtanix.android.fundtrade.fragment;

import android.app.Dialog;

import com.evtanix.android.fundtrade.view.OnDialogButtonListener;

/**
 * 分红页面对话框点击后关闭页面
 */
final class DividendFinishDialogListener implements OnDialogButtonListener {
    final DividendFragment fragment;

    DividendFinishDialogListener(DividendFragment dividendFragment) {
        this.fragment = dividendFragment;
    }

    @Override
    public final void onButtonClick(Dialog dialog, int whichButton) {
        dialog.dismiss();
        fragment.getActivity().finish();
    }
}
