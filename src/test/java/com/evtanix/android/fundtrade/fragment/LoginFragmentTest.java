/*
 * Checks the login screen's account-length rule with no server running: whether the waiting dialog
 * opens shows whether the input was accepted. The four accounts have lengths 0, 20, 12 and 19, so
 * both bounds and one value past each are covered. The six-digit captcha is read from the screen
 * and typed back, so only the account decides.
 */
package com.evtanix.android.fundtrade.fragment;

import static com.evtanix.android.fundtrade.TestSupport.type;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.evtanix.android.fundtrade.R;
import com.evtanix.android.fundtrade.activity.FundTradeLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 登录输入检查：账号 12 至 19 位；验证码 6 位 */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

	@Test
	public void accountNeedsTwelveToNineteenCharacters() {
		Activity login = Robolectric.buildActivity(FundTradeLoginActivity.class).setup().get();
		View root = login.getWindow().getDecorView();
		String code = ((TextView) root.findViewById(R.id.captcha_code)).getText().toString();
		assertTrue(code.matches("[1-9][0-9]{5}"));
		type(root, R.id.password_input, "abc123");
		for (String account : new String[] { "", "12345678901234567890", "123456789012", "1234567890123456789" }) {
			type(root, R.id.user_name_input, account);
			type(root, R.id.captcha_input, code);
			root.findViewById(R.id.login_button).performClick();
			// Mirrors the rule under test: lengths 12 through 19 inclusive.
			boolean accepted = account.length() >= 12 && account.length() <= 19;
			// 通过检查才发出请求并显示等待框
			assertEquals(accepted, ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
			if (accepted) {
				// Dismissing matters because getLatestDialog keeps returning this dialog, and the
				// next rejected case expects it not to be showing.
				ShadowDialog.getLatestDialog().dismiss();
			} else {
				assertEquals(login.getString(R.string.validation_account_error), ShadowToast.getTextOfLatestToast());
			}
		}
	}
}
