/*
 * Drives the app from its launcher activity into the login screen against a local stub trade
 * server. The launcher must start FundTradeService and then the login activity, and that queued
 * Intent is replayed into a fresh controller. The test checks that local validation answers with a
 * toast and never opens a waiting dialog, and that a server-side failure gives a toast and a new
 * captcha. It also checks that the keep-logged-in choice survives the screen being destroyed and
 * rebuilt, and it ends by logging in through the shared helper. The server is stopped in finally,
 * so a failed assertion does not leave it running.
 */
package com.evtanix.android.fundtrade.activity;

import static com.evtanix.android.fundtrade.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtanix.android.fundtrade.R;
import com.evtanix.android.fundtrade.stub.TradeServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** 启动和登录 */
@RunWith(RobolectricTestRunner.class)
public class BeforeLoginActivityTest {

	@Test
	public void startShowsLoginWhichChecksFieldsAndLogsIn() {
		TradeServer server = startServer();
		try {
			BeforeLoginActivity start = Robolectric.buildActivity(BeforeLoginActivity.class).setup().get();
			// The service start is checked before the activity start, and each
			// getNextStartedService/getNextStartedActivity call takes the next queued Intent.
			assertEquals(FundTradeService.class.getName(), shadowOf(start).getNextStartedService().getComponent().getClassName());
			Intent next = shadowOf(start).getNextStartedActivity();
			// The login activity is built from the Intent the launcher sent, so it gets whatever
			// extras the launcher put on it.
			ActivityController<FundTradeLoginActivity> controller = Robolectric.buildActivity(FundTradeLoginActivity.class, next).setup();
			FundTradeLoginActivity login = controller.get();
			View root = login.getWindow().getDecorView();
			for (int id : new int[] { R.id.user_name_input, R.id.password_input, R.id.captcha_input, R.id.login_button, R.id.open_account }) {
				assertTrue(root.findViewById(id).isShown());
			}
			// The shown captcha is read so the valid value can be typed back; the later
			// assertNotEquals depends on this original value.
			final TextView captcha = (TextView) root.findViewById(R.id.captcha_code);
			String code = captcha.getText().toString();

			// 11 位账号、空密码、错误验证码：各自提示，不发请求（不出等待框）
			assertEquals(login.getString(R.string.validation_account_error), tryLogin(root, "33010619880", PASSWORD, code));
			assertEquals(login.getString(R.string.validation_pwd_error), tryLogin(root, ACCOUNT, "", code));
			assertEquals(login.getString(R.string.validation_captcha_error), tryLogin(root, ACCOUNT, PASSWORD, "000000"));
			// No dialog at all after three rejected attempts shows that none of them reached the
			// server.
			assertNull(ShadowDialog.getLatestDialog());

			// 密码错误：服务器的提示，新的验证码
			tryLogin(root, ACCOUNT, "wrong1", code);
			// The server's answer arrives asynchronously, so the test polls until the latest toast
			// is the stub's failure message.
			waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return TradeServer.MSG_LOGIN_FAILED.equals(ShadowToast.getTextOfLatestToast());
				}
			});
			assertNotEquals(code, captcha.getText().toString());

			// 保持登录在界面重启后仍然选中
			ImageView keep = (ImageView) root.findViewById(R.id.keep_live_check);
			// The check state is read as the top-left pixel of the image's bitmap, because the two
			// states use different bitmaps.
			int normal = pixel(keep);
			keep.performClick();
			assertNotEquals(normal, pixel(keep));
			// After the first instance is destroyed, a new one is built without the launcher
			// Intent; the old view still holds the checked bitmap and is the reference.
			controller.pause().stop().destroy();
			login = Robolectric.buildActivity(FundTradeLoginActivity.class).setup().get();
			assertEquals(pixel(keep), pixel((ImageView) login.findViewById(R.id.keep_live_check)));

			MyAccountActivity home = login();
			assertEquals("张晓明", ((TextView) home.findViewById(R.id.investor_name_text)).getText().toString());
		} finally {
			server.stop();
		}
	}

	/**
	 * Fills the three inputs, taps login and returns the latest toast; String.valueOf makes a
	 * missing toast compare as "null" instead of throwing.
	 */
	private static String tryLogin(View root, String account, String password, String captcha) {
		type(root, R.id.user_name_input, account);
		type(root, R.id.password_input, password);
		type(root, R.id.captcha_input, captcha);
		root.findViewById(R.id.login_button).performClick();
		return String.valueOf(ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Assumes the view shows a BitmapDrawable; any other drawable type throws ClassCastException.
	 */
	private static int pixel(ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
	}
}
