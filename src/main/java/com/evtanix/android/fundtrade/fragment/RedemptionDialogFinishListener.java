/*
 * Dialog button listener that finishes the redemption fragment's host activity for any button
 * index. It does not call dismiss on the dialog first.
 */
package com.evtanix.android.fundtrade.fragment;

import android.app.Dialog;

import com.evtanix.android.fundtrade.view.OnDialogButtonListener;

/**
 * 对话框按钮点击后结束页面
 */
final class RedemptionDialogFinishListener implements OnDialogButtonListener {
    final RedemptionFragment redemptionFragment;

    RedemptionDialogFinishListener(RedemptionFragment redemptionFragment) {
        this.redemptionFragment = redemptionFragment;
    }

    @Override // com.evtanix.android.fundtrade.view.OnDialogButtonListener
    public final void onButtonClick(Dialog dialog, int which) {
        redemptionFragment.getActivity().finish();
    }
}
