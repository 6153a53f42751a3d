package com.evtanix.android.fundtrade.update;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

/**
 * 会话检查：距上次请求超过 10 分钟即过期，除非保持登录；登录和开户请求不检查
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.evtanix.android.fundtrade.util")
public class UpdateHelperTest {

	@Test
	public void sessionExpiresAfterTenMinutesUnlessKeptLive() {
		Context context = RuntimeEnvironment.getApplication();
		assertTrue(send(context, true));
		ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
		assertTrue(send(context, true));
		ShadowSystemClock.advanceBy(Duration.ofMinutes(10).plusMillis(1));
		assertFalse(send(context, true));
		// 过期之后的下一个请求重新开始计时
		assertTrue(send(context, true));
		ShadowSystemClock.advanceBy(Duration.ofMinutes(11));
		assertTrue(send(context, false));
		assertFalse(send(context, true));

		AppConfig.save(context, "keep_live_state", Boolean.TRUE, "login");
		assertTrue(send(context, true));
		ShadowSystemClock.advanceBy(Duration.ofMinutes(11));
		assertTrue(send(context, true));
	}

	private static boolean send(Context context, boolean add) {
		return UpdateHelper.requestWithLoginCheck(new RequestOptions(), null, context, add);
	}
}
