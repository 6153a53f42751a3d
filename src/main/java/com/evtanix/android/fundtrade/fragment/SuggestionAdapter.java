/*
 * List adapter that shows each entry of the given list as text in the simple_suggestion layout.
 * The ID of each row is its position.
 */
package com.evtanix.android.fundtrade.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evtanix.android.fundtrade.R;

import java.util.List;

final class SuggestionAdapter extends BaseAdapter {

    public SuggestionAdapter(final BuyFragment fragment, final List list) {
        super();
        this.fragment = fragment;
        this.items = list;
    }

    final BuyFragment fragment;
    private List items = null;

    @Override
    public int getCount() {
        // The count and items come straight from the list passed in, so it must not be null.
        return this.items.size();
    }

    @Override
    public Object getItem(final int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // convertView is not reused, so a new row view is inflated for each call.
        final View view = LayoutInflater.from(this.fragment.getActivity()).
                inflate(R.layout.simple_suggestion, null);
        final TextView title = (TextView) view.findViewById(R.id.title);
        // Each item is cast to CharSequence, so the list must hold strings or other character
        // sequences.
        title.setText((CharSequence) this.items.get(position));
        return view;
    }

}
