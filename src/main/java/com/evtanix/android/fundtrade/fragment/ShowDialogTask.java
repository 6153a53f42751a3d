/*
 * Builds a one-button dialog with DialogBuilder on the fragment's activity and shows it. The title
 * is passed as the header, the message as the dialog title, and the button text with its listener
 * as the single button. The activity is fetched only when run is called, not when the task is
 * built.
 */
package com.evtanix.android.fundtrade.fragment;

import com.evtanix.android.fundtrade.view.DialogBuilder;
import com.evtanix.android.fundtrade.view.OnDialogButtonListener;

final class ShowDialogTask implements Runnable {

    ShowDialogTask(final BaseFragment fragment, final String title, final String message,
                   final String button, final OnDialogButtonListener callback) {
        this.fragment = fragment;
        this.title = title;
        this.message = message;
        this.buttonText = button;
        this.listener = callback;
    }

    final BaseFragment fragment;
    private final String title;
    private final String message;
    private final String buttonText;
    private final OnDialogButtonListener listener;

    @Override
    public void run() {
        final DialogBuilder builder = new DialogBuilder(this.fragment.getActivity());
        builder.setHeader(this.title).setTitle(this.message)
                .setButton(this.buttonText, this.listener);
        builder.getDialog().show();
    }
}
