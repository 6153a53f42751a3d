/*
 * Refreshes the plan list screen from the fragment's count and planList. It wraps the count
 * between two fixed strings and makes the count bold and larger, then sets a new OrderListAdapter
 * on the list view.
 */
package com.evtanix.android.fundtrade.fragment;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.evtanix.android.fundtrade.view.OrderListAdapter;

/**
 * 计划列表更新
 */
final class PlanListUpdateTask implements Runnable {
    final PlanListFragment planListFragment;

    PlanListUpdateTask(PlanListFragment planListFragment) {
        this.planListFragment = planListFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String text = planListFragment.getString(2131099856) + planListFragment.count + planListFragment.getString(2131099857);
        Spannable spannableString = new SpannableString(text);
        // The span offsets assume the prefix is exactly 3 characters. For example, count "12" is
        // bolded at indices 3 to 5.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 3, planListFragment.count.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both spans cover the same range, so the count is bold and also 1.2 times the size of the
        // surrounding text.
        spannableString.setSpan(new RelativeSizeSpan(1.2f), 3, planListFragment.count.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        planListFragment.countView.setText(spannableString);
        // A new adapter replaces the old one on each run, and it is kept on the fragment.
        planListFragment.adapter = new OrderListAdapter(planListFragment.getActivity(), planListFragment.planList);
        planListFragment.planListView.setAdapter(planListFragment.adapter);
    }
}
