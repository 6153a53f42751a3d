/*
 * Feeds an expandable list of trade records whose row layout depends on the type string fixed at
 * construction, one of 0, 1, 2 or 3. groups holds one String[] per group, and childLists holds, at
 * the same index, the TradeReq list for that group. getGroupView and getChildView both inflate
 * once, keep their views in a holder stored as the view tag, and refill the same views on reuse.
 * The type decides which TradeReq field lands in which view and which views are hidden, and
 * nullToDash shows missing values, which arrive as the text null, as a dash pair.
 */
package com.evtanix.android.fundtrade.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.evtanix.android.fundtrade.R;
import com.evtanix.android.fundtrade.obj.TradeReq;
import com.evtanix.android.fundtrade.util.DateUtil;

import java.util.List;

public final class RecordExpandableAdapter extends BaseExpandableListAdapter {

    private List groups;
    private List childLists;
    private Context context;
    /**
     * Compared with equals on every child and group bind; a value other than 0 to 3 leaves the
     * child views as inflated or recycled, and a null type throws.
     */
    private String type;

    public RecordExpandableAdapter(List groups, List childLists,
            Context context, String type) {
        this.groups = groups;
        this.childLists = childLists;
        this.context = context;
        this.type = type;
    }

    public Object getChild(int groupPosition, int childPosition) {
        List child = (List) childLists.get(groupPosition);
        return child.get(childPosition);
    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public View getChildView(int groupPosition, int childPosition,
            boolean isLastChild, View convertView, ViewGroup parent) {
        RecordChildHolder holder = null;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.fund_trade_record_item,
                    null);
            holder = new RecordChildHolder(this);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.date_text);
            holder.codeView = (TextView) convertView
                    .findViewById(R.id.record_fund_code);
            holder.dateView = (TextView) convertView
                    .findViewById(R.id.confirm_date);
            holder.priceView = (TextView) convertView
                    .findViewById(R.id.confirm_price);
            holder.amountView = (TextView) convertView
                    .findViewById(R.id.order_fee);
            holder.statusView = (TextView) convertView
                    .findViewById(R.id.order_amount);
            holder.remarkView = (TextView) convertView
                    .findViewById(R.id.deal_status);
            convertView.setTag(holder);
        } else {
            holder = (RecordChildHolder) convertView.getTag();
        }
        // The record is fetched on every call, so a recycled row's holder always gets this
        // record's text.
        List childs = (List) childLists.get(groupPosition);
        TradeReq trade = (TradeReq) childs.get(childPosition);
        Resources res = context.getResources();
        // Stays null except in the type 0 branch, when the confirm message equals the quickRedmEnd
        // string and checkFlag is 0, 1 or 2.
        String statusString = null;
        // Type 0 puts the confirmed amount in dateView, the accept date in priceView, the
        // confirmed volume in amountView and the nav in statusView.
        if (type.equals("0")) {
            holder.nameView.setText(nullToDash(trade.getFundName()));
            holder.codeView.setText(nullToDash(trade.getFundCode()));
            holder.dateView.setText(nullToDash(trade.getConfirmedAmount()));
            String date = trade.getAcceptTime();
            // The accept time is read with the pattern yyyyMMddhhmmss and rewritten in the
            // year-month-day pattern; DateUtil decides what happens on input that does not fit.
            String date1 = DateUtil.convertDateFormat(date, "yyyyMMddhhmmss",
                    "yyyy年MM月dd日");
            holder.priceView.setText(date1);
            holder.amountView.setText(nullToDash(trade.getConfirmedVol()));
            holder.statusView.setText(nullToDash(trade.getNav()));
            // remarkView is made visible in types 0, 1 and 2 because the type 3 branch hides it.
            holder.remarkView.setVisibility(View.VISIBLE);
            // Only this message gets a suffix; for example, checkFlag 1 shows the message followed
            // by the not_paid_confirm text in parentheses, while any other checkFlag leaves the
            // bare message.
            if(trade.getConfirmMsg().equals(res.getString(R.string.quickRedmEnd))){
                String status = trade.getCheckFlag();
                if(status.equals("0")){
                    statusString = res.getString(R.string.paid_confirm);
                }
                else if(status.equals("1")){
                    statusString = res.getString(R.string.not_paid_confirm);
                }
                else if(status.equals("2")){
                    statusString = res.getString(R.string.paid_unconfirm);
                }
                if(statusString!=null){
                    String des = trade.getConfirmMsg()+"("+statusString+")";
                    holder.remarkView.setText(nullToDash(des));
                }
                else {
                    holder.remarkView.setText(nullToDash(trade.getConfirmMsg())); 
                }
            }
            else{
                holder.remarkView.setText(nullToDash(trade.getConfirmMsg())); 
            }
            // A flag of 0 colors the date and remark red, and any other non-null flag uses
            // record_loss; the text null leaves whatever color the view already had.
            if (!trade.getConfirmFlag().equals("null")) {
                if (trade.getConfirmFlag().equals("0")) {
                    holder.priceView.setTextColor(res.getColor(R.color.red));
                    holder.remarkView.setTextColor(res.getColor(R.color.red));
                } else {
                    holder.priceView.setTextColor(res.getColor(R.color.record_loss));
                    holder.remarkView.setTextColor(res.getColor(R.color.record_loss));
                }
            }
            
        } else if (type.equals("1")) {
            holder.nameView.setText(nullToDash(trade.getFundName()));
            holder.codeView.setText(nullToDash(trade.getFundCode()));
            holder.dateView.setText(nullToDash(trade.getConfirmedVol()));
            String date = trade.getAcceptTime();
            String date1 = DateUtil.convertDateFormat(date, "yyyyMMddhhmmss",
                    "yyyy年MM月dd日");
            holder.priceView.setText(date1);
            holder.amountView.setText(nullToDash(trade.getConfirmedAmount()));
            holder.statusView.setText(nullToDash(trade.getNav()));
            
            holder.remarkView.setVisibility(View.VISIBLE);
            holder.remarkView.setText(nullToDash(trade.getConfirmMsg()));

            if (!trade.getConfirmFlag().equals("null")) {
                if (trade.getConfirmFlag().equals("0")) {
                    holder.priceView.setTextColor(res.getColor(R.color.red));
                    holder.remarkView.setTextColor(res.getColor(R.color.red));
                } else {
                    holder.priceView.setTextColor(res.getColor(R.color.record_loss));
                    holder.remarkView.setTextColor(res.getColor(R.color.record_loss));
                }
            }
        } else if (type.equals("2")) {
            // Type 2 hides the fifth view and shows the target fund's name and code where other
            // types show dates.
            holder.nameView.setText(nullToDash(trade.getFundName()));
            holder.codeView.setText(nullToDash(trade.getFundCode()));
            holder.dateView.setText(nullToDash(trade.getNameofTargetFund()));
            holder.priceView.setText(nullToDash(trade.getCodeofTargetFund()));
            holder.amountView.setVisibility(View.GONE);
            holder.remarkView.setVisibility(View.VISIBLE);
            holder.remarkView.setText(nullToDash(trade.getConfirmMsg()));
            // A message equal to the backPlan string shows the target fund's confirmed volume
            // instead of the fund's own.
            if(trade.getConfirmMsg().equals(res.getString(R.string.backPlan))){
                holder.statusView.setText(nullToDash(trade.getCfmvolofTargetFund()));
            }else{
                holder.statusView.setText(nullToDash(trade.getConfirmedVol()));
            }
            // Only the remark takes the flag color in this branch; priceView keeps its current
            // color.
            if (!trade.getConfirmFlag().equals("null")) {
                if (trade.getConfirmFlag().equals("0")) {
                    holder.remarkView.setTextColor(res.getColor(R.color.red));
                } else {
                    holder.remarkView.setTextColor(res.getColor(R.color.record_loss));
                }
            }
        } else if (type.equals("3")){
            holder.nameView.setText(nullToDash(trade.getFundName()));
            holder.codeView.setText(nullToDash(trade.getFundCode()));
            holder.dateView.setText(trade.getDividendorShare());
            String date = trade.getTransactioncfmDate();
            String date1 = DateUtil.convertDateFormat(date, "yyyyMMdd", "yyyy年MM月dd日");
            holder.priceView.setText(date1);
            // amountView is made visible here, the opposite of the type 2 branch.
            holder.amountView.setVisibility(View.VISIBLE);
            holder.amountView.setText(nullToDash(trade.getConfirmedVol()));
            holder.statusView.setText(nullToDash(trade.getVolofDividendforReinvest()));
            holder.remarkView.setVisibility(View.GONE);
           
        }

        return convertView;
    }

    /**
     * childLists must hold a List at every group index, otherwise get throws
     * IndexOutOfBoundsException.
     */
    public int getChildrenCount(int groupPosition) {
        List childs = (List) childLists.get(groupPosition);
        return childs.size();
    }

    /**
     * Only the exact text null is replaced; a null reference throws on equals, so every field
     * passed here must be non-null.
     */
    private static String nullToDash(String value) {
        return value.equals("null") ? "--" : value;
    }

    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    public int getGroupCount() {
        return groups.size();
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
            ViewGroup parent) {
        // Group rows use the holder pattern too, unlike the group rows of FundExpandableAdapter.
        RecordGroupHolder holder = null;
        if (convertView == null) {
            holder = new RecordGroupHolder(this);
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.fund_trade_record_month,
                    null);
            holder.monthView = (TextView) convertView
                    .findViewById(R.id.record_month);
            holder.nameView = (TextView) convertView.findViewById(R.id.fund_name);
            holder.codeView = (TextView) convertView.findViewById(R.id.fund_code);
            holder.amountView = (TextView) convertView
                    .findViewById(R.id.price_value);
            holder.extraView = (TextView) convertView
                    .findViewById(R.id.count_value);
            holder.arrowView = convertView.findViewById(R.id.triangle);
            convertView.setTag(holder);
        } else {
            holder = (RecordGroupHolder) convertView.getTag();
        }

        // Each group is a String[] with the fund code first, then three texts for type 2 or four for
        // every other type. Shorter arrays throw.
        String[] infos = (String[]) groups.get(groupPosition);
        // infos[0] is shown in monthView in both layouts.
        String fundCode = infos[0];
        if (type.equals("2")) {
            holder.monthView.setText(fundCode);
            holder.nameView.setText(infos[1]);
            holder.codeView.setText(infos[2]);
            holder.amountView.setText(infos[3]);
            // Visibility is set in both branches so a reused row matches this type: type 2 hides
            // the extra text and the arrow, and the other types show them.
            holder.extraView.setVisibility(View.GONE);
            holder.arrowView.setVisibility(View.GONE);
        } else {
            holder.monthView.setText(fundCode);
            holder.nameView.setText(infos[1]);
            holder.codeView.setText(infos[2]);
            holder.amountView.setText(infos[3]);
            holder.extraView.setText(infos[4]);
            holder.extraView.setVisibility(View.VISIBLE);
            holder.arrowView.setVisibility(View.VISIBLE);
        }

        convertView.setClickable(true);
        return convertView;

    }

    /**
     * Ids are the positions themselves, and getChildId repeats child positions across groups.
     */
    public boolean hasStableIds() {
        return true;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
