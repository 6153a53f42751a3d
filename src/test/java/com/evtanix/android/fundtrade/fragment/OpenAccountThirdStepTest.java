package com.evtanix.android.fundtrade.fragment;

import static com.evtanix.android.fundtrade.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.evtanix.android.fundtrade.R;
import com.evtanix.android.fundtrade.activity.FundTradeLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 开户第三步的交易密码规则：不能为空，两次一致，6 至 12 位字母和数字且两者都有
 */
@RunWith(RobolectricTestRunner.class)
public class OpenAccountThirdStepTest {

	@Test
	public void passwordRules() {
		FundTradeLoginActivity activity = Robolectric.buildActivity(FundTradeLoginActivity.class).setup().get();
		activity.getSupportFragmentManager().beginTransaction().replace(R.id.content, new OpenAccountThirdStep()).commit();
		shadowOf(Looper.getMainLooper()).idle();
		View root = activity.getWindow().getDecorView();
		String[][] cases = {
				{ "", "", "openaccount_third_password_empty" },
				{ "abc123", "abc124", "openaccount_third_password_differ" },
				{ "abcdef", "abcdef", "openaccount_third_password_pattern_error" },
				{ "123456", "123456", "openaccount_third_password_pattern_error" },
				{ "abc12", "abc12", "openaccount_third_password_pattern_error" },
				{ "abc123456789x", "abc123456789x", "openaccount_third_password_pattern_error" },
				{ "abc_123", "abc_123", "openaccount_third_password_pattern_error" } };
		for (String[] c : cases) {
			type(root, R.id.set_pass, c[0]);
			type(root, R.id.rpt_pass, c[1]);
			root.findViewById(R.id.set_password_button).performClick();
			int message = activity.getResources().getIdentifier(c[2], "string", activity.getPackageName());
			assertEquals(c[0], activity.getString(message), ShadowToast.getTextOfLatestToast());
		}
		// 规则都不满足时不发请求，也不显示等待框
		assertNull(ShadowDialog.getLatestDialog());
	}
}
