/*
 * Keeps the nine text views of one plan row; OrderListAdapter fills them once when it inflates the
 * row and reuses them through the view tag afterwards.
 */
package com.evtanix.android.fundtrade.view;

import android.widget.TextView;

public final class OrderItemHolder {
    final OrderListAdapter adapter;
    TextView nameView;
    TextView statusView;
    TextView counterView;
    TextView amountView;
    TextView volumeView;
    TextView accountView;
    TextView periodAmountView;
    TextView periodView;
    TextView timeView;

    public OrderItemHolder(OrderListAdapter adapter) {
        this.adapter = adapter;
    }

}
