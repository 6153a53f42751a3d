package com.evtanix.android.fundtrade.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.evtanix.android.fundtrade.obj.OrderBean;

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
        // toFundNames and toFunds must be parallel lists indexed by spinner position.
        this.parent.fragment.activity.selectedFund.setFundNameOfTargetFund((String) this.parent.fragment.toFundNames.get(position));
        this.parent.fragment.activity.selectedFund.setCodeOfTargetFund(((OrderBean) this.parent.fragment.toFunds.get(position)).getFundCodeOfTargetFund());
        this.parent.fragment.activity.selectedFund.setShareTypeOfTargetFund(((OrderBean) this.parent.fragment.toFunds.get(position)).getShareTypeOfTargetFund());
        String shareType = ((OrderBean) this.parent.fragment.toFunds.get(position)).getShareTypeOfTargetFund();
        String shareTypeLabel;
        // Share type codes are compared as strings, so "1" and "01" get different labels. Any other
        // code is shown as received.
        if(shareType.equals("0")) {
            shareTypeLabel = this.parent.fragment.getString(2131099727);
        } else if(shareType.equals("1")) {
            shareTypeLabel = this.parent.fragment.getString(2131099728);
        } else if(shareType.equals("01")) {
            shareTypeLabel = this.parent.fragment.getString(2131099729);
        } else {
            shareTypeLabel = shareType;
        }

        // The mapped label, or the raw code, is shown in toShareTypeText.
        this.parent.fragment.toShareTypeText.setText(shareTypeLabel);
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
