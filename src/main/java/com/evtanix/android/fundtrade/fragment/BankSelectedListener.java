/*
 * Handles a pick in the bank account spinner that UpdateBuyInfoRunnable builds. The chosen
 * position indexes both the label list and the account list, so the two lists must stay in the
 * same order. It shows the card type for the account and copies the account's data into the buy
 * activity's buyInfo. It then sets the discount either from a fixed reminder text or through the
 * fragment's requestDiscount.
 */
package com.evtanix.android.fundtrade.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.evtanix.android.fundtrade.R;
import com.evtanix.android.fundtrade.obj.FundTradeAccInfo;
import com.evtanix.android.fundtrade.obj.ParamOpenFundAccBean;

import java.util.List;

final class BankSelectedListener implements AdapterView.OnItemSelectedListener {

    /**
     * accountInfo holds one summary label per entry of accList, built in the same order, so one
     * position selects matching entries from both.
     */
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
        // The position is stored on the fragment so later steps know which account is chosen.
        this.parent.fragment.selectedIndex = position;
        final String name = this.names.get(position);
        final FundTradeAccInfo acc = this.items.get(position);
        final String code = acc.getPayMode();
        String cardType = "";
        // Pay mode "0" shows the saving card label and any other code shows the bank card label;
        // for example, "1" shows the bank card label.
        if (code.equals("0")) {
            cardType  = this.parent.fragment.getString(R.string.capital_saving_card);
        } else {
            cardType  = this.parent.fragment.getString(R.string.capital_bank_card);
        }
        this.parent.fragment.statusView.setText(cardType);
        // The display label goes into the bank name, the transaction account id and pay mode into
        // their own fields.
        this.parent.fragment.buyActivity.buyInfo.setBankName(name);
        this.parent.fragment.buyActivity.buyInfo.setTransActionAccountId(acc.getTransActionAccountId());
        this.parent.fragment.buyActivity.buyInfo.setPayMode(code);
        this.parent.fragment.buyActivity.buyInfo.setFundTradeAccInfo(acc);
        // Buy url "ren" uses a fixed reminder text as both hint and discount; any other type
        // queries the discount instead.
        if (this.detail.getBuyUrl().equals("ren")) {
            this.parent.fragment.hintView.setText(this.parent.fragment.getString(R.string.capital_remindStr));
            this.parent.fragment.buyActivity.buyInfo.setDisCount(this.parent.fragment.getString(R.string.capital_remindStr));
        } else {
            // The discount text for this case is filled in by the fragment, not by this listener.
            this.parent.fragment.requestDiscount();
        }
    }

    /**
     * When nothing is selected, the card type, buyInfo fields and hint from the last pick stay as
     * they were.
     */
    @Override
    public void onNothingSelected(final AdapterView<?> parent) {
    }
}
