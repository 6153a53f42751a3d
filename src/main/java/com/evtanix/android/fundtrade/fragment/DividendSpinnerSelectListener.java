/*
 * Spinner listener for the dividend screen, reached through the DividendSpinnerRunnable that
 * installed it. Each selection stores the position and the matching TradeDetailBean on
 * DividendFragment, then sets both text views and dividendMethod from that fund's default dividend
 * method.
 */
package com.evtanix.android.fundtrade.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.evtanix.android.fundtrade.obj.TradeDetailBean;

final class DividendSpinnerSelectListener implements AdapterView.OnItemSelectedListener {
     final DividendSpinnerRunnable parent;

     DividendSpinnerSelectListener(DividendSpinnerRunnable dividendSpinnerRunnable) {
         this.parent = dividendSpinnerRunnable;
     }

     @Override
     public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
         // The position indexes dividendList, so it must match the spinner's fundNames order.
         parent.fragment.spinnerIndex = position;
         parent.fragment.selectedFund = (TradeDetailBean) parent.fragment.dividendList.get(parent.fragment.spinnerIndex);
         // A default of "0" gives dividendMethod 1, and any other value, "1" included, gives 0;
         // the two strings swap text views between the cases.
         if (parent.fragment.selectedFund .getDefDividendMethod().equals("0")) {
             parent.fragment.labelView.setText(parent.fragment.getString(2131099724));
             parent.fragment.valueView.setText(parent.fragment.getString(2131099723));
             parent.fragment.dividendMethod = 1;
         } else {
             parent.fragment.labelView.setText(parent.fragment.getString(2131099723));
             parent.fragment.valueView.setText(parent.fragment.getString(2131099724));
             parent.fragment.dividendMethod = 0;
         }
     }

     /**
      * With nothing selected, the previous fund and method stay as they were.
      */
     @Override
     public final void onNothingSelected(AdapterView adapterView) {
     }
}
