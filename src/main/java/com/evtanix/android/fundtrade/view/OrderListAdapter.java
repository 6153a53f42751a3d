/*
 * Shows a list of PlanBean plans, one row per item, reusing row views through an OrderItemHolder
 * kept in the view tag. Each getView call fills the row with the fund name and code and a status
 * badge. It also shows three counts whose numbers buildSpannable bolds and enlarges, a masked bank
 * account, the per-period amount and period text, and the next application day.
 */
package com.evtanix.android.fundtrade.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evtanix.android.fundtrade.R;
import com.evtanix.android.fundtrade.obj.PlanBean;
import com.evtanix.android.fundtrade.util.DateUtil;

import java.util.List;

public final class OrderListAdapter extends BaseAdapter {
    private Context context;
    private List items;

    public OrderListAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    // 加粗并放大文本开头的 result 部分
    private static Spannable buildSpannable(String result, String name) {
        // result must be a prefix of name, because the spans cover its first result.length()
        // characters and a result longer than name makes setSpan throw; for example, counter 12
        // with its unit text appended styles the first two characters.
        Spannable span = new SpannableString(name);
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, 0 + result.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        span.setSpan(new RelativeSizeSpan(1.2f), 0, 0 + result.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return span;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        OrderItemHolder holder = null;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater
                    .inflate(R.layout.fund_trade_order_item, null);
            holder = new OrderItemHolder(this);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.date_text);
            holder.statusView = (TextView) convertView
                    .findViewById(R.id.status_text);
            holder.counterView = (TextView) convertView
                    .findViewById(R.id.title_text);
            holder.amountView = (TextView) convertView
                    .findViewById(R.id.amount_text);
            holder.volumeView = (TextView) convertView
                    .findViewById(R.id.volume_text);
            holder.accountView = (TextView) convertView
                    .findViewById(R.id.account_text);
            holder.periodAmountView = (TextView) convertView.findViewById(R.id.fee_text);
            holder.periodView = (TextView) convertView
                    .findViewById(R.id.remark_text);
            holder.timeView = (TextView) convertView.findViewById(R.id.test);
            convertView.setTag(holder);
        } else {
            holder = (OrderItemHolder) convertView.getTag();
        }

        PlanBean plan = (PlanBean) items.get(position);
        holder.nameView.setText(plan.getFundName() + plan.getFundCode());
        // Only the exact status literal gets the normal badge and text; every other value, unknown
        // ones included, gets the stop style.
        if (plan.getStatus().equals("正常")) {
             holder.statusView.setBackgroundResource(R.drawable.status_normal);
            holder.statusView.setText(context.getResources().getString(
                    R.string.normal));
        } else {
            holder.statusView.setBackgroundResource(R.drawable.status_end);
            holder.statusView.setText(context.getResources().getString(
                    R.string.stopStatus));
        }

        // The number comes first so that buildSpannable can style it as a prefix.
        String count = plan.getCounter()
                + context.getResources().getString(R.string.times);
        holder.counterView.setText(buildSpannable(plan.getCounter(), count));

        String sumAmount = plan.getSumofcfmAmount() + context.getResources().getString(R.string.yuan);
        holder.amountView.setText(buildSpannable(plan.getSumofcfmAmount(), sumAmount));
        // The text null becomes 0, so the styled prefix and the shown number agree.
        String volume = plan.getConfirmeDvol().equals("null") ? "0" : plan.getConfirmeDvol();
        String volumeString = volume
                + context.getResources().getString(R.string.fen);

        holder.volumeView.setText(buildSpannable(volume, volumeString));
        String accountNum = plan.getBankAccount();
        if (accountNum != null) {
            int size = accountNum.length();
            // Keeps the first and last four characters, so 6222021234567890 becomes 6222*****7890;
            // fewer than four characters make substring throw.
            accountNum = accountNum.substring(0, 4) + "*****"
                    + accountNum.substring(size - 4, size);
        }
        holder.accountView.setText(plan.getBankName() + "(" + accountNum + ")");
        holder.periodAmountView.setText(plan.getApplicationAmount()
                + context.getResources().getString(R.string.yuan));

        holder.periodView.setText(plan.getPeriodSubtimeunit());
        // The shown text depends on how DateUtil.convertDate reads the next application day.
        holder.timeView.setText(DateUtil.convertDate(plan.getNextAppday(), "yyyy年MM月dd日"));
        return convertView;
    }
}
