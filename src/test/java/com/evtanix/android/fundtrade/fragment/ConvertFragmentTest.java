/*
 * Tests fund conversion, which starts from the home's convert button. setUp logs in, opens
 * ConvertActivity and waits until a source fund and its target are loaded. It then taps agree, so
 * every test starts with Next clickable. convertsWithPassword goes through amount and confirm with
 * a wrong then a right password and checks the server's share and trade lists. checksConvertAmount
 * goes through the amount checks. The third test shows that the gate resets on return and follows
 * the selected source fund.
 */
package com.evtanix.android.fundtrade.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.evtanix.android.fundtrade.R;
import com.evtanix.android.fundtrade.TestSupport;
import com.evtanix.android.fundtrade.activity.ConvertActivity;
import com.evtanix.android.fundtrade.activity.MyAccountActivity;
import com.evtanix.android.fundtrade.stub.TradeServer;
import com.evtanix.android.fundtrade.util.GlobalFlags;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class ConvertFragmentTest {
	private TradeServer server;
	private ConvertActivity activity;

	@Before
	public void setUp() {
		server = TestSupport.startServer();
		MyAccountActivity home = TestSupport.login();
		home.findViewById(R.id.convert_button).performClick();
		// waitForStarted(home) gives the Intent home sent, so the activity gets the same extras as
		// in the app.
		activity = Robolectric.buildActivity(ConvertActivity.class, TestSupport.waitForStarted(home)).setup().get();
		// 转出基金列表，然后第一只基金的转入基金列表
		TestSupport.waitFor(() -> activity.selectedFund != null && activity.selectedFund.getCodeOfTargetFund() != null);
		// 000101 风险等级3不低于客户的3：先点“同意”，下一步才可点
		assertEquals(View.VISIBLE, activity.findViewById(R.id.convert_detail_layout).getVisibility());
		assertFalse(activity.findViewById(R.id.btn_next).isClickable());
		activity.findViewById(R.id.button3).performClick();
		assertTrue(activity.findViewById(R.id.btn_next).isClickable());
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void convertsWithPassword() throws Exception {
		// Three source funds, with the first selected; the target spinner shows code and name, and
		// the available shares read 5000.00.
		assertEquals(3, ((Spinner) activity.findViewById(R.id.spinner1)).getCount());
		assertEquals("易泰稳健增长混合", ((Spinner) activity.findViewById(R.id.spinner1)).getSelectedItem());
		assertEquals("000102 易泰价值精选股票", ((Spinner) activity.findViewById(R.id.spinner2)).getSelectedItem());
		assertEquals("5000.00份", text(R.id.textView4));
		// The all button copies the whole available share count, with two decimals, into the
		// amount field.
		activity.findViewById(R.id.btn_all).performClick();
		assertEquals("5000.00", text(R.id.editText1));
		next("1000");
		// The confirm step's four texts are joined into one line: source name, target fund, charge
		// mode and share count.
		assertEquals("易泰稳健增长混合 000102 易泰价值精选股票 前端收费 1000份",
				text(R.id.textView3) + " " + text(R.id.textView6) + " " + text(R.id.textView5) + " " + text(R.id.textView7));

		// A wrong password leaves the activity open, so the second attempt runs on the same
		// confirm screen.
		confirm(TestSupport.PASSWORD + "9", "交易密码错误");
		assertFalse(activity.isFinishing());
		confirm(TestSupport.PASSWORD, "转换成功");
		assertTrue(activity.isFinishing() && GlobalFlags.needRefresh);
		String cust = MyAccountActivity.custId;
		String shares = TestSupport.get("/rs/query/sharelist/" + cust).toString();
		// The share list is checked as raw JSON text: 5000.00 - 1000 = 4000.00 remain in the
		// source fund, and 000102 is now held.
		assertTrue(shares.contains("\"total\":\"4000.00\"") && shares.contains("\"fundCode\":\"000102\""));
		assertTrue(TestSupport.get("/rs/query/tradelist/" + cust + "?flag=2").toString().contains("\"codeofTargetFund\":\"000102\""));
	}

	/** 空份额或非数字、低于最低转换份额、超过可用份额各有提示；最低份额本身可以通过。 */
	@Test
	public void checksConvertAmount() {
		// Empty and "." get the same prompt; 99.99 is one cent under the 100.00 minimum; 5000.01
		// is one cent over the 5000.00 available.
		String[][] cases = {{"", "请输入转换份额"}, {".", "请输入转换份额"}, {"99.99", "最低转换份额为100.00份"}, {"5000.01", "转换份额超过可转换份额"}};
		for (String[] c : cases) {
			next(c[0]);
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertEquals(c[1], ((TextView) dialog.findViewById(R.id.confirm_dialog_title)).getText().toString());
			dialog.dismiss();
		}
		// Exactly the minimum passes, so the lower bound is inclusive.
		next("100");
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof ConvertSecondFragment);
	}

	/** Back from step 2 the agreement starts off again; a fund that needs none leaves Next clickable. */
	@Test
	public void nextFollowsRiskGateAfterReturnAndFundChange() {
		next("100");
		// The back arrow rebuilds step one; the wait ends when the source spinner again lists
		// three funds.
		activity.findViewById(R.id.left_arrow).performClick();
		TestSupport.waitFor(() -> activity.findViewById(R.id.spinner1) != null
				&& ((Spinner) activity.findViewById(R.id.spinner1)).getCount() == 3);
		// Returning resets the agreement, so Next is blocked again.
		assertFalse(activity.findViewById(R.id.btn_next).isClickable());
		select("易泰纯债债券A");
		// This fund shows no risk notice, so Next stays clickable without agreeing.
		assertEquals(View.GONE, activity.findViewById(R.id.convert_detail_layout).getVisibility());
		assertTrue(activity.findViewById(R.id.btn_next).isClickable());
		select("易泰稳健增长混合");
		assertFalse(activity.findViewById(R.id.btn_next).isClickable());
		activity.findViewById(R.id.button3).performClick();
		assertTrue(activity.findViewById(R.id.btn_next).isClickable());
	}

	/**
	 * Sets the spinner to the item equal to fundName; if no item matches, the selection is
	 * unchanged and the caller's assertions fail.
	 */
	private void select(String fundName) {
		Spinner spinner = (Spinner) activity.findViewById(R.id.spinner1);
		for (int i = 0; i < spinner.getCount(); i++) {
			if (fundName.equals(spinner.getItemAtPosition(i))) {
				spinner.setSelection(i);
			}
		}
		TestSupport.waitFor(() -> true);
	}

	/**
	 * Throws NullPointerException if the id is not in the current layout.
	 */
	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Types the amount into the amount field and taps Next; the dialog or the step change is then
	 * checked by the caller.
	 */
	private void next(String amount) {
		TestSupport.type(activity.getWindow().getDecorView(), R.id.editText1, amount);
		activity.findViewById(R.id.btn_next).performClick();
		TestSupport.waitFor(() -> true);
	}

	/** Confirms with the password, waits for the result dialog with this header and presses its button. */
	private void confirm(String password, final String header) {
		TestSupport.type(activity.getWindow().getDecorView(), R.id.confirmPasswordEdit, password);
		activity.findViewById(R.id.btn_confirm).performClick();
		TestSupport.waitForDialog(header).findViewById(R.id.dialog_button_right).performClick();
	}
}
