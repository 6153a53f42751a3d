/*
 * Plain holder for one update-check result, filled by UpdateReturnListener and read through
 * UpdateHelper.updateInfo; until then hasUpdate is false and path and log are null.
 */
package com.evtanix.android.fundtrade.update;

public final class UpdateInfo {
	// apk下载路径
	private String path = null;
	// 是否有更新
	private boolean hasUpdate = false;
	// 更新日志
	private String updateLog = null;
	public final String getPath() {
		return path;
	}
	public final void setPath(String path) {
		this.path = path;
	}
	public final void setHasUpdate(boolean hasUpdate) {
		this.hasUpdate = hasUpdate;
	}
	public final void setUpdateLog(String updateLog) {
		this.updateLog = updateLog;
	}
	public final boolean getHasUpdate() {
		return hasUpdate;
	}
	public final String getUpdateLog() {
		return updateLog;
	}
}
