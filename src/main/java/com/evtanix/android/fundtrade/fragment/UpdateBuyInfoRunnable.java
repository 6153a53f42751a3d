/*
 * Fills the second buy screen from the fragment's fund info. It installs that info as the
 * activity's buyInfo and applies the risk check to the tabs. It shows the fund name, code, share
 * type and amount hint. It then builds the bank account spinner, whose BankSelectedListener writes
 * the chosen account into the same buyInfo. fundInfo must be set before this runs.
 */
package com.evtanix.android.fundtrade.fragment;

import android.view.View;
import android.widget.ArrayAdapter;

import com.evtanix.android.fundtrade.R;
import com.evtanix.android.fundtrade.activity.MyAccountActivity;
import com.evtanix.android.fundtrade.obj.FundTradeAccInfo;
import com.evtanix.android.fundtrade.obj.ParamOpenFundAccBean;
import com.evtanix.android.fundtrade.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

final class UpdateBuyInfoRunnable implements Runnable {
    UpdateBuyInfoRunnable(final BuySecondFragment fragment) {
        this.fragment = fragment;
    }
    final BuySecondFragment fragment;

    @Override
    public void run() {
        // fundInfo must be non-null here; DisableClickableRunnable handles the case where it is
        // null.
        final ParamOpenFundAccBean detail = this.fragment.fundInfo.getParamOpenFundAccBean();
        // buyInfo now refers to fundInfo, so the later setters in BankSelectedListener write into
        // this object.
        this.fragment.buyActivity.buyInfo = this.fragment.fundInfo;
        // Both risk values must be integer strings, or parseInt throws. For example, client 4 and
        // fund 3 hides the notice; client 3 and fund 3 shows it and makes the right tab
        // unclickable.
        final int fundRisk = Integer.parseInt(this.fragment.fundInfo.getFundRiskLevel());
        final int clientRisk = Integer.parseInt(MyAccountActivity.accountInfo.getClientRiskRate());
        LogUtil.write();
        // Show the risk notice and block the right tab unless the client's risk level exceeds the fund's
        if (clientRisk > fundRisk) {
            this.fragment.container.setVisibility(View.GONE);
            this.fragment.tabRight.setBackgroundResource(R.drawable.tab_button_righthigh);
        } else {
            this.fragment.container.setVisibility(View.VISIBLE);
            this.fragment.tabRight.setBackgroundResource(R.drawable.tab_button_right_unfocused);
            this.fragment.tabRight.setClickable(false);
            // When blocked, the left tab toggles the risk agreement instead.
            this.fragment.tabLeft.setOnClickListener(new ToggleNextClickListener(this));
        }
        final String fundName = detail.getFundName();
        final String fundCode = detail.getFundCode();
        // For example, a name "Growth" with code "ABC" is shown as "Growth(ABC)".
        this.fragment.fundNameView.setText(fundName + "(" + fundCode + ")");
        // Share type codes other than the three mapped values are shown as they are.
        String risk = detail.getSupportShareType();
        // For example, "1" is shown as the medium risk string and "01" as the high risk string;
        // "0" and "01" are compared as distinct strings.
        if (risk.equals("0")) {
            risk = this.fragment.getString(R.string.low_risk);
        } else if (risk.equals("1")) {
            risk = this.fragment.getString(R.string.medium_risk);
        } else if (risk.equals("01")) {
            risk = this.fragment.getString(R.string.high_risk);
        }

        this.fragment.riskView.setText(risk);
        this.fragment.amountInput.setHint(this.fragment.getString(R.string.fund_amount) + fundName
                + this.fragment.getString(R.string.fund_amount_last));
        // One summary label is built per account, in list order, so spinner positions match
        // accList entries.
        final List<FundTradeAccInfo> accList = this.fragment.accountList;
        final List<String> accountInfo = new ArrayList<String>();
        for (final FundTradeAccInfo acc : accList) {
            accountInfo.add(acc.getFundTradeAccountSummary());
        }
        this.fragment.adapter = new ArrayAdapter<String>(this.fragment.getActivity(),
                android.R.layout.simple_spinner_item, accountInfo);
        this.fragment.adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.fragment.bankSpinner.setSelection(0);
        this.fragment.bankSpinner.setAdapter(this.fragment.adapter);
        this.fragment.bankSpinner.setClickable(true);

        // The listener gets the labels, the accounts and the detail, so it can fill buyInfo and
        // choose the discount path for each pick.
        this.fragment.bankSpinner.setOnItemSelectedListener(new BankSelectedListener(this, accountInfo, accList, detail));
    }

}
