/*
 * Robolectric test that logs in against a local TradeServer and then walks the about screen:
 * contact rows, product info and its version dialog, the back button, and logout. The server is
 * stopped right after login, so every later step has to work without network replies.
 */
package com.evtanix.android.fundtrade.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.evtanix.android.fundtrade.R;
import com.evtanix.android.fundtrade.TestSupport;
import com.evtanix.android.fundtrade.stub.TradeServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** 关于：联系方式、产品介绍、退出登录 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

	@Test
	public void contactRowsVersionAndLogout() {
		TradeServer server = TestSupport.startServer();
		MyAccountActivity home;
		try {
			home = TestSupport.login();
		} finally {
			// Stopping in finally means the server is stopped even when login fails.
			server.stop();
		}
		home.getTitleBar().findViewById(R.id.aboutus_icon).performClick();
		// The about screen is built from the intent the home screen started, because Robolectric
		// does not launch it.
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, TestSupport.waitForStarted(home)).setup().get();

		about.findViewById(R.id.fragment_about_tel_layout).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("拨打： 0000-00000000", shadowOf(dialog).getMessage().toString());
		// Confirming the dial dialog must close it and start a dial intent for the same number its
		// message shows.
		clickAndIdle(dialog, DialogInterface.BUTTON_POSITIVE);
		Intent dial = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL + " tel:0000-00000000", dial.getAction() + " " + dial.getDataString());
		about.findViewById(R.id.fragment_about_email_layout).performClick();
		Intent chooser = shadowOf(about).getNextStartedActivity();
		// The email row starts a chooser, and the intent it wraps carries the send action.
		assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		about.findViewById(R.id.fragment_about_site_layout).performClick();
		assertEquals("https://www.example", shadowOf(about).getNextStartedActivity().getDataString());

		// 产品介绍：版本号和版本信息对话框
		about.findViewById(R.id.fragment_about_desc_layout).performClick();
		// Idling lets posted main-looper work finish before the version label is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("V1.0", ((TextView) about.findViewById(R.id.version_tag)).getText().toString());
		about.findViewById(R.id.version_info_button).performClick();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("versionName =1.0"));
		clickAndIdle(dialog, DialogInterface.BUTTON_NEGATIVE);
		about.getTitleBar().findViewById(R.id.back_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// 退出登录：清除保存的账户信息和会话，关闭界面，回到启动界面
		assertTrue(about.getSharedPreferences("login", 0).contains("account_info"));
		about.findViewById(R.id.fragment_about_logout_button).performClick();
		assertEquals(BeforeLoginActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
		assertFalse(about.getSharedPreferences("login", 0).contains("account_info"));
		assertNull(MyAccountActivity.custId);
		// home is finishing too because logout finishes every tracked activity, not just the
		// current one.
		assertTrue(about.isFinishing() && home.isFinishing());
	}

	/**
	 * Clicks a dialog button, runs the queued main-looper work, and checks that the dialog has
	 * closed.
	 */
	private static void clickAndIdle(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}
}
