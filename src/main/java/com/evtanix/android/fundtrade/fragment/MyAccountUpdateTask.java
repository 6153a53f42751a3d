/*
 * Fills the account summary from a map of string values. Each of four values gets a fixed suffix
 * string appended and is shown in its text view. Then each of three rows is checked: when its
 * value is zero the row is made unclickable and given one icon. Otherwise it is made clickable,
 * given another icon, and gets a listener that opens its detail activity.
 */
package com.evtanix.android.fundtrade.fragment;

import java.util.Map;

final class MyAccountUpdateTask implements Runnable {
    final MyAccountFragment myAccountFragment;
    /**
     * Keys read are fundTradeAccSzie, fundValueTotal, planCount and tradeReqCount, and each value
     * is cast to String.
     */
    private final Map values;

    MyAccountUpdateTask(MyAccountFragment myAccountFragment, Map values) {
        this.myAccountFragment = myAccountFragment;
        this.values = values;
    }

    @Override // java.lang.Runnable
    public final void run() {
        myAccountFragment.accountTypeText.setText((String) values.get("fundTradeAccSzie") + myAccountFragment.getString(2131099745));
        myAccountFragment.fundValueText.setText((String) values.get("fundValueTotal") + myAccountFragment.getString(2131099743));
        myAccountFragment.planCountText.setText((String) values.get("planCount") + myAccountFragment.getString(2131099742));
        myAccountFragment.tradeReqText.setText((String) values.get("tradeReqCount") + myAccountFragment.getString(2131099744));
        // fundValueTotal is parsed as a double and the two counts as ints, so a missing key or
        // non-numeric text throws here, after the texts are set, and leaves the later rows
        // unchanged. For example, "0.00" parses to 0.0 and disables the row, while a count of "3"
        // enables its row.
        if (Double.parseDouble((String) values.get("fundValueTotal")) == 0.0d) {
            myAccountFragment.fundValueLayout.setClickable(false);
            myAccountFragment.fundValueIcon.setImageResource(2130837507);
        } else {
            myAccountFragment.fundValueLayout.setClickable(true);
            myAccountFragment.fundValueIcon.setImageResource(2130837508);
            myAccountFragment.fundValueLayout.setOnClickListener(new MyAccountFundValueClickListener(this));
        }
        if (Integer.parseInt((String) values.get("planCount")) == 0) {
            myAccountFragment.planLayout.setClickable(false);
            myAccountFragment.planIcon.setImageResource(2130837507);
        } else {
            myAccountFragment.planLayout.setClickable(true);
            myAccountFragment.planIcon.setImageResource(2130837508);
            myAccountFragment.planLayout.setOnClickListener(new MyAccountPlanClickListener(this));
        }
        if (Integer.parseInt((String) values.get("tradeReqCount")) == 0) {
            myAccountFragment.tradeReqLayout.setClickable(false);
            myAccountFragment.tradeReqIcon.setImageResource(2130837507);
            return;
        }
        myAccountFragment.tradeReqLayout.setClickable(true);
        myAccountFragment.tradeReqIcon.setImageResource(2130837508);
        myAccountFragment.tradeReqLayout.setOnClickListener(new MyAccountTradeReqClickListener(this));
    }
}
