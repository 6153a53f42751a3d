package com.evtanix.android.fundtrade.view;

import android.widget.TextView;

/**
 * Caches one order row's text views, kept in the row tag between getView calls.
 */
public final class OrderItemHolder {
    final OrderListAdapter adapter;
    TextView dateView;
    TextView statusView;
    TextView titleView;
    TextView amountView;
    TextView volumeView;
    TextView accountView;
    TextView feeView;
    TextView remarkView;
    TextView timeView;

    public OrderItemHolder(OrderListAdapter adapter) {
        this.adapter = adapter;
    }

}
