/*
 * Filters the fund label suggestions as the search text changes. The current text is kept in the
 * fragment's searchText. When it is non-empty and labels are loaded, a filtered list is built and
 * shown through a new SuggestionAdapter, and SuggestionItemClickListener later reads that list by
 * position.
 */
package com.evtanix.android.fundtrade.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.evtanix.android.fundtrade.util.LogUtil;

final class SearchTextWatcher implements TextWatcher {

    SearchTextWatcher(final BuyFragment fragment) {
        this.fragment = fragment;
    }

    final BuyFragment fragment;

    @Override
    public void afterTextChanged(final Editable s) {
        // Reads the field itself rather than s, storing the current text in searchText.
        this.fragment.searchText = this.fragment.searchInput.getText().toString();
        LogUtil.write();
        // For empty text, only the clear button is hidden; the list adapter and filteredLabels
        // keep their last filtered contents.
        if (null != this.fragment.searchText && this.fragment.searchText.length() > 0) {
            this.fragment.clearButton.setVisibility(View.VISIBLE);
            // With no labels loaded, the clear button still appears but no filtering happens.
            if (null != this.fragment.labels) {
                if (null != this.fragment.filteredLabels) {
                    // The earlier filtered list is emptied and dropped before a new one is built,
                    // so the adapter shown before now holds an empty list until the new adapter
                    // replaces it.
                    this.fragment.filteredLabels.clear();
                    this.fragment.filteredLabels = null;
                }
                this.fragment.filteredLabels = this.fragment.filterLabels(this.fragment.labels, this.fragment.searchText);
                final SuggestionAdapter adapter = new SuggestionAdapter(this.fragment, this.fragment.filteredLabels);
                this.fragment.fundList.setAdapter(adapter);
            }
        } else {
            this.fragment.clearButton.setVisibility(View.GONE);
        }
    }

    /**
     * Only afterTextChanged reacts; this hook and onTextChanged are empty.
     */
    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before,
                              final int count) {
    }
}
