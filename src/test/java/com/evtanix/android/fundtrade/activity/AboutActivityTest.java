package com.evtanix.android.fundtrade.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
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
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * 关于：联系方式、产品介绍的版本信息、退出登录
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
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
	public void contactRowsVersionAndLogout() {
		MyAccountActivity home = TestSupport.login();
		home.getTitleBar().findViewById(R.id.aboutus_icon).performClick();
		Intent next = TestSupport.waitForStarted(home);
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		// 电话先确认再打开拨号
		about.findViewById(R.id.fragment_about_tel_layout).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("拨打： 0000-00000000", shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent dial = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0000-00000000", dial.getDataString());
		about.findViewById(R.id.fragment_about_email_layout).performClick();
		Intent mail = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		about.findViewById(R.id.fragment_about_site_layout).performClick();
		assertEquals("https://www.example", shadowOf(about).getNextStartedActivity().getDataString());

		// 产品介绍显示版本，版本信息对话框
		about.findViewById(R.id.fragment_about_desc_layout).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("V1.0", ((TextView) about.findViewById(R.id.version_tag)).getText().toString());
		about.findViewById(R.id.version_info_button).performClick();
		AlertDialog version = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(about.getString(R.string.version_info), shadowOf(version).getTitle().toString());
		assertTrue(shadowOf(version).getMessage().toString().startsWith("versionName =1.0"));
		version.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		about.getTitleBar().findViewById(R.id.back_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// 退出登录：清除保存的账户信息和会话，关闭界面，回到启动界面
		assertTrue(about.getSharedPreferences("login", Context.MODE_PRIVATE).contains("account_info"));
		about.findViewById(R.id.fragment_about_logout_button).performClick();
		assertEquals(BeforeLoginActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
		assertTrue(!about.getSharedPreferences("login", Context.MODE_PRIVATE).contains("account_info"));
		assertNull(MyAccountActivity.custId);
		assertTrue(about.isFinishing() && home.isFinishing());
	}
}
