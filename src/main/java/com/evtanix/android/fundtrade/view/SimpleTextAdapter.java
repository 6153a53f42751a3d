/*
 * Lists StatusFlagBean items in one shared row layout, where each item's flag picks whether its
 * text appears in the group-name view or the common view.
 */
package com.evtanix.android.fundtrade.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evtanix.android.fundtrade.R;
import com.evtanix.android.fundtrade.obj.StatusFlagBean;

import java.util.List;

public final class SimpleTextAdapter extends BaseAdapter {

    private List items;
    private Context context;

    public SimpleTextAdapter(Context context, List items) {
        this.items = items;
        this.context = context;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused without a holder, so both views are looked up again on every
        // call.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.fund_common_item, null);
        }
        TextView basic = (TextView) convertView.findViewById(R.id.text_common);
        TextView group = (TextView) convertView
                .findViewById(R.id.text_groupname);
        StatusFlagBean item = (StatusFlagBean) items.get(position);
        // Both visibilities are set each time because a recycled row may last have shown the other
        // kind; for example, a flagged item shows only the group-name text.
        if (item.flag) {
            group.setText(item.text);
            group.setVisibility(View.VISIBLE);
            basic.setVisibility(View.GONE);
        } else {
            basic.setText(item.text);
            basic.setVisibility(View.VISIBLE);
            group.setVisibility(View.GONE);
        }
        return convertView;
    }

}
