package com.evtanix.android.fundtrade.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * 基金选择监听
 */
final class FundSelectListener implements AdapterView.OnItemSelectedListener {
    final InitFundSpinnerRunnable parent;

    FundSelectListener(InitFundSpinnerRunnable runnable) {
        this.parent = runnable;
    }

    @Override
    public final void onItemSelected(AdapterView adapterview, View convertview, int position, long id) {
        // names and items must be parallel lists indexed by spinner position.
        this.parent.fragment.fundHolder.fundInfo.setSelectedName((String) this.parent.fragment.names.get(position));
        this.parent.fragment.fundHolder.fundInfo.setSelectedAmount(((com.evtanix.android.fundtrade.obj.OrderBean) this.parent.fragment.items.get(position)).getOrderAmount());
        this.parent.fragment.fundHolder.fundInfo.setSelectedStatus(((com.evtanix.android.fundtrade.obj.OrderBean) this.parent.fragment.items.get(position)).getOrderStatus());
        String statusCode = ((com.evtanix.android.fundtrade.obj.OrderBean) this.parent.fragment.items.get(position)).getOrderStatus();
        String status;
        // Status codes are compared as strings, so "1" and "01" get different labels. Any other
        // code is shown as received.
        if(statusCode.equals("0")) {
            status = this.parent.fragment.getString(2131099727);
        } else if(statusCode.equals("1")) {
            status = this.parent.fragment.getString(2131099728);
        } else if(statusCode.equals("01")) {
            status = this.parent.fragment.getString(2131099729);
        } else {
            status = statusCode;
        }

        // The mapped label, or the raw code, is shown in valueView.
        this.parent.fragment.valueView.setText(status);
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
