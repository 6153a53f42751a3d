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

/**
 * Lists StatusFlagBean items, each shown either as a group header or as a plain row.
 */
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

    public Object getItem(int arg0) {
        return items.get(arg0);
    }

    public long getItemId(int arg0) {
        return arg0;
    }

    /**
     * Every item must be a StatusFlagBean, or the cast throws.
     */
    public View getView(int arg0, View convertView, ViewGroup arg2) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.fund_common_item, null);
        }
        TextView basic = (TextView) convertView.findViewById(R.id.text_common);
        TextView group = (TextView) convertView
                .findViewById(R.id.text_groupname);
        StatusFlagBean flag = (StatusFlagBean) items.get(arg0);
        // Both views are set every time, because a recycled row may have shown the other kind.
        if (flag.flag) {
            group.setText(flag.text);
            group.setVisibility(View.VISIBLE);
            basic.setVisibility(View.GONE);
        } else {
            basic.setText(flag.text);
            basic.setVisibility(View.VISIBLE);
            group.setVisibility(View.GONE);
        }
        return convertView;
    }

}
