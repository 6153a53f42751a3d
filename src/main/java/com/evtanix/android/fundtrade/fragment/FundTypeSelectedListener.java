/*
 * Reacts to a pick in the source fund spinner that InitSpinnerRunnable builds. The position
 * indexes fromFunds, so that list must match fromFundNames. It asks the fragment for the target
 * funds, stores the fund on the activity, shows the usable shares and minimum amount, and rebinds
 * the all button. It then compares the client's risk rate with the fund's risk level to enable the
 * next button or block it.
 */
package com.evtanix.android.fundtrade.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.evtanix.android.fundtrade.R;
import com.evtanix.android.fundtrade.activity.MyAccountActivity;
import com.evtanix.android.fundtrade.obj.TradeDetailBean;
import com.evtanix.android.fundtrade.util.LogUtil;

final class FundTypeSelectedListener implements AdapterView.OnItemSelectedListener {

    FundTypeSelectedListener(final InitSpinnerRunnable parent) {
        this.parent = parent;
    }
    
    final InitSpinnerRunnable parent;

    @Override
    public void onItemSelected(final AdapterView<?> parent, final View view,
            final int position, final long id) {
        // selectedIndex is shared with the fragment, and the next line reads fromFunds through it.
        this.parent.fragment.selectedIndex = position;
        final TradeDetailBean fund = (TradeDetailBean) this.parent.fragment.fromFunds.get(this.parent.fragment.selectedIndex);
        LogUtil.write();
        // The target fund list is requested anew for each source fund chosen.
        this.parent.fragment.requestTargetFunds(fund);
        this.parent.fragment.activity.selectedFund = fund;
        this.parent.fragment.fromBalanceText.setText(
                fund.getTotalUsableVolText() + this.parent.fragment.getString(R.string.fund_available));
        this.parent.fragment.amountEdit.setHint(this.parent.fragment.getString(R.string.fund_amount)
                + fund.getMinInterconvertVol() + this.parent.fragment.getString(R.string.fund_available));
        // A new fill listener is set on each selection so the all button uses the current fund's
        // usable shares.
        this.parent.fragment.allButton.setOnClickListener(new FillTextClickListener(this, fund.getTotalUsableVolText()));
        // Both risk values must be integer strings, or parseInt throws NumberFormatException. For
        // example, client 3 and fund 2 enables next; client 2 and fund 2 blocks it, because equal
        // levels do not pass.
        final int fundRisk = Integer.parseInt(fund.getFundRiskLevel());
        final int clientRisk = Integer.parseInt(MyAccountActivity.accountInfo.getClientRiskRate());
        LogUtil.write();
        // Show the risk notice and block the next button unless the client's risk level exceeds the fund's
        if (clientRisk > fundRisk) {
            this.parent.fragment.detailLayout.setVisibility(View.GONE);
            this.parent.fragment.nextButton.setBackgroundResource(R.drawable.tab_button_righthigh);
            this.parent.fragment.nextButton.setClickable(true);
        } else {
            this.parent.fragment.detailLayout.setVisibility(View.VISIBLE);
            this.parent.fragment.nextButton.setBackgroundResource(R.drawable.tab_button_right_unfocused);
            this.parent.fragment.nextButton.setClickable(false);
            // When blocked, the up button toggles the risk agreement instead.
            this.parent.fragment.upButton.setOnClickListener(new ConvertClickListener(this));
        }
    }
    
    /**
     * With nothing selected, the fund, listeners and button state from the last pick remain.
     */
    @Override
    public void onNothingSelected(final AdapterView<?> parent) {
    }
}
