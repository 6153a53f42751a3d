package com.evtanix.android.fundtrade.fragment;

import android.content.DialogInterface;

/**
 * 关于界面对话框按钮点击回调
 */
final class AboutDialogClickListener implements DialogInterface.OnClickListener {
    private final String message;
    final AboutFragment fragment;

    AboutDialogClickListener(AboutFragment aboutFragment, String message) {
        this.message = message;
        this.fragment = aboutFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Hands the stored message to AboutFragment first, then closes the dialog.
        AboutFragment.dialNumber(fragment, message);
        dialogInterface.dismiss();
    }
}
