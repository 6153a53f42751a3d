/*
 * Handles a tap on a suggestion: it takes the fund code from the tapped label, stores it on the
 * activity and opens the second buy step.
 */
package com.evtanix.android.fundtrade.fragment;

import android.view.View;
import android.widget.AdapterView;

final class SuggestionItemClickListener implements AdapterView.OnItemClickListener {

    SuggestionItemClickListener(final BuyFragment fragment) {
        this.fragment = fragment;
    }

    final BuyFragment fragment;
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view,
                            final int position, final long id) {
        // The position is used on filteredLabels, so that list must be the one the current adapter
        // shows.
        final String item = (String) this.fragment.filteredLabels.get(position);
        // The fund code is the part of the label before the first space
        final String code = item.substring(0, item.indexOf(" "));
        // For example, the label "ABC123 Some Fund" yields the code "ABC123"; the label must
        // contain a space.
        this.fragment.activity.fundCode = code;
        this.fragment.showBuySecond();
    }
}
