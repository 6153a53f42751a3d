package com.evtanix.android.fundtrade.fragment;

import static com.evtanix.android.fundtrade.fragment.FundValueFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evtanix.android.fundtrade.R;
import com.evtanix.android.fundtrade.TestSupport;
import com.evtanix.android.fundtrade.activity.MyAccountActivity;
import com.evtanix.android.fundtrade.activity.TradeReqActivity;
import com.evtanix.android.fundtrade.callback.RequestCallback;
import com.evtanix.android.fundtrade.obj.RequestOptions;
import com.evtanix.android.fundtrade.obj.TradeReq;
import com.evtanix.android.fundtrade.stub.TradeServer;
import com.evtanix.android.fundtrade.update.UpdateHelper;
import com.evtanix.android.fundtrade.util.PasswordEncoder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class TradeReqFragmentTest {
	private TradeServer server;

	@Before
	public void setUp() {
		server = TestSupport.startServer();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void tabsSwipeRefreshAndRevokeAfterWrongPassword() throws Exception {
		MyAccountActivity home = TestSupport.login();
		JSONObject buy = new JSONObject().put("fundCode", "000101").put("supportShareType", "0").put("money", "2000")
				.put("transActionAccountId", "800100000001").put("tradePassword", PasswordEncoder.encode(TestSupport.PASSWORD).toUpperCase());
		assertTrue(send("/rs/trade/shen/" + MyAccountActivity.custId + "/result", "rsBuyDTO", buy.toString(), 1).contains("0000"));
		FundValueFragmentTest.waitForText(home.getWindow().getDecorView(), R.id.plan_count);
		home.findViewById(R.id.trade_requests_group).performClick();
		TradeReqActivity activity = Robolectric.buildActivity(TradeReqActivity.class, TestSupport.waitForStarted(home)).setup().get();
		ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.tradeReqExpandList);
		ExpandableListAdapter old = waitForList(list, null);
		assertEquals(2, old.getChildrenCount(0));
		View row = old.getChildView(0, 0, false, null, new FrameLayout(activity));
		assertEquals("2000.00", text(row, R.id.confirm_date));
		assertEquals("已受理，待确认", text(row, R.id.deal_status));

		// 左滑依次到赎回、转换、分红，单选按钮跟着走；再点申购、刷新
		int[] radios = {R.id.redemptionImage, R.id.convertImage, R.id.dividendImage};
		String[] codes = {"000104", "000104", "000103"};
		for (int tab = 0; tab < 3; tab++) {
			long t = SystemClock.uptimeMillis();
			for (int i = 0; i < 4; i++) {
				list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, i == 0 ? 0 : i == 3 ? 1 : 2, 400 - i * 80, 100, 0));
			}
			old = waitForList(list, old);
			assertTrue(((RadioButton) activity.findViewById(radios[tab])).isChecked());
			assertEquals(codes[tab], ((String[]) old.getGroup(0))[0]);
		}
		activity.findViewById(R.id.buyImage).performClick();
		old = waitForList(list, old);
		activity.findViewById(R.id.right_btn).performClick();
		old = waitForList(list, old);

		// 错误密码 → 密码错误对话框，确定后重新输入；正确密码 → 撤单成功，列表刷新
		list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
		Dialog d = waitForDialog(R.id.passwordEdit, null);
		assertEquals("申购", text(d.getWindow().getDecorView(), R.id.tradeFundStyleText));
		revoke(d, "wrong1");
		waitForDialog(R.id.common_dialog_title, activity.getString(R.string.dialog_password_error)).findViewById(R.id.dialog_button_right).performClick();
		revoke(waitForDialog(R.id.passwordEdit, null), TestSupport.PASSWORD);
		waitForDialog(R.id.common_dialog_title, activity.getString(R.string.fundtade_success)).findViewById(R.id.dialog_button_right).performClick();
		row = waitForList(list, old).getChildView(0, 0, false, null, new FrameLayout(activity));
		assertEquals("已撤单", text(row, R.id.deal_status));
		JSONArray records = new JSONObject(send("/rs/query/tradelist/" + MyAccountActivity.custId, "flag", "0", 0))
				.getJSONObject("singleData").getJSONArray("ocDataSet");
		assertEquals("4", records.getJSONObject(0).getString("confirmFlag"));
	}

	@Test
	public void dividendRecordsGroupByFundCodeWithDates() throws Exception {
		TradeReqFragment f = open();
		JSONArray set = new JSONArray();
		for (String code : new String[] {"000101", "000101", "000103"}) {
			JSONObject r = new JSONObject();
			for (String key : ("capitalMethod fundName revokeAppSheetNo businessCode checkFlag nav confirmFlag confirmedVol confirmedAmount "
					+ "acceptTime cfmvolofTargetFund transactionDate confirmMsg dividendorShare codeofTargetFund nameofTargetFund "
					+ "cancelFlag transActionAccountId").split(" ")) {
				r.put(key, "null");
			}
			// 再投资份额不足 6 位也不影响分组
			set.put(r.put("fundCode", code).put("volofDividendforReinvest", "0.5").put("transactioncfmDate", "20250106"));
		}
		f.tradeType = 3;
		f.requestType = 0;
		ExpandableListAdapter old = f.expandableList.getExpandableListAdapter();
		f.onRequestSuccess(new JSONObject().put("code", "0000").put("message", "").put("singleData", new JSONObject()
				.put("ocDataSet", set)).toString().getBytes(StandardCharsets.UTF_8), null);
		ExpandableListAdapter a = waitForList(f.expandableList, old);
		assertEquals(2, a.getGroupCount());
		assertEquals(2, a.getChildrenCount(0));
		View group = a.getGroupView(1, true, null, f.expandableList);
		assertEquals("000103", text(group, R.id.record_month));
		assertEquals(f.getString(R.string.dividend_method), text(group, R.id.fund_code));
		assertEquals("2025年01月06日", text(a.getChildView(0, 1, false, null, f.expandableList), R.id.confirm_price));
	}

	@Test
	public void otherRevokeFailureOffersRetryThatReopensPasswordDialog() throws Exception {
		TradeReqFragment f = open();
		TradeReq record = new TradeReq();
		record.setBusinessCode("022");
		record.setConfirmedAmount("2000.00");
		record.setTransactionDate("20250110");
		f.selectedRecord = record;
		f.requestType = 1;
		// "2000" 但消息里没有密码错误字样：失败对话框，重试重新打开密码框
		f.onRequestSuccess("{\"code\":\"2000\",\"message\":\"撤单失败：该申请已确认，不能撤单\"}".getBytes(StandardCharsets.UTF_8), null);
		waitForDialog(R.id.common_dialog_title, f.getString(R.string.fundtade_fail)).findViewById(R.id.dialog_button_right).performClick();
		View v = waitForDialog(R.id.passwordEdit, null).findViewById(R.id.applyDateText);
		assertEquals("2025年01月10日", ((TextView) v).getText().toString());
	}

	/** The screen, once its first list reply is in. */
	private static TradeReqFragment open() {
		TradeReqActivity a = Robolectric.buildActivity(TradeReqActivity.class).setup().get();
		TradeReqFragment f = (TradeReqFragment) a.getSupportFragmentManager().findFragmentById(R.id.content);
		TestSupport.waitFor(() -> f.emptyView.getVisibility() == View.VISIBLE || f.expandableList.getExpandableListAdapter() != null);
		return f;
	}

	private static void revoke(Dialog d, String password) {
		TestSupport.type(d.getWindow().getDecorView(), R.id.passwordEdit, password);
		d.findViewById(R.id.dialog_button_right).performClick();
	}

	private static Dialog waitForDialog(int id, String text) {
		TestSupport.waitFor(() -> {
			Dialog d = ShadowDialog.getLatestDialog();
			View v = d == null || !d.isShowing() ? null : d.findViewById(id);
			return v != null && (text == null || text.equals(((TextView) v).getText().toString()));
		});
		return ShadowDialog.getLatestDialog();
	}

	private static ExpandableListAdapter waitForList(ExpandableListView list, ExpandableListAdapter old) {
		TestSupport.waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter() != old);
		return list.getExpandableListAdapter();
	}

	/** One request through the app's request layer; returns the reply. */
	private static String send(String path, String key, String value, int method) {
		RequestOptions o = new RequestOptions();
		o.url = RuntimeEnvironment.getApplication().getString(R.string.fund_trade_url) + path;
		o.method = method;
		o.params = new HashMap();
		o.params.put(key, value);
		String[] reply = new String[1];
		UpdateHelper.requestWithLoginCheck(o, new RequestCallback() {
			public void onRequestSuccess(byte[] data, String url) {
				reply[0] = new String(data, StandardCharsets.UTF_8);
			}

			public void onRequestFailed(String message) {
				reply[0] = message;
			}
		}, RuntimeEnvironment.getApplication(), true);
		TestSupport.waitFor(() -> reply[0] != null);
		return reply[0];
	}
}
