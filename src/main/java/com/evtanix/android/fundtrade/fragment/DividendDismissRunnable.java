/*
 * Runnable that closes DividendFragment's progressDialog when it is non-null and showing, then
 * calls onProgressDismissed so the fragment can drop it.
 */
package com.evtanix.android.fundtrade.fragment;

/**
 * 关闭分红页面进度对话框
 */
final class DividendDismissRunnable implements Runnable {
    final DividendFragment fragment;

    DividendDismissRunnable(DividendFragment dividendFragment) {
        this.fragment = dividendFragment;
    }

    @Override
    public final void run() {
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
            fragment.onProgressDismissed();
        }
    }
}
