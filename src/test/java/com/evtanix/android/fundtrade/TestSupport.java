/*
 * Helpers for Robolectric screen tests, whose app requests run on real worker threads against a
 * local TradeServer. waitFor polls by idling the main looper, and the other waits build on it.
 * login drives the real login screen, including copying the captcha shown on screen, then builds
 * the account activity from the started intent. get, http and redeemAll talk to the server
 * directly over HTTP to read or change its state without the UI.
 */
package com.evtanix.android.fundtrade;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evtanix.android.fundtrade.activity.FundTradeLoginActivity;
import com.evtanix.android.fundtrade.activity.MyAccountActivity;
import com.evtanix.android.fundtrade.stub.TradeServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.concurrent.Callable;

/**
 * Shared steps of the screen tests: the stand-in server, waiting for replies, and logging in.
 */
public final class TestSupport {
	public static final String ACCOUNT = "330106198801015672";
	public static final String PASSWORD = "abc123";

	private TestSupport() {
	}

	/** Starts a fresh stand-in server on the port that fund_trade_url names. */
	public static TradeServer startServer() {
		String url = RuntimeEnvironment.getApplication().getString(R.string.fund_trade_url);
		// The port is whatever follows the last ':' in fund_trade_url, so that string must end in
		// a port number with no path after it.
		return TradeServer.start(Integer.parseInt(url.substring(url.lastIndexOf(':') + 1)));
	}

	/** Idles the main looper until the condition holds (requests run on worker threads). */
	public static void waitFor(Callable<Boolean> condition) {
		// The deadline is 15 seconds. Each round idles the main looper so posted callbacks run,
		// checks the condition, then sleeps 20 ms so the worker threads can make progress.
		long end = System.currentTimeMillis() + 15000;
		try {
			while (System.currentTimeMillis() < end) {
				shadowOf(Looper.getMainLooper()).idle();
				if (condition.call()) {
					return;
				}
				Thread.sleep(20);
			}
		} catch (Exception e) {
			// An exception thrown by the condition fails the test at once instead of being
			// retried.
			throw new AssertionError(e);
		}
		throw new AssertionError("condition not met in time");
	}

	/** Idles until the activity starts another one, and returns that intent. */
	public static Intent waitForStarted(final Activity activity) {
		final Intent[] started = new Intent[1];
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// getNextStartedActivity consumes the intent, so it is kept in the array for the
				// caller rather than read again after the wait.
				started[0] = shadowOf(activity).getNextStartedActivity();
				return started[0] != null;
			}
		});
		return started[0];
	}

	/** Idles until a common dialog with this header shows, and returns it. */
	public static Dialog waitForDialog(final String header) {
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				Dialog dialog = ShadowDialog.getLatestDialog();
				TextView title = dialog == null ? null : (TextView) dialog.findViewById(R.id.common_dialog_title);
				// Matching on the title text means that, while an older dialog is still the
				// latest, the wait goes on until the expected one is showing.
				return title != null && dialog.isShowing() && header.equals(title.getText().toString());
			}
		});
		return ShadowDialog.getLatestDialog();
	}

	/** Reads a reply of the stand-in server over HTTP, to check its state. */
	public static JSONObject get(String path) throws Exception {
		String url = RuntimeEnvironment.getApplication().getString(R.string.fund_trade_url) + path;
		try (InputStream in = new URL(url).openStream()) {
			// The \A delimiter makes next() return the whole stream as one token.
			return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
		}
	}

	/** Redeems every holding of the logged-in customer over HTTP, as the redeem screen does. */
	public static void redeemAll() throws Exception {
		// Needs a logged-in session, because the path uses MyAccountActivity.custId.
		String path = "/rs/trade/redemption/" + MyAccountActivity.custId;
		JSONArray funds = get(path + "/init").getJSONArray("listData");
		for (int i = 0; i < funds.length(); i++) {
			JSONObject f = funds.getJSONObject(i), dto = new JSONObject();
			for (String key : new String[] {"fundCode", "shareType", "transActionAccountId"}) dto.put(key, f.getString(key));
			// Each holding's full usable volume is redeemed, with the trade password hashed by
			// TradeServer.md5Hex.
			dto.put("money", f.getString("totalUsableVolText")).put("tradePassword", TradeServer.md5Hex(PASSWORD));
			http(path + "/result", "rsShareDTO=" + URLEncoder.encode(dto.toString(), "UTF-8"));
		}
	}

	/** Sends a request to the stand-in server (a POST when form is given) and checks that it succeeds. */
	public static String http(String path, String form) throws Exception {
		URLConnection c = new URL(RuntimeEnvironment.getApplication().getString(R.string.fund_trade_url) + path).openConnection();
		// Setting doOutput makes HttpURLConnection send a POST; without a form the request stays a
		// plain GET.
		if (form != null) {
			c.setDoOutput(true);
			c.getOutputStream().write(form.getBytes("UTF-8"));
		}
		String reply = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
		// Fails the test, with the reply as the message, unless the reply contains the quoted
		// success code "0000".
		assertTrue(reply, reply.contains("\"0000\""));
		return reply;
	}

	public static void type(View root, int id, String text) {
		((EditText) root.findViewById(id)).setText(text);
	}

	/** Logs in as the given customer through the login screen and returns the account home. */
	public static MyAccountActivity login(String account, String password) {
		Activity login = Robolectric.buildActivity(FundTradeLoginActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		View root = login.getWindow().getDecorView();
		type(root, R.id.user_name_input, account);
		type(root, R.id.password_input, password);
		// The captcha is read from the screen's own captcha text and typed back, so login passes
		// without knowing how the captcha is generated.
		type(root, R.id.captcha_input, ((TextView) root.findViewById(R.id.captcha_code)).getText().toString());
		root.findViewById(R.id.login_button).performClick();
		Intent home = waitForStarted(login);
		assertTrue(home.getComponent().getClassName().endsWith("MyAccountActivity"));
		// Robolectric does not launch started activities, so the account activity is built here
		// from the captured intent.
		MyAccountActivity activity = Robolectric.buildActivity(MyAccountActivity.class, home).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	public static MyAccountActivity login() {
		return login(ACCOUNT, PASSWORD);
	}
}
