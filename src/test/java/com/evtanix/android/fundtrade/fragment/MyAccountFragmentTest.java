/*
 * Checks the home screen after login: the seeded figures, that each row or button starts the
 * expected activity, and that data reloads both from the refresh icon and from a resume with the
 * global refresh flag set. It also checks that an old last-request time sends the user back to
 * login. It uses text and waitForText from FundValueFragmentTest; plan_count is cleared before
 * each reload so the wait passes only on the new reply.
 */
package com.evtanix.android.fundtrade.fragment;

import static com.evtanix.android.fundtrade.fragment.FundValueFragmentTest.text;
import static com.evtanix.android.fundtrade.fragment.FundValueFragmentTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.view.View;
import android.widget.TextView;

import com.evtanix.android.fundtrade.R;
import com.evtanix.android.fundtrade.TestSupport;
import com.evtanix.android.fundtrade.activity.MyAccountActivity;
import com.evtanix.android.fundtrade.stub.TradeServer;
import com.evtanix.android.fundtrade.update.UpdateHelper;
import com.evtanix.android.fundtrade.util.GlobalFlags;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MyAccountFragmentTest {
	private TradeServer server;

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void homeShowsServerFiguresOpensScreensAndReloads() {
		server = TestSupport.startServer();
		final MyAccountActivity home = TestSupport.login();
		final View root = home.getWindow().getDecorView();
		waitForText(root, R.id.transaction_request_width);
		// 种子数据：市值 5000×1.2345 + 10000×1.0562 + 20000×1.0000，2 个计划，4 笔申请，2 个交易账户
		assertEquals("张晓明", text(root, R.id.investor_name_text));
		// 6172.50 + 10562.00 + 20000.00 = 36734.50.
		assertEquals("36734.50元", text(root, R.id.transaction_request_width));
		assertEquals("2份", text(root, R.id.fundvalue_width));
		assertEquals("4笔", text(root, R.id.plan_count));
		assertEquals("2个", text(root, R.id.account_type_text));
		assertEquals("138****8000", text(root, R.id.mobile_text));

		int[] clicks = {R.id.fundvalue_group, R.id.plan_group, R.id.trade_requests_group, R.id.buy_button,
				R.id.redemption_button, R.id.convert_button, R.id.dividend_button, R.id.aboutus_icon};
		String[] opened = {"FundValueActivity", "PlanListActivity", "TradeReqActivity", "BuyActivity",
				"RedemptionActivity", "ConvertActivity", "DividendActivity", "AboutActivity"};
		// opened[i] is the assertion message, so a failure names the screen that did not start.
		for (int i = 0; i < clicks.length; i++) {
			root.findViewById(clicks[i]).performClick();
			assertTrue(opened[i], TestSupport.waitForStarted(home).getComponent().getClassName().endsWith(opened[i]));
		}

		// 刷新与交易后返回都重新读取
		((TextView) root.findViewById(R.id.plan_count)).setText("");
		root.findViewById(R.id.refresh_icon).performClick();
		waitForText(root, R.id.plan_count);
		((TextView) root.findViewById(R.id.plan_count)).setText("");
		new Instrumentation().callActivityOnPause(home);
		// The flag is set between pause and resume, so the reload on resume is caused by it.
		GlobalFlags.needRefresh = true;
		new Instrumentation().callActivityOnResume(home);
		waitForText(root, R.id.plan_count);
		assertEquals("4笔", text(root, R.id.plan_count));

		// 会话过期（上次请求在 11 分钟前）：回到登录页
		ReflectionHelpers.setStaticField(UpdateHelper.class, "lastRequestTime", System.currentTimeMillis() - 660000L);
		root.findViewById(R.id.refresh_icon).performClick();
		assertTrue(TestSupport.waitForStarted(home).getComponent().getClassName().endsWith("FundTradeLoginActivity"));
		// Besides starting the login screen, the home finishes itself.
		assertTrue(home.isFinishing());
	}
}
