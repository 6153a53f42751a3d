/*
 * Tests opening an account from the login screen. setUp clears the service's static bank list and
 * starts FundTradeService, waits until the list is loaded again, then builds the login activity
 * and taps the open-account entry. The first test walks the three steps (personal data with a
 * bank, card number with a city, and the trading password) and then logs in with the new
 * certificate number. The second switches the config to mail mode and expects the mail-sent page.
 * The third checks each first-step field's toast. The helpers share root and activity and idle the
 * main looper after each click.
 */
package com.evtanix.android.fundtrade.fragment;

import static com.evtanix.android.fundtrade.TestSupport.type;
import static com.evtanix.android.fundtrade.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evtanix.android.fundtrade.R;
import com.evtanix.android.fundtrade.TestSupport;
import com.evtanix.android.fundtrade.activity.FundTradeLoginActivity;
import com.evtanix.android.fundtrade.activity.FundTradeService;
import com.evtanix.android.fundtrade.obj.StatusFlagBean;
import com.evtanix.android.fundtrade.stub.TradeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * 开户：登录界面的“开户”进入三步开户，开户后可登录；邮件方式；第一步的输入检查
 */
@RunWith(RobolectricTestRunner.class)
public class OpenAccountFirstStepTest {
	private static final String CERT = "110105199203154518";
	private TradeServer server;
	private FundTradeLoginActivity activity;
	private View root;

	@Before
	public void setUp() {
		server = TestSupport.startServer();
		// Clearing the list makes the wait below pass only after the service has fetched it from
		// this test's server, not from a list an earlier test left behind.
		FundTradeService.bankInfoList = null;
		Robolectric.setupService(FundTradeService.class);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return FundTradeService.bankInfoList != null;
			}
		});
		activity = Robolectric.buildActivity(FundTradeLoginActivity.class).setup().get();
		// Idling lets the login fragment's posted work finish before root is read and clicked.
		shadowOf(Looper.getMainLooper()).idle();
		root = activity.getWindow().getDecorView();
		click(R.id.open_account);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private void click(int id) {
		root.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String text(int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/**
	 * Polls until the content container holds an instance of the given fragment class.
	 */
	private void waitForStep(final Class<? extends Fragment> step) {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return step.isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.content));
			}
		});
	}

	private void fillFirstStep(String name, String cert, String phone, String mail) {
		type(root, R.id.input_open_account_name, name);
		type(root, R.id.input_open_account_cert_no, cert);
		type(root, R.id.input_open_account_mobile_telno, phone);
		type(root, R.id.input_open_account_email_address, mail);
	}

	/**
	 * Opens the bank dialog, taps the row whose title matches, and asserts the label shows it; if
	 * no row matches, the assertion fails.
	 */
	private void chooseBank(String bankName) {
		click(R.id.bank_text);
		ViewGroup rows = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.bank_list_layout_type1_id);
		for (int i = 0; i < rows.getChildCount(); i++) {
			View row = rows.getChildAt(i);
			if (bankName.equals(((TextView) row.findViewById(R.id.bankinfo_title)).getText().toString())) {
				row.findViewById(R.id.bankinfo_top_layout).performClick();
			}
		}
		assertEquals(bankName, text(R.id.bank_text));
	}

	@Test
	public void opensAccountInThreeStepsThenLogsIn() {
		assertEquals(activity.getString(R.string.my_accounts_openaccount), text(R.id.open_account_title));
		// The help page shows the phone line, and back returns to the first step.
		click(R.id.open_account_help);
		assertTrue(text(R.id.hf_tv_tel).contains("0000-12345678"));
		click(R.id.help_btn_back);
		assertEquals(activity.getString(R.string.my_accounts_openaccount), text(R.id.open_account_title));

		fillFirstStep("李明", CERT, "13912345678", "liming@mail.example");
		chooseBank("中国工商银行");
		click(R.id.open_account_bottom_button);
		waitForStep(OpenAccountSecondStep.class);

		// A 15-digit card number is rejected with the card-number toast before any city is chosen;
		// the 16-digit one is used next.
		type(root, R.id.input_card_no, "622202123456789");
		click(R.id.check_bandcard);
		assertEquals(activity.getString(R.string.error_card_no), ShadowToast.getTextOfLatestToast());
		type(root, R.id.input_card_no, "6222021234567890");
		click(R.id.selected_bank_text);
		ListView cities = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.bank_list_view);
		// The scan starts at index 1, so the first list item is never picked.
		for (int i = 1; i < cities.getCount(); i++) {
			if ("杭州".equals(((StatusFlagBean) cities.getItemAtPosition(i)).city)) {
				cities.performItemClick(null, i, i);
			}
		}
		assertEquals("杭州", text(R.id.selected_bank_text));
		click(R.id.check_bandcard);
		waitForStep(OpenAccountThirdStep.class);
		// Step two leaves the payment connection info on the activity, and its bankCode must be
		// "001".
		assertEquals("001", activity.payConnectInfo.optString("bankCode"));

		type(root, R.id.set_pass, "abc123");
		type(root, R.id.rpt_pass, "abc123");
		click(R.id.set_password_button);
		// The success dialog is polled for by its title, because the reply arrives asynchronously.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				Dialog dialog = ShadowDialog.getLatestDialog();
				return dialog.isShowing() && activity.getString(R.string.open_account_sucess)
						.equals(((TextView) dialog.findViewById(R.id.title)).getText().toString());
			}
		});
		waitForStep(LoginFragment.class);
		// the new customer's home: nothing held, planned or requested, so no row opens a screen
		View home = TestSupport.login(CERT, "abc123").getWindow().getDecorView();
		assertFalse(home.findViewById(R.id.fundvalue_group).isClickable());
		assertFalse(home.findViewById(R.id.plan_group).isClickable());
		assertFalse(home.findViewById(R.id.trade_requests_group).isClickable());
	}

	@Test
	public void mailFlowShowsMailSentPage() {
		// mailType is set before the form is filled, so the first step goes to the mail-sent page
		// instead of step two.
		activity.accountConfig.mailType = "1";
		fillFirstStep("李明", CERT, "13912345678", "liming@mail.example");
		chooseBank("中国农业银行");
		click(R.id.open_account_bottom_button);
		waitForStep(OpenAccountSendEmailSucess.class);
		assertTrue(text(R.id.email_message).endsWith("liming@mail.example"));
	}

	@Test
	public void firstStepChecksEachField() {
		// Each row has one failing field: a 10-digit or lettered certificate, a bare mail address,
		// a Latin name, or a 10-digit phone beside a 15-digit certificate that passes. The last
		// row is fully valid, with a lowercase x, and fails only because no bank was chosen.
		String[][] cases = {
				{ "李明", "1101051992", "13912345678", "liming@mail.example", "error_cert_no" },
				{ "李明", "11010519920315451A", "13912345678", "liming@mail.example", "error_cert_no" },
				{ "李明", CERT, "13912345678", "liming@", "error_mail_address" },
				{ "Li Ming", CERT, "13912345678", "liming@mail.example", "error_name" },
				{ "李明", "110105920315451", "1391234567", "liming@mail.example", "error_phone_no" },
				{ "李明", "11010519920315451x", "13912345678", "liming@mail.example", "choose_bank" } };
		for (String[] c : cases) {
			fillFirstStep(c[0], c[1], c[2], c[3]);
			click(R.id.open_account_bottom_button);
			// getIdentifier turns each resource name into its id at run time, and the name also
			// serves as the assertion message.
			int message = activity.getResources().getIdentifier(c[4], "string", activity.getPackageName());
			assertEquals(c[4], activity.getString(message), ShadowToast.getTextOfLatestToast());
		}
	}
}
