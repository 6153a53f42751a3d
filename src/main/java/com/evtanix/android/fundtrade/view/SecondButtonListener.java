/*
 * Handles clicks on the right dialog button: it dismisses the builder's dialog and then, if a
 * listener exists, reports index 1 with that dialog.
 */
package com.evtanix.android.fundtrade.view;

import android.view.View;

final class SecondButtonListener implements View.OnClickListener {
	final DialogBuilder dialogBuilder;
	private final OnDialogButtonListener listener;
	
	SecondButtonListener (DialogBuilder dialogBuilder,OnDialogButtonListener listener) {
		this.dialogBuilder = dialogBuilder;
		this.listener = listener;
	}
	public final void onClick(View v) {
		dialogBuilder.dialog.dismiss();
		if(listener!=null) {
			listener.onButtonClick(dialogBuilder.dialog, 1);
		}
	}
}
