/*
 * Builds and shows a confirmation dialog when run. It resolves a title and two button labels from
 * fixed string resource ids through the given context. It puts the caller's view in the dialog
 * body and passes the button clicks to the given listener.
 */
package com.evtanix.android.fundtrade.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.evtanix.android.fundtrade.view.DialogBuilder;
import com.evtanix.android.fundtrade.view.OnDialogButtonListener;

/**
 * 确认对话框
 */
final class BaseFragmentConfirmDialogTask implements Runnable {
    final BaseFragment baseFragment;
    private final Context context;
    private final int titleResId;
    private final View view;
    private final int positiveResId;
    private final int negativeResId;
    private final OnDialogButtonListener listener;

    /**
     * The resource ids are fixed here, so each task shows the same title and button labels; only
     * the body view and the listener vary.
     */
    BaseFragmentConfirmDialogTask(BaseFragment baseFragment, Context context, View view, OnDialogButtonListener onDialogButtonListener) {
        this.baseFragment = baseFragment;
        this.context = context;
        titleResId = 2131099688;
        this.view = view;
        positiveResId = 2131099689;
        negativeResId = 2131099690;
        listener = onDialogButtonListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Resources resources = context.getResources();
        // The labels come from the passed context's resources, but the dialog is built on the
        // fragment's activity, which is read only when run executes.
        new DialogBuilder(baseFragment.getActivity()).setTitle(resources.getString(titleResId)).setCustomView(view).setButtons(resources.getString(positiveResId), resources.getString(negativeResId), listener).getDialog().show();
    }
}
