package com.evtanix.android.fundtrade.view;

import android.view.View;
import android.widget.TextView;

/**
 * Caches one fund group row's views, including the triangle arrow view.
 */
public final class RecordGroupHolder {
    final RecordExpandableAdapter adapter;
    TextView monthView;
    TextView nameView;
    TextView codeView;
    TextView amountView;
    TextView extraView;
    View arrowView;

    public RecordGroupHolder(RecordExpandableAdapter adapter) {
        this.adapter = adapter;
    }
}
