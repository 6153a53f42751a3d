/*
 * Dialog button listener that dismisses the dialog whichever button is pressed; the which argument
 * is not checked.
 */
package com.evtanix.android.fundtrade.fragment;

import android.content.DialogInterface;

/**
 * 产品介绍对话框关闭监听
 */
final class ProductIntroduceDialogDismissListener implements DialogInterface.OnClickListener {
    final ProductIntroduceFragment productIntroduceFragment;

    ProductIntroduceDialogDismissListener(ProductIntroduceFragment productIntroduceFragment) {
        this.productIntroduceFragment = productIntroduceFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
