package com.evtanix.android.fundtrade.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.evtanix.android.fundtrade.R;
import com.evtanix.android.fundtrade.obj.FundTradeAccInfo;
import com.evtanix.android.fundtrade.obj.ParamOpenFundAccBean;

import java.util.List;

/**
 * Applies the chosen account from the buy spinner to the shared fund account info and updates the
 * card type and bank hint.
 */
final class BankSelectedListener implements AdapterView.OnItemSelectedListener {

    BankSelectedListener(final UpdateBuyInfoRunnable parent,
                         final List<String> accountInfo,
                         final List<FundTradeAccInfo> accList,
                         final ParamOpenFundAccBean detail) {
        this.parent = parent;
        this.names = accountInfo;
        this.items = accList;
        this.detail = detail;
    }

    final UpdateBuyInfoRunnable parent;
    private final List<String> names;
    private final List<FundTradeAccInfo> items;
    private final ParamOpenFundAccBean detail;

    @Override
    public void onItemSelected(final AdapterView<?> parent, final View view,
                               final int position, final long id) {
        // names and items share positions, so the same index picks the label and its account.
        this.parent.fragment.selectedIndex = position;
        final String name = this.names.get(position);
        final FundTradeAccInfo acc = this.items.get(position);
        final String code = acc.getPayMode();
        String cardType = "";
        // Pay mode "0" shows the saving card label; every other value shows the bank card label.
        if (code.equals("0")) {
            cardType  = this.parent.fragment.getString(R.string.capital_saving_card);
        } else {
            cardType  = this.parent.fragment.getString(R.string.capital_bank_card);
        }
        this.parent.fragment.statusView.setText(cardType);
        // The display label goes into the identity-number field and the transaction account id
        // into the identity-type field.
        this.parent.fragment.buyActivity.fundAccInfo.setIdentityNoInBank(name);
        this.parent.fragment.buyActivity.fundAccInfo.setIdentityTypeInBank(acc.getTransActionAccountId());
        this.parent.fragment.buyActivity.fundAccInfo.setCapitalAcco(code);
        this.parent.fragment.buyActivity.fundAccInfo.setFundTradeAccInfo(acc);
        // Account type "ren" uses a fixed reminder text as both hint and bank code; any other type
        // queries parameters instead.
        if (this.detail.getAccountType().equals("ren")) {
            this.parent.fragment.hintView.setText(this.parent.fragment.getString(R.string.capital_remindStr));
            this.parent.fragment.buyActivity.fundAccInfo.setBankCode(this.parent.fragment.getString(R.string.capital_remindStr));
        } else {
            this.parent.fragment.queryParam();
        }
    }

    @Override
    public void onNothingSelected(final AdapterView<?> parent) {
    }
}
