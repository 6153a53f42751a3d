package com.evtanix.android.fundtrade.update;

import static org.junit.Assert.*;

import android.content.Context;

import com.evtanix.android.fundtrade.config.AppConfig;
import com.evtanix.android.fundtrade.obj.RequestOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** 会话：距上次请求超过 10 分钟即过期，保持登录时不过期；登录和开户请求不检查 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.evtanix.android.fundtrade.util")
public class UpdateHelperTest {

	@Test
	public void sessionExpiresAfterTenMinutesUnlessKeptLive() {
		assertTrue(send(true));
		ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
		assertTrue(send(true));
		ShadowSystemClock.advanceBy(Duration.ofMinutes(10).plusMillis(1));
		assertFalse(send(true));
		assertTrue(send(true)); // 过期后的下一个请求重新计时
		ShadowSystemClock.advanceBy(Duration.ofMinutes(11));
		assertTrue(send(false));
		assertFalse(send(true));

		AppConfig.save(RuntimeEnvironment.getApplication(), "keep_live_state", Boolean.TRUE, "login");
		assertTrue(send(true));
		ShadowSystemClock.advanceBy(Duration.ofMinutes(11));
		assertTrue(send(true));
	}

	private static boolean send(boolean checkSession) {
		Context context = RuntimeEnvironment.getApplication();
		return UpdateHelper.requestWithLoginCheck(new RequestOptions(), null, context, checkSession);
	}
}
