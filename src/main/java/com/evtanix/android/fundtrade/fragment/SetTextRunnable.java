package com.evtanix.android.fundtrade.fragment;

/**
 * Sets the same text as the visible hint and as the stored discount.
 */
final class SetTextRunnable implements Runnable {

    SetTextRunnable(final BuySecondFragment fragment, final String text) {
        this.fragment = fragment;
        this.text = text;
    }

    final BuySecondFragment fragment;
    private final String text;

    @Override
    public void run() {
        this.fragment.hintView.setText(this.text);
        this.fragment.buyActivity.buyInfo.setDisCount(this.text);
    }
}
