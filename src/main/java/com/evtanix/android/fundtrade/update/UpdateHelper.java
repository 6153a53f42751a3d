/*
 * Central entry for network requests and update checks, kept in static state. One RequestSender
 * serves every request. A timestamp enforces a session timeout for users without keep-live, and
 * the update check writes its result into the shared updateInfo.
 */
package com.evtanix.android.fundtrade.update;

import android.content.Context;

import com.evtanix.android.fundtrade.config.AppConfig;
import com.evtanix.android.fundtrade.callback.RequestCallback;
import com.evtanix.android.fundtrade.net.RequestSender;
import com.evtanix.android.fundtrade.obj.RequestOptions;
import com.evtanix.android.fundtrade.util.DateUtil;
import com.evtanix.android.fundtrade.util.DeviceInfo;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.HashMap;

public final class UpdateHelper {
	private static RequestSender requestSender = new RequestSender();
	// 友盟更新信息
	public static UpdateInfo updateInfo = null;
	// 上次请求的时间
	private static long lastRequestTime = 0;
	// 标记用户是否选择保持登录状态
	private static boolean keepLiveState = false;
	// 会话过期时长
	private static long sessionTimeout = 600000;
	public static void reset() {
		requestSender.reset();
	}
	
	/**
	 * 友盟更新初始化
	 * @param context
	 */
	public static void initUmengUpdate(Context context) {
		// 友盟更新
		updateInfo = new UpdateInfo();
		
		MobclickAgent.updateOnlineConfig(context);
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.update(context);
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.setUpdateListener(new UpdateReturnListener(updateInfo));
	}
	
	/**
	 * 发送请求；未保持登录且距上次请求超过会话时长时不发送请求。
	 * @param options
	 * @param callback
	 * @param context
	 * @param checkSession
	 * @return 会话超时返回false，否则返回true
	 */
	public static boolean requestWithLoginCheck(RequestOptions options,
	        RequestCallback callback, Context context, boolean checkSession) {
		// When addDeviceIds is set, the two cached device identifiers are added as key1 and key2,
		// and the params map is created first if it is missing.
		if (options != null && options.addDeviceIds) {
			if (null == options.params) {
				options.params = new HashMap<String, String>();
			}
			final String[] idPairs = DeviceInfo.getDeviceIds(context);
			options.params.put("key1", idPairs[0]);
			options.params.put("key2", idPairs[1]);
		}
		// When checkSession is false, or keep-live is on, the session timer is neither checked nor moved.
		if (checkSession) {
			// The keep-live flag is read again on every checked call, so a change takes effect on
			// the next request.
			keepLiveState = AppConfig.readBoolean(context, "login", "keep_live_state");
			if (!keepLiveState) {
				// 检查请求是否超出了间隔
				final long currentTime = DateUtil.currentTimeMillis();
				// 如果超出了时长
				if (lastRequestTime > 0 && (currentTime - lastRequestTime > sessionTimeout)) {
					// 重置上次请求时间
					lastRequestTime = 0;
					// A lastRequestTime of 0 means no timed request yet, and that case always
					// passes. With sessionTimeout at 600000 ms (ten minutes), a call 700000 ms
					// after the last one is refused. The timer is then cleared, so the following
					// call passes and restarts it.
					return false;
				} else {
					// Each passing call moves the window forward, so only ten idle minutes end the
					// session.
					lastRequestTime = currentTime;
				}
			}
		}
		
		requestSender.send(options, callback);
		return true;
	}
}
