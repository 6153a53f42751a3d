/*
 * Caches the eight text views of one fund row, so getChildView looks them up only when it inflates
 * the row.
 */
package com.evtanix.android.fundtrade.view;

import android.widget.TextView;

final class FundChildHolder {
    final FundExpandableAdapter adapter;
    TextView nameText;
    TextView codeText;
    TextView priceText;
    TextView dateText;
    TextView profitText;
    TextView costText;
    TextView valueText;
    TextView rateText;

    FundChildHolder(FundExpandableAdapter adapter) {
        this.adapter = adapter;
    }

}
