/*
 * Copies the result of an update check into the UpdateInfo it was given.
 */
package com.evtanix.android.fundtrade.update;

import com.evtanix.android.fundtrade.util.LogUtil;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

/**
 * 友盟更新回调
 */
final class UpdateReturnListener implements UmengUpdateListener {
	final UpdateInfo info;
	/**
	 * 构造函数
	 * @param info 保存更新信息
	 */
	public UpdateReturnListener(UpdateInfo info) {
		this.info = info;
	}
	@Override
	public final void onUpdateReturned(int statusCode, UpdateResponse response) {
		// The status codes follow the labels beside each case. Only code 0 with a response changes
		// info, and this listener never sets hasUpdate back to false, so a later no-update result
		// leaves an earlier positive one in place.
		switch (statusCode) {
        case 0: // has update
        	LogUtil.write();
        	if (response == null) {
        		LogUtil.close();
        	} else {
        		info.setHasUpdate(true);
        		info.setPath(response.path);
        		info.setUpdateLog(response.updateLog);
        	}
            break;
        case 1: // has no update
        	LogUtil.write();
            break;
        case 2: // none wifi
        	LogUtil.write();
            break;
        case 3: // time out
        	LogUtil.write();
            break;
        default:
        	break;
        }
	}
}
