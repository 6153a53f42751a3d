/*
 * Dialog button listener that, for any button index, asks the fragment to show its revoke dialog
 * for the selected record. It does not dismiss this dialog itself.
 */
package com.evtanix.android.fundtrade.fragment;

import android.app.Dialog;

import com.evtanix.android.fundtrade.view.OnDialogButtonListener;

/**
 * 对话框按钮监听，处理选中的记录
 */
final class TradeReqRetryListener implements OnDialogButtonListener {
    final TradeReqFragment tradeReqFragment;

    TradeReqRetryListener(TradeReqFragment tradeReqFragment) {
        this.tradeReqFragment = tradeReqFragment;
    }

    @Override // com.evtanix.android.fundtrade.view.OnDialogButtonListener
    public final void onButtonClick(Dialog dialog, int which) {
        // selectedRecord is read at click time, not when the listener is created.
        TradeReqFragment.showRevokeDialog(tradeReqFragment, tradeReqFragment.selectedRecord);
    }
}
