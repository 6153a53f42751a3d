package com.evtanix.android.fundtrade.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.evtanix.android.fundtrade.TestSupport.get;
import static com.evtanix.android.fundtrade.TestSupport.waitForDialog;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.evtanix.android.fundtrade.R;
import com.evtanix.android.fundtrade.TestSupport;
import com.evtanix.android.fundtrade.activity.MyAccountActivity;
import com.evtanix.android.fundtrade.activity.RedemptionActivity;
import com.evtanix.android.fundtrade.stub.TradeServer;
import com.evtanix.android.fundtrade.util.GlobalFlags;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class RedemptionFragmentTest {
	private TradeServer server;
	private RedemptionActivity activity;
	private View root;

	@Before
	public void setUp() {
		server = TestSupport.startServer();
		MyAccountActivity home = TestSupport.login();
		home.findViewById(R.id.redemption_button).performClick();
		Intent intent = TestSupport.waitForStarted(home);
		activity = Robolectric.buildActivity(RedemptionActivity.class, intent).setup().get();
		root = activity.getWindow().getDecorView();
		TestSupport.waitFor(() -> ((Spinner) root.findViewById(R.id.account_spinner)).getCount() > 0
				&& text(R.id.fee_textview).length() > 0);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void redeemsHoldingWithPassword() throws Exception {
		JSONObject fund = holding("000101");
		Spinner spinner = (Spinner) root.findViewById(R.id.account_spinner);
		assertEquals(holdings().length(), spinner.getCount());
		assertEquals(fund.getString("fundSelectText"), spinner.getSelectedItem());
		assertEquals("前端收费", text(R.id.redeem_type_textview));
		String usable = fund.getString("totalUsableVolText");
		assertEquals(usable + "份", text(R.id.fee_textview));
		click(R.id.redeem_next_button);
		assertEquals(usable, text(R.id.redeem_amount_edittext));

		View toggle = root.findViewById(R.id.toggle);
		assertEquals(R.drawable.switch_close, shadowOf(toggle.getBackground()).getCreatedFromResId());
		click(R.id.toggle);
		assertEquals(R.drawable.switch_open, shadowOf(toggle.getBackground()).getCreatedFromResId());
		TestSupport.type(root, R.id.redeem_amount_edittext, "1000");
		click(R.id.confirm_btn);
		assertEquals("巨额赎回时取消办理", text(R.id.large_redemption_textview));
		assertEquals("1000", text(R.id.total_vol_textview));

		TestSupport.type(root, R.id.trade_password_edittext, TestSupport.PASSWORD + "9");
		click(R.id.next_step_button);
		Dialog failure = waitForDialog("交易密码错误");
		failure.findViewById(R.id.dialog_button_right).performClick();
		assertFalse(activity.isFinishing());

		TestSupport.type(root, R.id.trade_password_edittext, TestSupport.PASSWORD);
		click(R.id.next_step_button);
		waitForDialog("赎回成功").findViewById(R.id.dialog_button_right).performClick();
		assertTrue(activity.isFinishing());
		assertTrue(GlobalFlags.needRefresh);

		double left = Double.parseDouble(usable) - 1000;
		assertEquals(left, Double.parseDouble(holding("000101").getString("totalUsableVolText")), 0.001);
		JSONArray trades = get("/rs/query/tradelist/" + MyAccountActivity.custId + "?flag=1").getJSONObject("singleData").getJSONArray("ocDataSet");
		assertTrue(trades.toString().contains("\"confirmedVol\":\"1000.00\""));
	}

	/** The tip page shows the redemption text; back from it, the large-redemption switch is off and one tap turns it on. */
	@Test
	public void tipPageShowsRedemptionText() {
		click(R.id.toggle);
		click(R.id.button_tip);
		assertEquals(activity.getString(R.string.message_tip_redemption), text(R.id.tip_message));
		click(R.id.button_close);
		TestSupport.waitFor(() -> text(R.id.fee_textview).length() > 0);
		click(R.id.toggle);
		assertEquals(R.drawable.switch_open, shadowOf(root.findViewById(R.id.toggle).getBackground()).getCreatedFromResId());
	}

	/** Minimum and maximum are inclusive; an empty amount, or one that is no number, is refused before them. */
	@Test
	public void checksAmountLimits() throws Exception {
		JSONObject fund = holding("000101");
		String min = fund.getString("minRedemptionVolText"), max = fund.getString("maxRedemptionVol");
		String[][] cases = {
			{"", "请输入赎回份额"},
			{".", "请输入赎回份额"},
			{String.valueOf(Double.parseDouble(min) - 0.01), "最少赎回" + min + "份"},
			{String.valueOf(Double.parseDouble(max) + 0.01), "赎回份额超过可赎回份额"},
		};
		for (String[] c : cases) {
			TestSupport.type(root, R.id.redeem_amount_edittext, c[0]);
			click(R.id.confirm_btn);
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertEquals(c[1], ((TextView) dialog.findViewById(R.id.confirm_dialog_title)).getText().toString());
			dialog.dismiss();
		}
		TestSupport.type(root, R.id.redeem_amount_edittext, max);
		click(R.id.confirm_btn);
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof RedemptionSecondFragment);
	}

	private String text(int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private void click(int id) {
		root.findViewById(id).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	private JSONArray holdings() throws Exception {
		return get("/rs/trade/redemption/" + MyAccountActivity.custId + "/init").getJSONArray("listData");
	}

	private JSONObject holding(String fundCode) throws Exception {
		JSONArray list = holdings();
		for (int i = 0; i < list.length(); i++) {
			if (list.getJSONObject(i).getString("fundCode").equals(fundCode)) {
				return list.getJSONObject(i);
			}
		}
		throw new AssertionError("no holding " + fundCode);
	}
}
