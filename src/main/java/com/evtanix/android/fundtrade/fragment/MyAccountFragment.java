/*
 * Renders the signed-in account page and loads its summary figures from the server. onCreate takes
 * the AccountInfo passed by the login screen and publishes it, with the customer id, into static
 * fields on MyAccountActivity. onCreateView fills the profile texts from those statics, and
 * onResume wires the title bar and loads the home query. The response is parsed into a map and
 * handed to MyAccountUpdateTask on the activity handler. GlobalFlags.needRefresh limits automatic
 * reloads to resumes after it has been set.
 */
package com.evtanix.android.fundtrade.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtanix.android.fundtrade.R;
import com.evtanix.android.fundtrade.activity.AboutActivity;
import com.evtanix.android.fundtrade.activity.BaseActivity;
import com.evtanix.android.fundtrade.activity.BuyActivity;
import com.evtanix.android.fundtrade.activity.ConvertActivity;
import com.evtanix.android.fundtrade.activity.DividendActivity;
import com.evtanix.android.fundtrade.activity.FundTradeLoginActivity;
import com.evtanix.android.fundtrade.activity.MyAccountActivity;
import com.evtanix.android.fundtrade.activity.RedemptionActivity;
import com.evtanix.android.fundtrade.callback.RequestCallback;
import com.evtanix.android.fundtrade.obj.AccountInfo;
import com.evtanix.android.fundtrade.obj.RequestOptions;
import com.evtanix.android.fundtrade.update.UpdateHelper;
import com.evtanix.android.fundtrade.util.GlobalFlags;
import com.evtanix.android.fundtrade.util.LogUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class MyAccountFragment extends BaseFragment implements
		View.OnClickListener, RequestCallback {

	private TextView investorNameText = null;
	private TextView custIdText = null;
	private TextView riskRateText = null;
	TextView accountTypeText = null;
	private TextView verifyInfoText = null;
	private TextView mobileText = null;
	private ImageView buyButton = null;
	private ImageView redemptionButton = null;
	private ImageView convertButton = null;
	private ImageView dividendButton = null;
	/**
	 * Set only when the host is a BaseActivity. onResume, loadAccountHome and both callbacks use
	 * it without a check.
	 */
	private BaseActivity hostActivity = null;
	RelativeLayout tradeReqLayout = null , fundValueLayout = null;
	RelativeLayout planLayout = null;
	TextView fundValueText = null, planCountText = null, tradeReqText =null;
	ImageView fundValueIcon = null, planIcon = null, tradeReqIcon = null;

	/**
	 * Last parsed summary, with keys tradeReqCount, fundValueTotal, planCount and
	 * fundTradeAccSzie. It is null after a failed parse.
	 */
	private Map accountSummary = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getActivity() instanceof BaseActivity) {
			hostActivity = (BaseActivity) getActivity();
		}
		Intent intent = getActivity().getIntent();
		// This is the AccountInfo that LoginFragment puts under the same key. It is null when the
		// activity was started without it.
		accountInfo = (AccountInfo) intent.getSerializableExtra("accountInfo");
		if (accountInfo != null) {
			// Publishing to the statics lets onCreateView and loadAccountHome find the account
			// even on a later creation whose intent carries no extra.
			MyAccountActivity.accountInfo = accountInfo;
			MyAccountActivity.custId = accountInfo.getCustId();
		}
	}

	private AccountInfo accountInfo = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.my_account, container, false);
		investorNameText = (TextView) layout
				.findViewById(R.id.investor_name_text);
		custIdText = (TextView) layout.findViewById(R.id.cust_id_text);
		riskRateText = (TextView) layout.findViewById(R.id.risk_rate_text);
		accountTypeText = (TextView) layout
				.findViewById(R.id.account_type_text);
		verifyInfoText = (TextView) layout.findViewById(R.id.verify_info_text);
		mobileText = (TextView) layout.findViewById(R.id.mobile_text);

		buyButton = (ImageView) layout.findViewById(R.id.buy_button);
		redemptionButton = (ImageView) layout
				.findViewById(R.id.redemption_button);
		convertButton = (ImageView) layout.findViewById(R.id.convert_button);
		dividendButton = (ImageView) layout.findViewById(R.id.dividend_button);
		
		tradeReqLayout = (RelativeLayout) layout.findViewById(R.id.trade_requests_group);
		fundValueLayout = (RelativeLayout) layout.findViewById(R.id.fundvalue_group);
		planLayout = (RelativeLayout) layout.findViewById(R.id.plan_group);

		fundValueText = (TextView) layout.findViewById(R.id.transaction_request_width);
		planCountText = (TextView) layout.findViewById(R.id.fundvalue_width);
		tradeReqText = (TextView) layout.findViewById(R.id.plan_count);
		
		fundValueIcon = (ImageView) layout.findViewById(R.id.transaction_request_icon);
		planIcon = (ImageView) layout.findViewById(R.id.fundvalue_icon);
		tradeReqIcon = (ImageView) layout.findViewById(R.id.plan_icon);

		// Setting the flag here makes the first onResume after each view creation run
		// loadAccountHome. onResume clears it again.
		GlobalFlags.needRefresh = true;
		
		// Read from the static rather than the local field, so the texts show whichever account
		// was published last.
		if (MyAccountActivity.accountInfo != null) {
			accountInfo = MyAccountActivity.accountInfo;
			investorNameText.setText(accountInfo.getInvestorName());
			custIdText.setText(accountInfo.getCustId());
			riskRateText.setText(accountInfo.getClientRiskRateText());
			verifyInfoText.setText(accountInfo.getVerifyInfo());
			String number = accountInfo.getMobileNumber();
			// Keeps the first three and last four characters. For example, "12345678901" becomes
			// "123****8901", and a 4-character "1234" becomes "123****1234".
			if (number != null && number.length() >= 4) {
				int length = number.length();
				StringBuilder maskedNumber = new StringBuilder();
				maskedNumber.append(number.substring(0, 3)).append("****")
						.append(number.substring(length - 4, length));
				mobileText.setText(maskedNumber.toString());
			}
		}

		buyButton.setOnClickListener(this);
		redemptionButton.setOnClickListener(this);
		convertButton.setOnClickListener(this);
		dividendButton.setOnClickListener(this);
		return layout;
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.close();
		// Swaps in the main-page title bar on every resume and rebinds the refresh and about icons
		// to this fragment.
		hostActivity.setTitleBarLayout(R.layout.mainpage_titlebar);
		TextView pageTitle = (TextView) hostActivity.getTitleBar()
				.findViewById(R.id.pagetitle);
		if (isAdded()) {
			pageTitle.setText(getString(R.string.myaccount_page_title));
		}
		ImageView refreshIcon = (ImageView)hostActivity.getTitleBar().findViewById(R.id.refresh_icon);
		ImageView aboutUsIcon = (ImageView)hostActivity.getTitleBar().findViewById(R.id.aboutus_icon);
		refreshIcon.setImageResource(R.drawable.refresh_pressed);
		aboutUsIcon.setImageResource(R.drawable.aboutus_pressed);
		refreshIcon.setOnClickListener(this);
		aboutUsIcon.setOnClickListener(this);
		// A resume without a new view reloads only if the flag was set true elsewhere. The refresh
		// icon reloads at any time.
		if(GlobalFlags.needRefresh){
			loadAccountHome();
			GlobalFlags.needRefresh = false;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buy_button:
			getActivity().startActivity(
					new Intent(getActivity(), BuyActivity.class));
			break;
		case R.id.redemption_button:
			getActivity().startActivity(
					new Intent(getActivity(), RedemptionActivity.class));
			break;
		case R.id.convert_button:
			getActivity().startActivity(
					new Intent(getActivity(), ConvertActivity.class));
			break;
		case R.id.dividend_button:
			getActivity().startActivity(
					new Intent(getActivity(), DividendActivity.class));
			break;
		case R.id.refresh_icon:
			MobclickAgent.onEvent(getActivity(), "myaccount_refresh");
			loadAccountHome();
			break;
		case R.id.aboutus_icon:
			startActivity(new Intent(getActivity(), AboutActivity.class));
			break;
		default:
			break;
		}
	}

/**
 * Shows the host's loading indicator and requests the summary for MyAccountActivity.custId. The
 * indicator is hidden in whichever callback runs.
 */
private void loadAccountHome() {
		hostActivity.showLoading();
		RequestOptions ro = new RequestOptions();
		ro.url = getString(R.string.fund_trade_url)
				+ "/rs/query/home/" + MyAccountActivity.custId;
		ro.method = 0;
		ro.params = new HashMap<String, String>();
		// A false return means the request was not made. The user is sent back to the login
		// activity and this one is finished.
		if (!UpdateHelper.requestWithLoginCheck(ro, this, getActivity(), true)) {
			startActivity(new Intent(getActivity(), FundTradeLoginActivity.class));
			getActivity().finish();
		}
	}

	@Override
	public final void onRequestFailed(String error) {
		hostActivity.hideLoading();
		if (isAdded()) {
			showToast(getString(R.string.error_network_unusual));
		}
	}

	@Override
	public final void onRequestSuccess(byte[] response, String url) {
		// Hides the indicator before any check, so it closes even for an empty body.
		hostActivity.hideLoading();
		if (response == null) {
			if (isAdded()) {
				showToast(getString(R.string.requestnodata));
			}
			return;
		}
		if (response != null) {
			String result;
			try {
				// Decoded explicitly as UTF-8. A null summary means parseSummary already showed a
				// message or failed, so no update task is posted.
				result = new String(response, "utf-8");
				accountSummary = parseSummary(result);
				if(isAdded() && accountSummary != null){
				// Hands the map to MyAccountUpdateTask on the activity handler, and only while the
				// fragment is attached.
				hostActivity.getHandler().post(new MyAccountUpdateTask(this, accountSummary));
				}
			} catch (UnsupportedEncodingException e) {
				// 正常不触发
				e.printStackTrace();
			}
		}
	}

	/**
	 * 处理账户首页返回结果
	 */
	private Map parseSummary(String result) {
		Map data = new HashMap();
		try {
			JSONObject json = new JSONObject(result);
			// "message" is read before the code check, so a body missing it returns null through
			// the catch, without any toast.
			String message = json.getString("message");
			// Any code other than "0000" shows the server message, or the generic text when it is
			// empty or "null", and yields null.
			if (!json.getString("code").equals("0000")) {
				if (message == null || "".equals(message)
						|| "null".equals(message.toLowerCase(Locale.getDefault()))) {
					message = getString(R.string.requestnodata);
				}
				showToast(message);
				return null;
			}
			// All four values are kept as strings. One missing key makes the whole result null
			// instead of a partial map.
			JSONObject singleData = json.getJSONObject("singleData");
			data.put("tradeReqCount", singleData.getString("tradeReqCount"));
			data.put("fundValueTotal", singleData.getString("fundValueTotal"));
			data.put("planCount", singleData.getString("planCount"));
			data.put("fundTradeAccSzie",
					singleData.getString("fundTradeAccSzie"));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return data;
	}
}
