/*
 * Started service that, on creation, sends one GET for the bank list through
 * UpdateHelper.requestWithLoginCheck with itself as the callback. On a reply whose code is "0000"
 * it parses listData into BankInfo objects and publishes them in the static bankInfoList. In every
 * other case it leaves the list as it was. It stops itself after either callback, so it lives for
 * a single request.
 */
package com.evtanix.android.fundtrade.activity;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.evtanix.android.fundtrade.R;
import com.evtanix.android.fundtrade.callback.RequestCallback;
import com.evtanix.android.fundtrade.obj.BankInfo;
import com.evtanix.android.fundtrade.obj.RequestOptions;
import com.evtanix.android.fundtrade.update.UpdateHelper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动时从服务器取开户银行列表，放在 bankInfoList 中供开户第一步使用
 */
public class FundTradeService extends Service implements RequestCallback {
	// 银行列表（BankInfo），未取到时为 null
	public static List bankInfoList = null;

	@Override
	public void onCreate() {
		super.onCreate();
		RequestOptions options = new RequestOptions();
		options.url = getString(R.string.fund_trade_bank_infos_url);
		// RequestSender treats any method other than 1 as GET and appends the parameters to the
		// URL.
		options.method = 0;
		UpdateHelper.requestWithLoginCheck(options, this, this, false);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onRequestSuccess(byte[] data, String url) {
		if (data != null) {
			try {
				JSONObject jsonObject = new JSONObject(new String(data, "UTF-8"));
				if ("0000".equals(jsonObject.getString("code"))) {
					JSONArray listData = jsonObject.getJSONArray("listData");
					// The list is built in a local and assigned only after every item has parsed,
					// so a bad entry leaves the previous bankInfoList as it was instead of half
					// filled.
					List banks = new ArrayList();
					for (int i = 0; i < listData.length(); i++) {
						JSONObject item = listData.getJSONObject(i);
						BankInfo bankInfo = new BankInfo();
						bankInfo.setBankCode(item.getString("bankCode"));
						bankInfo.setClassName(item.getString("className"));
						bankInfo.setBankName(item.getString("bankName"));
						bankInfo.setBankPre(item.getString("bankPre"));
						bankInfo.setCapitalMethod(item.getString("capitalMethod"));
						bankInfo.setAbleQuick(item.getString("ableQuick"));
						banks.add(bankInfo);
					}
					bankInfoList = banks;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		// Reached alike for null data, a code other than "0000" and parse errors, so the service
		// stops in every case.
		stopSelf();
	}

	@Override
	public void onRequestFailed(String message) {
		stopSelf();
	}
}
