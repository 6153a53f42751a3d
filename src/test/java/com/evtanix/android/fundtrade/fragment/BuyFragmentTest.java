/*
 * Runs a full fund purchase that starts from the home screen. It searches the fund list and picks
 * the single match, passes the risk agreement and views the tip page. It then reaches the confirm
 * step, fails once with a wrong password and buys with the right one, and finally checks the stub
 * server's trade list and the home's request count. The fields server, activity and root are
 * shared by the test and the helpers text, click and stepTwo; root exists only once BuyActivity is
 * set up, so no helper may run before that. tearDown stops the server only if the test got far
 * enough to start it. filterLabelsKeepsMatchesInOrder needs no server.
 */
package com.evtanix.android.fundtrade.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.evtanix.android.fundtrade.TestSupport.get;
import static com.evtanix.android.fundtrade.TestSupport.waitForDialog;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Instrumentation;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.evtanix.android.fundtrade.R;
import com.evtanix.android.fundtrade.TestSupport;
import com.evtanix.android.fundtrade.activity.BuyActivity;
import com.evtanix.android.fundtrade.activity.MyAccountActivity;
import com.evtanix.android.fundtrade.stub.TradeServer;
import com.evtanix.android.fundtrade.util.GlobalFlags;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BuyFragmentTest {
	private TradeServer server;
	private BuyActivity activity;
	private View root;

	@After
	public void tearDown() {
		if (server != null) {
			server.stop();
		}
	}

	/** Search, risk gate, tip page, a wrong then a right password, withhold payment, server state. */
	@Test
	public void buysFundWithWithholdPayment() throws Exception {
		server = TestSupport.startServer();
		MyAccountActivity home = TestSupport.login();
		home.findViewById(R.id.buy_button).performClick();
		activity = Robolectric.buildActivity(BuyActivity.class, TestSupport.waitForStarted(home)).setup().get();
		root = activity.getWindow().getDecorView();
		final BuyFragment search = (BuyFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
		// Typing before the fragment's labels are loaded would filter an empty list, so the test
		// waits for them first.
		TestSupport.waitFor(() -> search.labels != null);
		TestSupport.type(root, R.id.fragment_buy_search_edittext, "稳健");
		ListView list = (ListView) root.findViewById(R.id.fragment_buy_fund_list);
		// The keyword matches exactly one fund, so row 0 is that fund; performItemClick with a
		// null view stands in for a tap on it.
		assertEquals(1, list.getCount());
		list.performItemClick(null, 0, 0);

		// the fund's risk (3) is not below the client's (3): the gate; the agree tap is undone by the tip page
		TestSupport.waitFor(() -> text(R.id.fund_name).length() > 0);
		assertEquals("易泰稳健增长混合(000101)", text(R.id.fund_name));
		assertEquals("请输入易泰稳健增长混合的购买金额", ((TextView) root.findViewById(R.id.buy_amount)).getHint().toString());
		click(R.id.tab_left_btn);
		// The help button opens the purchase tip page, whose message must equal the string
		// resource.
		click(R.id.top_bar_right_help);
		assertEquals(activity.getString(R.string.message_tip_purchase), text(R.id.tip_message));
		click(R.id.button_close);
		stepTwo("2000");

		// On the confirm step the fund_risk and fund_status views carry the charge mode and the
		// purchase state.
		assertEquals("前端收费", text(R.id.fund_risk));
		assertEquals("首次购买", text(R.id.fund_status));
		assertEquals("2000元", text(R.id.invest_amount));
		assertEquals("申购费率1.50%", text(R.id.fund_fee));
		// Appending "9" makes the password wrong; the server's wrong-password message becomes the
		// title of the "购买失败" dialog.
		TestSupport.type(root, R.id.pass_word, TestSupport.PASSWORD + "9");
		click(R.id.confirm_button);
		Dialog failure = waitForDialog("购买失败");
		assertEquals(TradeServer.MSG_WRONG_PASSWORD, ((TextView) failure.findViewById(R.id.confirm_dialog_title)).getText().toString());
		// Pressing the dialog's right button sends the flow back to a freshly loaded step two,
		// which stepTwo waits for.
		failure.findViewById(R.id.dialog_button_right).performClick();

		// three decimals: the request and the withhold payment both take 2000.01
		stepTwo("2000.005");
		// Same amount path as before, but now with the correct password, so the server accepts the
		// request.
		TestSupport.type(root, R.id.pass_word, TestSupport.PASSWORD);
		click(R.id.confirm_button);
		waitForDialog("购买成功").findViewById(R.id.dialog_button_right).performClick();
		// Success finishes BuyActivity and sets GlobalFlags.needRefresh, which the home checks
		// when it resumes.
		assertTrue(activity.isFinishing());
		assertTrue(GlobalFlags.needRefresh);

		// The flag=0 trade list is scanned for one entry matching fund, rounded amount, account
		// and status; found is ORed, so the entry's position does not matter.
		JSONArray trades = get("/rs/query/tradelist/" + MyAccountActivity.custId + "?flag=0").getJSONObject("singleData").getJSONArray("ocDataSet");
		boolean found = false;
		for (int i = 0; i < trades.length(); i++) {
			JSONObject t = trades.getJSONObject(i);
			found |= t.getString("fundCode").equals("000101") && t.getString("confirmedAmount").equals("2000.01")
					&& t.getString("transActionAccountId").equals("800100000002") && t.getString("confirmMsg").equals("已受理，待确认");
		}
		assertTrue(found);

		// back on the home, the figures are read again and count the new request
		new Instrumentation().callActivityOnPause(home);
		new Instrumentation().callActivityOnResume(home);
		TestSupport.waitFor(() -> "5笔".equals(((TextView) home.findViewById(R.id.plan_count)).getText().toString()));
	}

	@Test
	public void filterLabelsKeepsMatchesInOrder() {
		// "02" keeps the second and third labels in input order; an empty keyword keeps all three;
		// "abc" misses "Abc", so the match is case-sensitive.
		assertEquals(Arrays.asList("000102 B", "100020 C"),
				BuyFragment.filterLabels(Arrays.asList("000101 A", "000102 B", "100020 C"), "02"));
		assertEquals(3, BuyFragment.filterLabels(Arrays.asList("a", "b", "c"), "").size());
		assertTrue(BuyFragment.filterLabels(Arrays.asList("000101 Abc"), "abc").isEmpty());
	}

	/** On a freshly loaded step 2: gate closed, agree opens it, pay-mode "0" account, amount, Next. */
	private void stepTwo(String amount) {
		// The hint contains "优惠后" only once the step has loaded, which makes it the readiness
		// signal.
		TestSupport.waitFor(() -> text(R.id.fund_hint).contains("优惠后"));
		assertEquals(View.VISIBLE, root.findViewById(R.id.tip_container).getVisibility());
		assertFalse(root.findViewById(R.id.tab_right_btn).isClickable());
		click(R.id.tab_left_btn);
		assertTrue(root.findViewById(R.id.tab_right_btn).isClickable());
		((Spinner) root.findViewById(R.id.buy_bank)).setSelection(1);
		TestSupport.waitFor(() -> text(R.id.fund_hint).equals("申购费率1.50%"));
		assertEquals("储蓄卡", text(R.id.fund_status));
		assertEquals("前端收费", text(R.id.fund_risk));
		TestSupport.type(root, R.id.buy_amount, amount);
		click(R.id.tab_right_btn);
	}

	/**
	 * Returns "" when the id is absent from the current layout, so it is usable inside wait
	 * conditions while fragments swap.
	 */
	private String text(int id) {
		TextView view = (TextView) root.findViewById(id);
		return view == null ? "" : view.getText().toString();
	}

	/**
	 * Idling the main looper commits fragment transactions and posted UI updates before the next
	 * assertion.
	 */
	private void click(int id) {
		root.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
