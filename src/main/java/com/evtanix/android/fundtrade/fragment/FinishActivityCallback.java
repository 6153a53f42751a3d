/*
 * Dialog listener that finishes the convert fragment's host activity for any button index, without
 * calling dismiss on the dialog first.
 */
package com.evtanix.android.fundtrade.fragment;

import android.app.Dialog;

import com.evtanix.android.fundtrade.view.OnDialogButtonListener;

final class FinishActivityCallback implements OnDialogButtonListener {

    FinishActivityCallback(final ConvertFragment fragment) {
        this.fragment = fragment;
    }

    final ConvertFragment fragment;

    @Override
    public void onButtonClick(final Dialog dialog, final int which) {
        this.fragment.getActivity().finish();
    }

}
