/*
 * Tests the holdings screen that opens from the home's holdings row. It checks the totals, the
 * split of funds into a non-money and a money group with per-row figures, a refresh through the
 * right button, and zero totals after all shares are redeemed. text and waitForText are
 * package-visible static helpers that MyAccountFragmentTest also uses. waitForText passes as soon
 * as the view has any text, so a total is cleared before each refresh to make the wait pass only
 * on a new reply.
 */
package com.evtanix.android.fundtrade.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evtanix.android.fundtrade.R;
import com.evtanix.android.fundtrade.TestSupport;
import com.evtanix.android.fundtrade.activity.FundValueActivity;
import com.evtanix.android.fundtrade.activity.MyAccountActivity;
import com.evtanix.android.fundtrade.stub.TradeServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class FundValueFragmentTest {
	private TradeServer server;

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void holdingsShowTotalsAndOneRowPerFundByType() throws Exception {
		server = TestSupport.startServer();
		MyAccountActivity home = TestSupport.login();
		// Waits until the home shows its market value, so the holdings row is loaded before it is
		// tapped.
		waitForText(home.getWindow().getDecorView(), R.id.transaction_request_width);
		home.findViewById(R.id.fundvalue_group).performClick();
		final Activity activity = Robolectric.buildActivity(FundValueActivity.class, TestSupport.waitForStarted(home)).setup().get();
		final View root = activity.getWindow().getDecorView();
		waitForText(root, R.id.fv_total_cost);
		// 市值 36734.50，成本 5800+10300+20000，收益率 634.50/36100
		assertEquals("￥ 36734.50", text(root, R.id.fv_total_cost));
		assertEquals("36100.00", text(root, R.id.fv_total_income));
		// 36734.50 - 36100.00 = 634.50, and 634.50 / 36100 = 0.017576, shown as 1.76%.
		assertEquals("1.76%", text(root, R.id.fv_total_value));

		ExpandableListAdapter list = ((ExpandableListView) root.findViewById(R.id.fv_list)).getExpandableListAdapter();
		assertEquals(2, list.getGroupCount());
		assertEquals("非货币基金", list.getGroup(0));
		assertEquals(2, list.getChildrenCount(0));
		assertEquals("货币基金", list.getGroup(1));
		assertEquals(1, list.getChildrenCount(1));
		// A null convertView with a FrameLayout parent makes the adapter inflate a fresh row whose
		// views can be read.
		View row = list.getChildView(0, 0, false, null, new FrameLayout(activity));
		assertEquals("000101", text(row, R.id.fund_code));
		assertEquals("1.2345", text(row, R.id.price_value));
		assertEquals("5,800.00", text(row, R.id.market_value));
		assertEquals("6,172.50", text(row, R.id.share_value));
		// 6172.50 - 5800.00 = 372.50 gain, and 372.50 / 5800 = 6.42%.
		assertEquals("372.50(6.42%)", text(row, R.id.rate_value));
		// 货币基金：日收益 = 万份收益 0.6521 × 20000 / 10000
		row = list.getChildView(1, 0, false, null, new FrameLayout(activity));
		// 0.6521 × 20000 / 10000 = 1.3042, shown as "1.3元".
		assertEquals("1.3元", text(row, R.id.profit_value));
		assertEquals("20,000.00", text(row, R.id.share_value));

		((TextView) root.findViewById(R.id.fv_total_cost)).setText("");
		root.findViewById(R.id.right_btn).performClick();
		waitForText(root, R.id.fv_total_cost);
		assertEquals("￥ 36734.50", text(root, R.id.fv_total_cost));

		// 全部赎回后成本为 0，收益率显示 0%
		TestSupport.redeemAll();
		((TextView) root.findViewById(R.id.fv_total_cost)).setText("");
		root.findViewById(R.id.right_btn).performClick();
		waitForText(root, R.id.fv_total_cost);
		// With nothing held the market value is 0.00, and the rate shows "0%" rather than a ratio
		// over a zero cost.
		assertEquals("￥ 0.00", text(root, R.id.fv_total_cost));
		assertEquals("0%", text(root, R.id.fv_total_value));
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static void waitForText(final View root, final int id) {
		TestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return text(root, id).length() > 0;
			}
		});
	}
}
