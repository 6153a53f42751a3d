/*
 * Handles clicks on the left dialog button: it first dismisses the builder's dialog, then, when a
 * listener was supplied, reports index 0 with that same dialog.
 */
package com.evtanix.android.fundtrade.view;

import android.view.View;

final class FirstButtonListener implements View.OnClickListener {
    final DialogBuilder dialogBuilder;
    private final OnDialogButtonListener listener;

    FirstButtonListener(DialogBuilder dialogBuilder,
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
