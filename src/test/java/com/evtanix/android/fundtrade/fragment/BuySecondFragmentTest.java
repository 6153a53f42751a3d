/*
 * Tests the purchase amount step on its own. setUp logs in, opens BuyActivity directly with a fund
 * code, and polls until the content fragment is BuySecondFragment with a non-empty hint. The
 * assignment to step sits inside that condition, so step is set only when that fragment is shown.
 * checksAmountAgainstMinimum drives the fragment's own input and button.
 * gatesFundRiskNotBelowClient changes the fund's risk and reruns UpdateBuyInfoRunnable
 * synchronously.
 */
package com.evtanix.android.fundtrade.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evtanix.android.fundtrade.R;
import com.evtanix.android.fundtrade.TestSupport;
import com.evtanix.android.fundtrade.activity.BuyActivity;
import com.evtanix.android.fundtrade.activity.MyAccountActivity;
import com.evtanix.android.fundtrade.stub.TradeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BuySecondFragmentTest {
	private TradeServer server;
	private BuyActivity activity;
	private BuySecondFragment step;

	@Before
	public void setUp() {
		server = TestSupport.startServer();
		TestSupport.login();
		// fund 000103: minimum 100.00, risk below the client's
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyActivity.class).putExtra("fundCode", "000103");
		activity = Robolectric.buildActivity(BuyActivity.class, intent).setup().get();
		// The && short-circuits, so the cast happens only after instanceof holds.
		TestSupport.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof BuySecondFragment
				&& (step = (BuySecondFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content)).hintView.length() > 0);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** An empty amount, one that is no number and one under the minimum stop with their dialogs; the minimum itself goes on. */
	@Test
	public void checksAmountAgainstMinimum() {
		// Each case pairs an input with the expected dialog title; "." is not a number and gets
		// the same message as an empty field.
		String[][] cases = {{"", "请输入购买金额"}, {".", "请输入购买金额"}, {"99.99", "最低购买金额为100.00元"}};
		for (String[] c : cases) {
			step.amountInput.setText(c[0]);
			step.tabRight.performClick();
			// Each case's dialog is dismissed before the next case, so getLatestDialog always
			// returns the current case's dialog.
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertEquals(c[1], ((TextView) dialog.findViewById(R.id.confirm_dialog_title)).getText().toString());
			dialog.dismiss();
		}
		// "100" equals the minimum and passes; idling the looper commits the switch to
		// BuyThirdFragment before it is checked.
		step.amountInput.setText("100");
		step.tabRight.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof BuyThirdFragment);
		// The confirmed amount keeps the text as typed, "100", not "100.00".
		assertEquals("100", activity.buyInfo.getConfirmAmount());
	}

	/** Only a client risk above the fund's risk lets Next through; otherwise the notice shows. */
	@Test
	public void gatesFundRiskNotBelowClient() {
		int client = Integer.parseInt(MyAccountActivity.accountInfo.getClientRiskRate());
		// With client risk r the cases are r-1, r and r+1; only r-1 hides the notice and leaves
		// Next clickable, since the notice shows for a fund risk equal to or above the client's.
		int[][] cases = {{client - 1, View.GONE}, {client, View.VISIBLE}, {client + 1, View.VISIBLE}};
		for (int[] c : cases) {
			step.fundInfo.setFundRiskLevel(String.valueOf(c[0]));
			// run() is called directly rather than posted, so the views update before the
			// assertions.
			new UpdateBuyInfoRunnable(step).run();
			assertEquals(c[1], step.container.getVisibility());
			assertEquals(c[1] == View.GONE, step.tabRight.isClickable());
		}
	}
}
