/*
 * Dialog button callback that passes a number, fixed when the listener is built, to
 * AboutFragment.dialNumber. The button index is ignored, so every button of the dialog behaves the
 * same.
 */
package com.evtanix.android.fundtrade.fragment;

import android.content.DialogInterface;

/**
 * 关于界面对话框按钮点击回调
 */
final class AboutDialogClickListener implements DialogInterface.OnClickListener {
    private final String number;
    final AboutFragment fragment;

    AboutDialogClickListener(AboutFragment aboutFragment, String number) {
        this.number = number;
        this.fragment = aboutFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Hands the stored number to AboutFragment first, then closes the dialog.
        fragment.dialNumber(number);
        dialogInterface.dismiss();
    }
}
