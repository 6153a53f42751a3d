/*
 * RequestSender calls at most one of these methods for each request, through its main-looper
 * handler.
 */
package com.evtanix.android.fundtrade.callback;

/**
 * 网络请求回调，在主线程中调用
 */
public interface RequestCallback {
	/**
	 * @param data 返回内容，空内容时为 null
	 * @param url 请求地址
	 */
	void onRequestSuccess(byte[] data, String url);

	void onRequestFailed(String message);
}
