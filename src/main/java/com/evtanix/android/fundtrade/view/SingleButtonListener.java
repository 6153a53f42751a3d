/*
 * Handles clicks on the only button set by setButton: it dismisses the builder's dialog before
 * calling the optional listener with index 0, the same index the left button reports.
 */
package com.evtanix.android.fundtrade.view;

import android.view.View;

final class SingleButtonListener implements View.OnClickListener {
    final DialogBuilder dialogBuilder;
    private final OnDialogButtonListener listener;

    SingleButtonListener(DialogBuilder dialogBuilder,
            OnDialogButtonListener listener) {
        this.dialogBuilder = dialogBuilder;
        this.listener = listener;
    }

    public final void onClick(View v) {
        dialogBuilder.dialog.dismiss();

        if (listener != null) {
            listener.onButtonClick(dialogBuilder.dialog, 0);
        }
    }
}
