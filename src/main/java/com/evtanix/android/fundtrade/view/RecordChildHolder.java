/*
 * Holds the seven text views of one trade record row; RecordExpandableAdapter fills them once at
 * inflation and refills their contents according to the record type.
 */
package com.evtanix.android.fundtrade.view;

import android.widget.TextView;

public final class RecordChildHolder {
    final RecordExpandableAdapter adapter;
    TextView nameView;
    TextView codeView;
    TextView dateView;
    TextView priceView;
    TextView amountView;
    TextView statusView;
    TextView remarkView;

    public RecordChildHolder(RecordExpandableAdapter adapter) {
        this.adapter = adapter;
    }
}
