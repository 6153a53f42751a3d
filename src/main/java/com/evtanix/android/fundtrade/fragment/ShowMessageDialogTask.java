/*
 * Runnable that captures a context, a title, a button text and a listener when it is constructed.
 * Each run builds and shows a one-button DialogBuilder dialog from those values, so the dialog can
 * be posted and shown later on the given context.
 */
package com.evtanix.android.fundtrade.fragment;

import android.content.Context;

import com.evtanix.android.fundtrade.view.DialogBuilder;
import com.evtanix.android.fundtrade.view.OnDialogButtonListener;

/**
 * Shows a dialog with only a title and one button, built on the passed context rather than the
 * fragment's activity.
 */
final class ShowMessageDialogTask implements Runnable {

    ShowMessageDialogTask(final BaseFragment fragment, final Context context,
                          final String title, final String buttonText,
                          final OnDialogButtonListener callback) {
        this.fragment = fragment;
        this.context = context;
        this.title = title;
        this.buttonText = buttonText;
        this.listener = callback;
    }

    final BaseFragment fragment;
    private final Context context;
    private final String title;
    private final String buttonText;
    private final OnDialogButtonListener listener;

    @Override
    public void run() {
        // Each run builds a new dialog, so running the same task twice shows two dialogs.
        new DialogBuilder(this.context).setTitle(this.title)
                .setButton(this.buttonText, this.listener)
                .getDialog().show();
    }
}
