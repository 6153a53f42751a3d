/*
 * Runnable that closes ConvertSecondFragment's loading dialog only when it exists and is showing,
 * then has the fragment release it; a null or hidden dialog is left alone.
 */
package com.evtanix.android.fundtrade.fragment;

/**
 * 关闭加载对话框
 */
final class ConvertDismissCheckRunnable implements Runnable {
    final ConvertSecondFragment fragment;

    ConvertDismissCheckRunnable(ConvertSecondFragment convertSecondFragment) {
        fragment = convertSecondFragment;
    }

    @Override
    public final void run() {
        if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
            fragment.loadingDialog.dismiss();
            fragment.releaseLoadingDialog();
        }
    }
}
