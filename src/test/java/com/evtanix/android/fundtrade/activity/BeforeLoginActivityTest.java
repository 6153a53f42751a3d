package com.evtanix.android.fundtrade.activity;

import static com.evtanix.android.fundtrade.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtanix.android.fundtrade.R;
import com.evtanix.android.fundtrade.TestSupport;
import com.evtanix.android.fundtrade.stub.TradeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * 启动和登录：启动界面进入登录界面，输入检查、密码错误、保持登录、登录成功
 */
@RunWith(RobolectricTestRunner.class)
public class BeforeLoginActivityTest {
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
	public void startShowsLoginWhichChecksFieldsAndLogsIn() {
		BeforeLoginActivity start = Robolectric.buildActivity(BeforeLoginActivity.class).setup().get();
		assertEquals(FundTradeService.class.getName(), shadowOf(start).getNextStartedService().getComponent().getClassName());
		Intent next = shadowOf(start).getNextStartedActivity();
		assertEquals(FundTradeLoginActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(start.isFinishing());

		ActivityController<FundTradeLoginActivity> controller = Robolectric.buildActivity(FundTradeLoginActivity.class, next).setup();
		shadowOf(Looper.getMainLooper()).idle();
		View root = controller.get().getWindow().getDecorView();
		for (int id : new int[] { R.id.user_name_input, R.id.password_input, R.id.captcha_input, R.id.captcha_code,
				R.id.login_button, R.id.open_account }) {
			assertTrue(root.findViewById(id).isShown());
		}
		final TextView captcha = (TextView) root.findViewById(R.id.captcha_code);

		// 11 位账号、空密码、错误验证码：各自提示，不发请求（不出等待框）
		String code = captcha.getText().toString();
		FundTradeLoginActivity login = controller.get();
		assertEquals(login.getString(R.string.validation_account_error), tryLogin(root, "33010619880", TestSupport.PASSWORD, code));
		assertEquals(login.getString(R.string.validation_pwd_error), tryLogin(root, TestSupport.ACCOUNT, "", code));
		assertEquals(login.getString(R.string.validation_captcha_error), tryLogin(root, TestSupport.ACCOUNT, TestSupport.PASSWORD, "000000"));
		assertNull(ShadowDialog.getLatestDialog());

		// 密码错误：显示服务器的提示并换一个验证码
		final String oldCaptcha = captcha.getText().toString();
		tryLogin(root, TestSupport.ACCOUNT, "wrong1", oldCaptcha);
		TestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return TradeServer.MSG_LOGIN_FAILED.equals(ShadowToast.getTextOfLatestToast());
			}
		});
		assertNotEquals(oldCaptcha, captcha.getText().toString());

		// 保持登录在重启界面后仍然选中
		ImageView keep = (ImageView) root.findViewById(R.id.keep_live_check);
		int normal = pixel(keep);
		keep.performClick();
		int pressed = pixel(keep);
		assertNotEquals(normal, pressed);
		controller.pause().stop().destroy();
		FundTradeLoginActivity restarted = Robolectric.buildActivity(FundTradeLoginActivity.class).setup().get();
		assertEquals(pressed, pixel((ImageView) restarted.findViewById(R.id.keep_live_check)));

		// 种子客户用证件号码登录，进入我的账户并显示姓名
		MyAccountActivity home = TestSupport.login();
		assertEquals("张晓明", ((TextView) home.findViewById(R.id.investor_name_text)).getText().toString());
	}

	private static String tryLogin(View root, String account, String password, String captcha) {
		type(root, R.id.user_name_input, account);
		type(root, R.id.password_input, password);
		type(root, R.id.captcha_input, captcha);
		root.findViewById(R.id.login_button).performClick();
		return String.valueOf(ShadowToast.getTextOfLatestToast());
	}

	private static int pixel(ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
	}
}
