/*
 * Loads the customer's fund holdings from the dividends init endpoint, fills a selector with them,
 * and submits a dividend-method change for the chosen holding, together with the encoded trade
 * password, to the result endpoint. Both requests go through UpdateHelper.requestWithLoginCheck
 * with this fragment as the callback. When that call returns false, the login screen opens and the
 * host finishes. Work that touches the UI after a reply is posted to the host activity's handler
 * as small runnables. The submit body is built from selectedFund, dividendMethod and the password
 * field.
 */
package com.evtanix.android.fundtrade.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.evtanix.android.fundtrade.R;
import com.evtanix.android.fundtrade.activity.BaseActivity;
import com.evtanix.android.fundtrade.activity.DividendActivity;
import com.evtanix.android.fundtrade.activity.FundTradeLoginActivity;
import com.evtanix.android.fundtrade.activity.MyAccountActivity;
import com.evtanix.android.fundtrade.callback.RequestCallback;
import com.evtanix.android.fundtrade.obj.RequestOptions;
import com.evtanix.android.fundtrade.obj.TradeDetailBean;
import com.evtanix.android.fundtrade.update.UpdateHelper;
import com.evtanix.android.fundtrade.util.GlobalFlags;
import com.evtanix.android.fundtrade.util.LogUtil;
import com.evtanix.android.fundtrade.util.PasswordEncoder;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for changing a fund's dividend method. The init request and the submit request both
 * answer through this same RequestCallback, so requestMode must be set before each request is
 * sent: 0 for init, 1 for submit. onRequestSuccess and onRequestFailed read it to decide what they are
 * handling.
 */
public class DividendFragment extends BaseFragment implements View.OnClickListener, RequestCallback {
	/**
	 * Assigned only when the host is a BaseActivity; showLoading, hideLoading, getHandler and the
	 * title-bar calls below all go through it without a null check.
	 */
	private DividendActivity dividendActivity = null;

	Spinner accountSpinner = null;
	ArrayAdapter accountAdapter = null;
	private EditText passwordInput = null;
	private Button confirmButton = null;

	TextView labelView = null;
	TextView valueView = null;

	/**
	 * Holdings parsed from the init reply; fundNames is built from it in the same order, so
	 * position i in one list matches position i in the other.
	 */
	List dividendList = null;
	/**
	 * The holding the submit request describes; while it is null, the confirm click sends nothing.
	 */
	TradeDetailBean selectedFund = null;
	List fundNames = null;
	int spinnerIndex = 0;

	/** 默认分红方式 */
	int dividendMethod = 0;

	/** 请求的方式。0表示从接口获取数据，1表示向后台发送交易请求 */
	private int requestMode = 0;

	/**
	 * Created on the first accepted submit and reused while non-null; onProgressDismissed clears
	 * it.
	 */
	Dialog progressDialog = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (this.getActivity() instanceof BaseActivity) {
			dividendActivity = (DividendActivity) this.getActivity();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View dividendView = inflater.inflate(R.layout.fragment_dividend, container, false);

		accountSpinner = (Spinner) dividendView.findViewById(R.id.dividend_spinner_account);
		passwordInput = (EditText) dividendView.findViewById(R.id.dividend_edit_password);
		confirmButton = (Button) dividendView.findViewById(R.id.dividend_button_confirm);

		labelView = (TextView) dividendView.findViewById(R.id.dividend_label);
		valueView = (TextView) dividendView.findViewById(R.id.dividend_value);

		confirmButton.setOnClickListener(this);

		// 向基金接口发送分红请求
		requestMode = 0;

		RequestOptions options = new RequestOptions();
		// The init request lists the holdings for MyAccountActivity.custId. It uses method
		// 0 with no params. The submit request uses method 1 and sends params.
		String path = "/rs/trade/dividends/" + MyAccountActivity.custId + "/init";
		options.url = this.getString(R.string.fund_trade_url) + path;
		options.method = 0;

		// True means the request was sent, and only then is the loading indicator shown; false
		// leaves this screen for the login screen.
		boolean result = UpdateHelper.requestWithLoginCheck(options, this, this.getActivity(), true);
		if (!result) {
			startActivity(new Intent(this.getActivity(), FundTradeLoginActivity.class));
			this.getActivity().finish();
		} else {
			dividendActivity.showLoading();
		}

		return dividendView;
	}

	/**
	 * Returns null for null input; otherwise it returns each holding's fundSelectText in input
	 * order, e.g. three beans give three names at positions 0 to 2.
	 */
	private static List getAccountNames(List accounts) {
		List names = null;

		if (accounts != null) {
			names = new ArrayList();
			Iterator iterator = accounts.iterator();
			while (iterator.hasNext()) {
				TradeDetailBean bean = (TradeDetailBean) iterator.next();
				names.add(bean.getFundSelectText());
			}

		} else {
			LogUtil.close();
		}

		return names;
	}

	/**
	 * Returns a list only when code is "0000", and empty listData yields an empty, non-null list.
	 * Any other code shows a toast and returns null. Malformed JSON or a single entry missing any
	 * field throws JSONException, which is caught, so the whole list is dropped and null is
	 * returned.
	 */
	private List parseAccounts(String data) {
		List bankInfoList = null;
		List fundValueList = new ArrayList();

		try {
			JSONObject dataObj = new JSONObject(data);
			String message = dataObj.getString("message");
			String code = dataObj.getString("code");

			if (code.equals("0000")) {
				JSONArray fundArray = dataObj.getJSONArray("listData");

				int count = fundArray.length();
				for (int i = 0; i < count; i++) {
					JSONObject tmpObj = fundArray.getJSONObject(i);
					TradeDetailBean value = new TradeDetailBean();
					value.setBankName(tmpObj.getString("bankName"));
					value.setTransActionAccountId(tmpObj.getString("transActionAccountId"));
					value.setFundValue(tmpObj.getString("fundValue"));
					value.setFundCode(tmpObj.getString("fundCode"));
					value.setFundStatus(tmpObj.getString("fundStatus"));
					value.setFundName(tmpObj.getString("fundName"));
					value.setShareType(tmpObj.getString("shareType"));
					value.setDefDividendMethod(tmpObj.getString("defDividendMethod"));
					value.setFundRiskLevel(tmpObj.getString("fundRiskLevel"));
					value.setNav(tmpObj.getString("nav"));
					value.setMaxRedemptionVol(tmpObj.getString("maxRedemptionVol"));
					value.setMinInterconvertVol(tmpObj.getString("minInterconvertVol"));
					value.setNavText(tmpObj.getString("navText"));
					value.setTotalFrozenVol(tmpObj.getString("totalFrozenVol"));
					value.setBankAccountSummary(tmpObj.getString("bankAccountSummary"));
					value.setTotalVol(tmpObj.getString("totalVol"));
					value.setTotalVolText(tmpObj.getString("totalVolText"));
					value.setTotalFrozenVolText(tmpObj.getString("totalFrozenVolText"));
					value.setTradeFrozenVol(tmpObj.getString("tradeFrozenVol"));
					value.setFundSelectText(tmpObj.getString("fundSelectText"));
					value.setMaxRedemptionVolText(tmpObj.getString("maxRedemptionVolText"));
					value.setMinRedemptionVolText(tmpObj.getString("minRedemptionVolText"));
					value.setMinInterconvertVolText(tmpObj.getString("minInterconvertVolText"));
					value.setTotalUsableVolText(tmpObj.getString("totalUsableVolText"));
					fundValueList.add(value);
				}
				bankInfoList = fundValueList;
			} else {
				// The server message is shown only if it is non-empty and not the word "null" in
				// any case, so "NULL" falls back to the generic request_failed text.
				if (message != null && !"".equals(message) && !"null".equals(message.toLowerCase(Locale.getDefault()))) {
					showToast(message);
				} else {
					showToast(this.getString(R.string.request_failed));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bankInfoList;
	}

	// 跳转到我的账户界面
	void openMyAccount() {
		// Raises the shared GlobalFlags.needRefresh flag before opening the account screen and
		// finishing this host.
		GlobalFlags.needRefresh = true;
		startActivity(new Intent(getActivity(), MyAccountActivity.class));
		getActivity().finish();
	}

	// 进度对话框关闭后释放
	void onProgressDismissed() {
		// Clearing the reference makes the next submit build a fresh dialog instead of reusing
		// this instance.
		progressDialog = null;
	}

	// 请求失败
	@Override
	public final void onRequestFailed(String url) {
		// A failed init hides the full-screen loading and posts the disable-click runnable; a
		// failed submit posts the dialog-dismiss runnable. The toast runs only while attached,
		// because getString on a detached fragment throws IllegalStateException.
		if(requestMode == 0) {
			dividendActivity.hideLoading();
			dividendActivity.getHandler().post(new DividendDisableClickRunnable(this));
		} else {
			dividendActivity.getHandler().post(new DividendDialogDismissRunnable(this));
		}

		if (this.isAdded()) {
			showToast(this.getString(R.string.connect_failed));
		}
	}

	// 请求成功
	@Override
	public final void onRequestSuccess(byte[] resultBytes, String url) {
		// The init reply only needs the loading indicator hidden; a submit reply posts a runnable
		// to the handler instead.
		if(requestMode == 0) {
			dividendActivity.hideLoading();
		} else {
			dividendActivity.getHandler().post(new DividendDismissRunnable(this));
		}

		if (resultBytes == null) {
			if (this.isAdded()) {
				showToast(this.getString(R.string.request_failed));
			}
		} else {
			if (resultBytes != null) {
				try {
					// encoding 使用 JSON 格式的默认字符编码
					String result = new String(resultBytes, "utf-8");

					// Parsing and dialogs are skipped once the fragment is detached, since they
					// need getString and the host activity.
					if (this.isAdded()) {
						if(requestMode == 0) {
							dividendList = parseAccounts(result);
							// A null list (error code or parse failure) and an empty list both end
							// in the no-account dialog, whose listener is
							// DividendFinishDialogListener.
							if (dividendList == null || dividendList.size() <= 0) {
								showMessageDialog(this.getActivity(), this.getString(R.string.no_bank_account), this.getString(R.string.ok_button), new DividendFinishDialogListener(this));
							} else {
								fundNames = getAccountNames(dividendList);
								if (fundNames != null) {
									// The spinner is filled through the handler rather than
									// directly inside this callback.
									dividendActivity.getHandler().post(new DividendSpinnerRunnable(this));
								}
							}

						} else {
							JSONObject dataObj = null;
							try {
								dataObj = new JSONObject(result);
								final String message = dataObj.getString("message");
								final String code = dataObj.getString("code");

								// A "0000" reply shows the success dialog with the confirm
								// listener. A "2000" reply whose message contains the
								// transaction_password_error text shows a titled dialog with no
								// listener. Every other reply, including "2000" with another
								// message, shows the two-button failure dialog.
								if (code.equals("0000")) {
									showTitledDialog(getString(R.string.dividend_success), getString(R.string.dividend_success_message), getString(R.string.ok_button), new DividendConfirmDialogListener(this));
								} else if (code.equals("2000") && message.indexOf(getString(R.string.transaction_password_error)) >= 0) {
									showTitledDialog(getString(R.string.transaction_password_error_title), message, getString(R.string.ok_button), null);
								} else {
									showTwoButtonDialog(getString(R.string.dividend_fail), message, getString(R.string.cancel_button), getString(R.string.confirm_button), new DividendDialogListener(this));
								}
							} catch (JSONException e) {
								e.printStackTrace();
								// A reply that isn't valid JSON or lacks message or code is
								// reported as request_failed.
								showToast(this.getString(R.string.request_failed));
							}
						}
					}
				} catch (UnsupportedEncodingException e) {
					// UTF-8 is a charset every Java platform must support, so this branch does not
					// run in practice.
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.common_btn_back:
				getActivity().finish();
				break;
			// Swaps TipFragment into R.id.content and records the step under "dividend", so the
			// back key returns to this fragment.
			case R.id.common_btn_group:
				// 切换fragment界面
				android.support.v4.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
				android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
				transaction.replace(R.id.content, new TipFragment());
				transaction.addToBackStack("dividend");
				transaction.commit();

				break;
			case R.id.dividend_button_confirm:
				MobclickAgent.onEvent(getActivity(), "trade_dividend_set");
				// With no holding selected, requestMode stays as it was and no request is made.
				if (selectedFund == null) {
					LogUtil.close();
				} else {
					// Set before sending, so the shared callbacks treat the reply as a submit.
					requestMode = 1;

					String password = passwordInput.getText().toString();

					JSONObject obj = new JSONObject();
					try {
						obj.put("fundCode", this.selectedFund.getFundCode());
						obj.put("shareType", this.selectedFund.getShareType());
						obj.put("transActionAccountId", this.selectedFund.getTransActionAccountId());
						// The raw input goes only to PasswordEncoder.encode, and its result is
						// upper-cased with the default locale before going into the body.
						obj.put("tradePassword", PasswordEncoder.encode(password).toUpperCase(Locale.getDefault()));
						// The method is sent as a decimal string, e.g. 1 becomes "1".
						obj.put("defDividendMethod", String.valueOf(dividendMethod));

						LogUtil.close();

						HashMap params = new HashMap();
						// The whole DTO travels as one form parameter holding its JSON text.
						params.put("rsDividendsDTO", obj.toString());

						String path = "/rs/trade/dividends/" + MyAccountActivity.custId + "/result";
						String url = this.getString(R.string.fund_trade_url) + path;

						RequestOptions options = new RequestOptions();
						options.method = 1;
						options.params = params;
						options.url = url;

						boolean result = UpdateHelper.requestWithLoginCheck(options, this, this.getActivity(), true);
						if (!result) {
							startActivity(new Intent(this.getActivity(), FundTradeLoginActivity.class));
							this.getActivity().finish();
						} else {
							// Built once with no title and not cancelable, so the back key cannot
							// close it while the submit is pending.
							if(progressDialog == null) {
								View progressView = LayoutInflater.from(getActivity()).inflate(R.layout.loading_body, null);
								TextView textView = (TextView) progressView.findViewById(R.id.loading_text);
								textView.setText(getString(R.string.loading_dividend_text));

								progressDialog = new Dialog(getActivity());
								progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
								progressDialog.setCancelable(false);
								progressDialog.setContentView(progressView);
							}
							progressDialog.show();
						}

					} catch (Exception e) {
						// Any exception here, from JSON building, the encoder or the request
						// setup, is printed and swallowed.
						e.printStackTrace();
					}
				}

				break;
			default:
				break;

		}

	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.close();

		// The title bar layout is set again on every resume, and the listeners are attached to the
		// views found in it afterwards.
		dividendActivity.setTitleBarLayout(R.layout.fragment_dividend_title);
		TextView titleView = (TextView) dividendActivity.getTitleBar().findViewById(R.id.tv_title);
		ImageView backButton = (ImageView) dividendActivity.getTitleBar().findViewById(R.id.common_btn_back);
		ImageView groupButton = (ImageView) dividendActivity.getTitleBar().findViewById(R.id.common_btn_group);

		if (this.isAdded()) {
			titleView.setText(this.getString(R.string.dividend_title));
		}

		backButton.setImageResource(R.drawable.title_btn_back);
		groupButton.setImageResource(R.drawable.title_btn_tips);

		backButton.setOnClickListener(this);
		groupButton.setOnClickListener(this);
	}

}
