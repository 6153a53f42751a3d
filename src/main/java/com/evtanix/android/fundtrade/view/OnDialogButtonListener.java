package com.evtanix.android.fundtrade.view;

import android.app.Dialog;

/**
 * Called only after the button has already dismissed the dialog.
 */
public interface OnDialogButtonListener {
    /**
     * @param dialog the dialog on which a button was pressed
     * @param which 0 for the left or single button, 1 for the right button
     */
    void onButtonClick(Dialog dialog, int which);
}
