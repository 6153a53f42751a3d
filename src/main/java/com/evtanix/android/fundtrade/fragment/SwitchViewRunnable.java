/*
 * Hides the expandable trade request list and shows the empty view in its place; it only switches
 * in that direction.
 */
package com.evtanix.android.fundtrade.fragment;

import android.view.View;

final class SwitchViewRunnable implements Runnable {

    SwitchViewRunnable(final TradeReqFragment fragment) {
        this.fragment = fragment;
    }

    final TradeReqFragment fragment;

    @Override
    public void run() {
        this.fragment.expandableList.setVisibility(View.GONE);
        this.fragment.emptyView.setVisibility(View.VISIBLE);
    }
}
