/*
 * Routes the two buttons of a conversion dialog on ConvertSecondFragment: index 0 closes the
 * dialog and finishes the conversion flow, and index 1 closes it and pops the fragment back stack.
 */
package com.evtanix.android.fundtrade.fragment;

import android.app.Dialog;

/**
 * 基金转换对话框按钮监听：第一个按钮重新开始，第二个按钮返回上一页
 * {@link com.evtanix.android.fundtrade.view.OnDialogButtonListener}
 */
final class ConvertChoiceDialogListener implements com.evtanix.android.fundtrade.view.OnDialogButtonListener {
    final ConvertSecondFragment fragment;

    ConvertChoiceDialogListener(ConvertSecondFragment convertSecondFragment) {
        fragment = convertSecondFragment;
    }

    @Override
    public final void onButtonClick(Dialog dialog, int which) {
        // Any other index does nothing and leaves the dialog open.
        if (which == 0) {
            dialog.dismiss();
            fragment.finishAfterConvert();
        } else if (which == 1) {
            dialog.dismiss();
            fragment.getFragmentManager().popBackStack();
        }
    }
}
