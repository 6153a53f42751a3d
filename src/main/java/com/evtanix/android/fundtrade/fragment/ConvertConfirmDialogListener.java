/*
 * Confirm callback for a conversion dialog: for any button it dismisses the dialog, calls
 * UpdateHelper.reset, and then has ConvertSecondFragment finish the conversion flow through
 * finishAfterConvert.
 */
package com.evtanix.android.fundtrade.fragment;

import android.app.Dialog;

import com.evtanix.android.fundtrade.update.UpdateHelper;

/**
 * 基金转换对话框按钮监听
 * {@link com.evtanix.android.fundtrade.view.OnDialogButtonListener}
 */
final class ConvertConfirmDialogListener implements com.evtanix.android.fundtrade.view.OnDialogButtonListener {
    final ConvertSecondFragment fragment;

    ConvertConfirmDialogListener(ConvertSecondFragment convertSecondFragment) {
        fragment = convertSecondFragment;
    }

    @Override
    public final void onButtonClick(Dialog dialog, int which) {
        dialog.dismiss();
        UpdateHelper.reset();
        fragment.finishAfterConvert();
    }
}
