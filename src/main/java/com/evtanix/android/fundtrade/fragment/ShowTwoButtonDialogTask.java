/*
 * Builds a two-button dialog with DialogBuilder on the fragment's activity and shows it at once.
 * The title goes in as the header and the message as the dialog title. Both button labels share
 * one listener, which tells the buttons apart by the index it gets; callbacks such as
 * ResultChoiceCallback branch on 0 and 1.
 */
package com.evtanix.android.fundtrade.fragment;

import com.evtanix.android.fundtrade.view.DialogBuilder;
import com.evtanix.android.fundtrade.view.OnDialogButtonListener;

final class ShowTwoButtonDialogTask implements Runnable {

    ShowTwoButtonDialogTask(final BaseFragment fragment, final String title,
                            final String message, final String first, final String second,
                            final OnDialogButtonListener callback) {
        this.fragment = fragment;
        this.title = title;
        this.message = message;
        this.firstButton = first;
        this.secondButton = second;
        this.listener = callback;
    }

    final BaseFragment fragment;
    private final String title;
    private final String message;
    private final String firstButton;
    private final String secondButton;
    private final OnDialogButtonListener listener;

    @Override
    public void run() {
        new DialogBuilder(this.fragment.getActivity()).
                setHeader(this.title).setTitle(this.message)
                .setButtons(this.firstButton, this.secondButton, this.listener)
                .getDialog().show();
    }
}
