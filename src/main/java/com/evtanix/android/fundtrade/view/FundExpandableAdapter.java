/*
 * Feeds an expandable list of fund holdings. groups holds the banner texts, and childLists holds,
 * at the same index, the list of FundValueBean rows for that group. getChildView inflates a row
 * once and keeps its views in a FundChildHolder stored as the view tag; on every call it refills
 * all texts and colors from the bean, so a recycled row never shows stale data. Bean fields are
 * strings in which the literal text null marks a missing value, and nullToDash turns that into a
 * dash pair.
 */
package com.evtanix.android.fundtrade.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.evtanix.android.fundtrade.R;
import com.evtanix.android.fundtrade.obj.FundValueBean;
import com.evtanix.android.fundtrade.util.DateUtil;
import com.evtanix.android.fundtrade.util.NumberFormatUtil;

import java.text.DecimalFormat;
import java.util.List;

public final class FundExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Each element is cast to CharSequence in getGroupView.
     */
    private List groups;
    /**
     * Must hold one List per group; getChildrenCount, getChild and getChildView index it by group
     * position.
     */
    private List childLists;
    private Context context;

    public FundExpandableAdapter(List groups, List childLists,
            Context context) {
        this.groups = groups;
        this.childLists = childLists;
        this.context = context;
    }

    public Object getChild(int groupPosition, int childPosition) {
        List child = (List) childLists.get(groupPosition);
        return child.get(childPosition);
    }

    public long getChildId(int groupPosition, int childPosition) {
        // Ids are unique only within a group, because the same child position repeats across
        // groups.
        return childPosition;
    }

    public View getChildView(int groupPosition, int childPosition,
            boolean isLastChild, View convertView, ViewGroup parent) {
        FundChildHolder holder = null;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.fund_holding_item, null);
            // A holder is created only for a freshly inflated row; a recycled row brings its
            // holder back through the tag.
            holder = new FundChildHolder(this);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.fund_name);
            holder.codeText = (TextView) convertView
                    .findViewById(R.id.fund_code);
            holder.priceText = (TextView) convertView
                    .findViewById(R.id.price_value);
            holder.dateText = (TextView) convertView
                    .findViewById(R.id.count_value);
            holder.profitText = (TextView) convertView
                    .findViewById(R.id.profit_value);
            holder.costText = (TextView) convertView
                    .findViewById(R.id.market_value);
            holder.valueText = (TextView) convertView
                    .findViewById(R.id.share_value);
            holder.rateText = (TextView) convertView
                    .findViewById(R.id.rate_value);
            convertView.setTag(holder);
        } else {
            holder = (FundChildHolder) convertView.getTag();
        }
        List childs = (List) childLists.get(groupPosition);
        FundValueBean fund = (FundValueBean) childs.get(childPosition);
        holder.nameText.setText(nullToDash(fund.getFundName()));
        holder.codeText.setText(nullToDash(fund.getFundCode()));
        // The 04 type shows income as its price and derives profit from income and current value;
        // every other type shows the nav and appends a percent sign to its ratio.
        if (fund.getFundType().equals("04")) {
            holder.priceText.setText(nullToDash(fund.getFundIncome()));
            holder.dateText.setText(context.getResources().getString(
                    R.string.confirm_day)
                    + DateUtil.toChineseDate(fund.getAlternationDate()));
            // Both values must parse as numbers; an income of the literal null shows a dash.
            // Example: income 1.2345 with current value 50000 gives 1.2345 * 5 = 6.1725, shown as
            // 6.17.
            if (fund.getFundIncome().equals("null")) {
                holder.profitText.setText(nullToDash(fund.getFundIncome()));
            } else {
                Double currentValue = Double.parseDouble(fund.getCurrentValue());
                Double fundIncome = Double.parseDouble(fund.getFundIncome());
                // Current value is divided by 10000 before the multiplication, so the income
                // figure applies per 10000 of current value.
                Double income = fundIncome * (currentValue / 10000);
                holder.profitText.setText(new DecimalFormat("#.##").format(income)
                        + context.getResources().getString(R.string.yuan));
            }
        }
        else {
            holder.priceText.setText(nullToDash(fund.getNav()));
            holder.dateText.setText(context.getResources().getString(
                    R.string.open_day)
                    + DateUtil.toChineseDate(fund.getAlternationDate()));
            // For example, a ratio of 1.5 shows as 1.5%, and the text null shows as a dash pair.
            holder.profitText.setText(fund.getNavRatio().equals("null") ? nullToDash(fund.getNavRatio()) : fund.getNavRatio() + "%");
        }

        // Colors profitText by the sign of navRatio in both branches, including the 04 branch
        // where profitText holds the computed income: a leading minus gives green, anything else
        // gives red.
        if (fund.getNavRatio().startsWith("-")) {
            holder.profitText.setTextColor(context.getResources().getColor(
                    R.color.green));
        } else {
            holder.profitText.setTextColor(context.getResources().getColor(
                    R.color.red));
        }

        holder.costText
                .setText(NumberFormatUtil.formatAmount(fund.getCost()));
        holder.valueText.setText(NumberFormatUtil.formatAmount(fund
                .getCurrentValue()));
        // Example: income -12.5 with ratio -1.2 shows the formatted amount followed by (-1.2%),
        // and the leading minus turns the text green.
        String profit = NumberFormatUtil.formatAmount(fund.getIncome());
        String ratio = "(" + fund.getIncomeRatio() + "%)";
        holder.rateText.setText(profit + ratio);
        if (fund.getIncome().startsWith("-")) {
            holder.rateText.setTextColor(context.getResources().getColor(
                    R.color.green));
        } else {
            holder.rateText.setTextColor(context.getResources().getColor(
                    R.color.red));
        }
        return convertView;
    }

    public int getChildrenCount(int groupPosition) {
        List childs = (List) childLists.get(groupPosition);
        return childs.size();
    }

    /**
     * Only the exact text null is replaced; a Java null reference throws on the equals call.
     */
    private static String nullToDash(String s) {
        return s.equals("null") ? "--" : s;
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

    /**
     * Ignores convertView and inflates a fresh row on every call, so group rows are never
     * recycled.
     */
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
            ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        convertView = inflater.inflate(R.layout.fund_holding_group, null);
        TextView text = (TextView) convertView
                .findViewById(R.id.fund_holding_banner);
        text.setText((CharSequence) groups.get(groupPosition));
        convertView.setClickable(true);
        return convertView;
    }

    public boolean hasStableIds() {
        return true;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
