/*
 * Moves the second step's list to the entry chosen by name. It searches cityList in order for the
 * first entry that has its flag set and a matching name, and selects that index in bankListView.
 */
package com.evtanix.android.fundtrade.fragment;

import java.util.ArrayList;

import com.evtanix.android.fundtrade.obj.StatusFlagBean;
import com.evtanix.android.fundtrade.view.OnStringSelectedListener;

/**
 * 开户第二步选择监听
 */
final class OpenAccountSecondStepSelectionListener implements OnStringSelectedListener {
    final OpenAccountSecondStep secondStep;

    OpenAccountSecondStepSelectionListener(OpenAccountSecondStep secondStep) {
        this.secondStep = secondStep;
    }

    @Override // com.evtanix.android.fundtrade.view.OnStringSelectedListener
    public final void onSelected(String name) {
        ArrayList cityList = secondStep.cityList;
        // A null list or name, or no flagged match, leaves the selection unchanged.
        if (cityList != null && name != null) {
            for (int i = 0; i < cityList.size(); i++) {
                StatusFlagBean statusFlagBean = (StatusFlagBean) cityList.get(i);
                // Entries with flag false are skipped even when the name matches. For example,
                // given [A flag false, A flag true], choosing A selects index 1.
                if (statusFlagBean.flag && name.equals(statusFlagBean.name)) {
                    secondStep.bankListView.setSelection(i);
                    return;
                }
            }
        }
    }
}
