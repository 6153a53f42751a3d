/*
 * Handles taps on child rows of the grouped trade request list. A row opens the revoke password
 * dialog only when the fragment is not flagged as in a fling and the tapped record is revocable.
 */
package com.evtanix.android.fundtrade.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import com.evtanix.android.fundtrade.obj.TradeReq;
import com.evtanix.android.fundtrade.util.LogUtil;

import java.util.List;

final class FundChildClickListener implements ExpandableListView.OnChildClickListener {

    FundChildClickListener(final TradeReqListTask task) {
        this.owner = task;
    }

    final TradeReqListTask owner;

    @Override
    public boolean onChildClick(final ExpandableListView parent, final View v, final int groupPosition, final int childPosition, final long id) {
        LogUtil.write();
        // While fromFling is set, the tap is ignored, selectedRecord is left unchanged and false
        // is returned.
        if (!this.owner.tradeReqFragment.fromFling) {
            // groupedRecords holds one list per group, so the group position picks the list and
            // the child position picks the record inside it.
            final TradeReq req = (TradeReq) ((List) this.owner.tradeReqFragment.groupedRecords.get(groupPosition)).get(childPosition);
            // selectedRecord is set for every tap that is not ignored, even when the record cannot
            // be revoked.
            this.owner.tradeReqFragment.selectedRecord = req;
            // Only a record whose cancel flag is "1" (revocable) opens the revoke dialog and is
            // consumed with true; any other row returns false.
            if (req.getCancelFlag().equals("1")) {
                TradeReqFragment.showRevokeDialog(this.owner.tradeReqFragment, req);
                return true;
            }
        }
        return false;
    }
}
