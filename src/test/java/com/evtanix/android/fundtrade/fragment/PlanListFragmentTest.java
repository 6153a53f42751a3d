package com.evtanix.android.fundtrade.fragment;

import static com.evtanix.android.fundtrade.fragment.FundValueFragmentTest.text;
import static com.evtanix.android.fundtrade.fragment.FundValueFragmentTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.evtanix.android.fundtrade.R;
import com.evtanix.android.fundtrade.TestSupport;
import com.evtanix.android.fundtrade.activity.MyAccountActivity;
import com.evtanix.android.fundtrade.activity.PlanListActivity;
import com.evtanix.android.fundtrade.stub.TradeServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class PlanListFragmentTest {
	private TradeServer server;

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void plansShowCountAndRowsAndFailedReplyToasts() {
		server = TestSupport.startServer();
		MyAccountActivity home = TestSupport.login();
		waitForText(home.getWindow().getDecorView(), R.id.fundvalue_width);
		home.findViewById(R.id.plan_group).performClick();
		Activity activity = Robolectric.buildActivity(PlanListActivity.class, TestSupport.waitForStarted(home)).setup().get();
		View root = activity.getWindow().getDecorView();
		waitForText(root, R.id.count);
		assertEquals("已开通2个定投计划", text(root, R.id.count));

		ListAdapter list = ((ListView) root.findViewById(R.id.order_list)).getAdapter();
		assertEquals(2, list.getCount());
		View row = list.getView(0, null, new FrameLayout(activity));
		assertEquals("易泰稳健增长混合000101", text(row, R.id.date_text));
		assertEquals("正常", text(row, R.id.status_text));
		assertEquals("500.00元", text(row, R.id.fee_text));
		assertEquals("中国农业银行(6228*****8901)", text(row, R.id.account_text));
		assertTrue(text(row, R.id.test).matches("\\d{4}年\\d\\d月\\d\\d日"));
		row = list.getView(1, null, new FrameLayout(activity));
		assertEquals("已暂停", text(row, R.id.status_text));
		assertEquals("0份", text(row, R.id.volume_text));

		// 服务器拒绝（客户不存在）时提示其消息
		MyAccountActivity.custId = "000000000000";
		root.findViewById(R.id.right_btn).performClick();
		TestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return TradeServer.MSG_NO_CUSTOMER.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}
}
