/*
 * Updates the redemption form when an account is chosen in the spinner. The position indexes
 * fundList, and the chosen fund is stored on the activity. Its share type, available share,
 * minimum hint and fill-all button are then refreshed from that fund. The listener reaches the
 * fragment through the setup task that installed it.
 */
package com.evtanix.android.fundtrade.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.evtanix.android.fundtrade.obj.TradeDetailBean;

final class RedemptionSpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final RedemptionSpinnerSetupTask setupTask;

    RedemptionSpinnerItemSelectedListener(RedemptionSpinnerSetupTask setupTask) {
        this.setupTask = setupTask;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        setupTask.redemptionFragment.selectedIndex = position;
        // fundList is indexed by the spinner position, so its order must match the adapter's
        // account names.
        TradeDetailBean tradeDetail = (TradeDetailBean) setupTask.redemptionFragment.fundList.get(setupTask.redemptionFragment.selectedIndex);
        setupTask.redemptionFragment.activity.selectedFund = tradeDetail;
        String shareType = tradeDetail.getShareType();
        // 份额类型代码转换为显示文字
        if (shareType.equals("0")) {
            shareType = setupTask.redemptionFragment.getString(2131099727);
        } else if (shareType.equals("1")) {
            shareType = setupTask.redemptionFragment.getString(2131099728);
        } else if (shareType.equals("01")) {
            // Codes other than "0", "1" and "01" are shown as the raw code, and a null code throws
            // on equals.
            shareType = setupTask.redemptionFragment.getString(2131099729);
        }
        setupTask.redemptionFragment.shareTypeText.setText(shareType);
        String availableShare = tradeDetail.getTotalUsableVolText();
        // String.valueOf turns a null available share into the text "null".
        setupTask.redemptionFragment.availableShareText.setText(new StringBuilder(String.valueOf(availableShare)).append(setupTask.redemptionFragment.getString(2131099742)).toString());
        // The hint shows the minimum share, not the available share.
        setupTask.redemptionFragment.amountEdit.setHint(new StringBuilder(String.valueOf(setupTask.redemptionFragment.getString(2131099741))).append(tradeDetail.getMinRedemptionVolText()).append(setupTask.redemptionFragment.getString(2131099742)).toString());
        // A new fill-all listener replaces the previous one, so the button fills in the share of
        // the latest selection.
        setupTask.redemptionFragment.fillAllButton.setOnClickListener(new RedemptionHintClickListener(this, availableShare));
        // The large-redemption choice is reset to "0" on every selection, including on the bean
        // now held by the activity.
        tradeDetail.setLargeRedemptionSelect("0");
        setupTask.redemptionFragment.activity.selectedFund.setLargeRedemptionSelect("0");
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
