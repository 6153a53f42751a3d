package com.evtanix.android.fundtrade.fragment;

final class DismissDialogRunnable implements Runnable {

    DismissDialogRunnable(final BuyThirdFragment fragment) {
        this.fragment = fragment;
    }
    final BuyThirdFragment fragment;

    @Override
    public void run() {
        // Does nothing if the progress dialog is missing or already closed; otherwise closes it and
        // drops the reference.
        if (null != this.fragment.progressDialog && this.fragment.progressDialog.isShowing()) {
            this.fragment.progressDialog.dismiss();
            this.fragment.clearProgressDialog();
        }
    }
}
