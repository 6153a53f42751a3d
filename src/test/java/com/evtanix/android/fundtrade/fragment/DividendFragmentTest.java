/*
 * Tests changing a fund's dividend method. setUp starts the stub server and logs in, and keeps the
 * home so open() can relaunch the dividend screen from its button each time. The test compares the
 * screen with the server's own init reply and changes the method with a wrong then a right
 * password. It checks the server's trade list and the swapped labels on reopening, then redeems
 * everything and expects a closing dialog. open() waits for either the labels or a dialog title,
 * so it serves both the normal and the empty case.
 */
package com.evtanix.android.fundtrade.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Spinner;
import android.widget.TextView;

import com.evtanix.android.fundtrade.R;
import com.evtanix.android.fundtrade.TestSupport;
import com.evtanix.android.fundtrade.activity.DividendActivity;
import com.evtanix.android.fundtrade.activity.MyAccountActivity;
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
public class DividendFragmentTest {
	private TradeServer server;
	private MyAccountActivity home;

	@Before
	public void setUp() {
		server = TestSupport.startServer();
		home = TestSupport.login();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void changesDividendMethodThenHasNoFundLeft() throws Exception {
		Activity activity = open();
		String cust = MyAccountActivity.custId, init = "/rs/trade/dividends/" + cust + "/init";
		// The init data is fetched directly with TestSupport.http, so the spinner is compared with
		// the same list the screen received.
		JSONArray funds = new JSONObject(TestSupport.http(init, null)).getJSONArray("listData");
		Spinner spinner = (Spinner) activity.findViewById(R.id.dividend_spinner_account);
		assertEquals(funds.length(), spinner.getCount());
		// The first fund in the init list is the default selection.
		assertEquals(funds.getJSONObject(0).getString("fundSelectText"), spinner.getSelectedItem());
		// The label holds the current method and the value holds the one it will switch to.
		assertMethods(activity, "红利再投资", "现金分红");

		TestSupport.type(activity.getWindow().getDecorView(), R.id.dividend_edit_password, TestSupport.PASSWORD + "9");
		activity.findViewById(R.id.dividend_button_confirm).performClick();
		// The wrong password gives a dialog with this header, and the activity stays open for the
		// retry.
		answer("交易密码错误");
		assertFalse(activity.isFinishing());
		TestSupport.type(activity.getWindow().getDecorView(), R.id.dividend_edit_password, TestSupport.PASSWORD);
		activity.findViewById(R.id.dividend_button_confirm).performClick();
		answer("修改成功");
		assertTrue(activity.isFinishing() && GlobalFlags.needRefresh);
		// After success the screen finishes and starts an Intent back to MyAccountActivity.
		assertTrue(TestSupport.waitForStarted(activity).getComponent().getClassName().endsWith("MyAccountActivity"));
		// The flag=3 trade list records the change with the new method.
		assertTrue(TestSupport.http("/rs/query/tradelist/" + cust + "?flag=3", null).contains("\"dividendorShare\":\"现金分红\""));
		// A fresh screen shows the two methods swapped, which proves the server state changed.
		assertMethods(open(), "现金分红", "红利再投资");

		// 赎回全部份额后，没有可修改分红方式的基金
		TestSupport.redeemAll();
		activity = open();
		// With no fund left, open() returns on the dialog branch; pressing its button finishes the
		// screen.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("您没有可修改分红方式的基金", ((TextView) dialog.findViewById(R.id.confirm_dialog_title)).getText().toString());
		dialog.findViewById(R.id.dialog_button_right).performClick();
		assertTrue(activity.isFinishing());
	}

	/** Opens the screen from the home's button and waits for the init reply. */
	private Activity open() {
		home.findViewById(R.id.dividend_button).performClick();
		final DividendActivity activity = Robolectric.buildActivity(DividendActivity.class, TestSupport.waitForStarted(home)).setup().get();
		// A filled label means a normal load, and a dialog title means there is nothing to change;
		// either ends the wait.
		TestSupport.waitFor(() -> ((TextView) activity.findViewById(R.id.dividend_label)).length() > 0
				|| ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_title) != null);
		return activity;
	}

	/**
	 * Reads both views and compares them with the current and the next method in that order.
	 */
	private static void assertMethods(Activity activity, String current, String next) {
		assertEquals(current, ((TextView) activity.findViewById(R.id.dividend_label)).getText().toString());
		assertEquals(next, ((TextView) activity.findViewById(R.id.dividend_value)).getText().toString());
	}

	/** Waits for the result dialog with this header and presses its button. */
	private static void answer(final String header) {
		TestSupport.waitForDialog(header).findViewById(R.id.dialog_button_right).performClick();
	}
}
