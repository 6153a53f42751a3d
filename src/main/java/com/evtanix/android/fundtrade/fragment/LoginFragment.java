/*
 * Shows the fund-trade login form, checks what the user typed against a captcha generated on the
 * device, and posts the credentials as JSON to the login service. onCreateView builds the form and
 * prefills the account and keep-login state from AppConfig. onResume wires the title bar of the
 * hosting login activity. onClick validates the input, sends the request and shows a blocking
 * dialog. onRequestSuccess or onRequestFailed later posts tasks on the activity handler to dismiss
 * that dialog. On success the account is saved and MyAccountActivity opens with the parsed
 * AccountInfo.
 */
package com.evtanix.android.fundtrade.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtanix.android.fundtrade.R;
import com.evtanix.android.fundtrade.activity.FundTradeLoginActivity;
import com.evtanix.android.fundtrade.activity.MyAccountActivity;
import com.evtanix.android.fundtrade.config.AppConfig;
import com.evtanix.android.fundtrade.callback.RequestCallback;
import com.evtanix.android.fundtrade.bitmap.HexinFundImageView;
import com.evtanix.android.fundtrade.obj.AccountInfo;
import com.evtanix.android.fundtrade.obj.RequestOptions;
import com.evtanix.android.fundtrade.update.UpdateHelper;
import com.evtanix.android.fundtrade.util.PasswordEncoder;
import com.evtanix.android.fundtrade.util.DeviceInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登陆界面
 */
public class LoginFragment extends BaseFragment implements TextWatcher,
		View.OnClickListener, View.OnFocusChangeListener, RequestCallback {

	private EditText accountInput = null;
	private EditText passwordInput = null;
	private EditText captchaInput = null;
	private ImageView clearAccountIcon = null;
	private ImageView clearPasswordIcon = null;
	private ImageView clearCaptchaIcon = null;
	private TextView captchaText = null;
	private FundTradeLoginActivity loginActivity = null;
	private ImageView closeIcon = null;
	private Button openAccountButton = null;
	private Button loginButton = null;

	/**
	 * Six-digit code last shown by refreshCaptcha. The login click compares the typed captcha with
	 * it exactly, and the captcha is not placed in the request body.
	 */
	private String captchaCode = null;
	private HexinFundImageView keepLoginCheck = null;
	/**
	 * In-memory copy of the persisted "keep_live_state" flag. It is toggled by the keep-login view
	 * and saved after each toggle.
	 */
	private boolean keepLoginChecked = false;
	/**
	 * Holds the stored account when the view is built. The login click overwrites it with the
	 * typed account before validation and before building the request.
	 */
	private String savedAccount = null;

	/**
	 * 刷新验证码
	 */
	final void refreshCaptcha() {
		Random rand = new Random();
		int temp = 0;
		// Draws until the value is at least 100000, so the code always has six digits (100000 to
		// 999999). For example, a draw of 42315 is rejected and drawn again.
		while (temp < 100000) {
			temp = rand.nextInt(1000000);
		}
		captchaCode = String.valueOf(temp);
		captchaText.setText(captchaCode);
		// Clears the previous entry so the old input is checked against the new code, not reused.
		captchaInput.setText("");
	}

	/**
	 * Built on the first login click and reused after that. It is dismissed only by the tasks
	 * posted from the request callbacks.
	 */
	Dialog loadingDialog = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// loginActivity stays null for any other host, yet onResume and both request callbacks
		// call it directly, so this fragment needs a FundTradeLoginActivity host.
		if (getActivity() instanceof FundTradeLoginActivity) {
			loginActivity = (FundTradeLoginActivity) getActivity();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.login, null);
		accountInput = (EditText) v.findViewById(R.id.user_name_input);
		// Reads key "login_account" in group "login", which onRequestSuccess writes after a
		// successful login. Null or empty leaves the field blank.
		savedAccount = AppConfig.read(getActivity(), "login", "login_account");
		if (savedAccount != null && !"".equals(savedAccount)) {
			accountInput.setText(savedAccount);
		}
		passwordInput = (EditText) v.findViewById(R.id.password_input);
		captchaInput = (EditText) v.findViewById(R.id.captcha_input);
		captchaText = (TextView) v.findViewById(R.id.captcha_code);
		captchaText.setOnClickListener(this);
		// Must run after captchaText and captchaInput are assigned, since refreshCaptcha writes to
		// both.
		refreshCaptcha();

		loginButton = (Button) v.findViewById(R.id.login_button);
		loginButton.setOnClickListener(this);
		keepLoginCheck = (HexinFundImageView) v
				.findViewById(R.id.keep_live_check);
		keepLoginCheck.setOnClickListener(this);
		// Restores the persisted state. Only the checked state needs a drawable swap here.
		keepLoginChecked = AppConfig.readBoolean(getActivity(), "login", "keep_live_state");
		if (keepLoginChecked) {
			keepLoginCheck.setBackgroundResource(R.drawable.keepslogin_pressed);
		}
		clearAccountIcon = (ImageView) v
				.findViewById(R.id.user_name_clear_icon);
		clearPasswordIcon = (ImageView) v
				.findViewById(R.id.password_clear_icon);
		clearCaptchaIcon = (ImageView) v.findViewById(R.id.captcha_clear_icon);
		// Text watchers are attached in onFocusChange, not here, so the clear icons react to
		// typing only after a field has gained focus.
		accountInput.setOnFocusChangeListener(this);
		passwordInput.setOnFocusChangeListener(this);
		captchaInput.setOnFocusChangeListener(this);
		clearAccountIcon.setOnClickListener(this);
		clearPasswordIcon.setOnClickListener(this);
		clearCaptchaIcon.setOnClickListener(this);
		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The title bar layout is replaced on every resume, so its buttons are looked up again and
		// their listeners rebound each time.
		loginActivity.setTitleBarLayout(R.layout.login_titlebar);
		openAccountButton = (Button) loginActivity.getTitleBar().findViewById(
				R.id.open_account);
		closeIcon = (ImageView) loginActivity.getTitleBar().findViewById(
				R.id.close_icon);
		openAccountButton.setOnClickListener(this);
		closeIcon.setOnClickListener(this);
	}

	public void afterTextChanged(Editable s) {
		// One watcher instance serves all three fields. Every edit therefore re-evaluates all
		// icons: an icon shows only when its field is focused and non-empty.
		if (accountInput.isFocused()) {
			if (accountInput.getText().toString().length() > 0) {
				clearAccountIcon.setVisibility(View.VISIBLE);
			} else {
				clearAccountIcon.setVisibility(View.GONE);
			}
		} else {
			clearAccountIcon.setVisibility(View.GONE);
		}
		if (passwordInput.isFocused()) {
			if (passwordInput.getText().toString().length() > 0) {
				clearPasswordIcon.setVisibility(View.VISIBLE);
			} else {
				clearPasswordIcon.setVisibility(View.GONE);
			}
		} else {
			clearPasswordIcon.setVisibility(View.GONE);
		}
		if (captchaInput.isFocused()) {
			if (captchaInput.getText().toString().length() > 0) {
				clearCaptchaIcon.setVisibility(View.VISIBLE);
			} else {
				clearCaptchaIcon.setVisibility(View.GONE);
			}
		} else {
			clearCaptchaIcon.setVisibility(View.GONE);
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.close_icon) {
			getActivity().finish();
		} else if (v.getId() == R.id.open_account) {
			MobclickAgent.onEvent(getActivity(), "login_open_account");
			FragmentManager fragmentManager = getActivity()
					.getSupportFragmentManager();
			FragmentTransaction transaction = fragmentManager
					.beginTransaction();
			Fragment open_account_first_step_fragment = new OpenAccountFirstStep();
			transaction.replace(R.id.content,
					open_account_first_step_fragment);
			// The back-stack entry lets the back key return from the first account-opening step to
			// this login form.
			transaction.addToBackStack("login");
			transaction.commit();
		} else if (v.getId() == R.id.captcha_code) {
			refreshCaptcha();
		} else if (v.getId() == R.id.login_button) {
			MobclickAgent.onEvent(getActivity(), "login_login");
			if (accountInput == null || passwordInput == null
					|| captchaInput == null) {
				showToast(getString(R.string.error_unknown));
				return;
			}
			savedAccount = accountInput.getText().toString();
			// 账户判空及长度校验
			if (savedAccount != null && !"".equals(savedAccount)) {
				// Accepts 12 to 19 characters inclusive. An 11-character or 20-character account
				// is rejected with the same message as an empty one.
				if (savedAccount.length() < 12 || savedAccount.length() > 19) {
					showToast(getString(R.string.validation_account_error));
					return;
				}
			} else {
				showToast(getString(R.string.validation_account_error));
				return;
			}
			// 密码判空
			String password = passwordInput.getText().toString();
			if (password == null || "".equals(password)) {
				showToast(getString(R.string.validation_pwd_error));
				return;
			}
			// 验证码判空及正确性校验
			String captcha = captchaInput.getText().toString();
			// A non-empty entry must equal captchaCode character for character. For example,
			// "123456" passes only while 123456 is the displayed code.
			if (captcha == null || "".equals(captcha)
					|| !captcha.equals(captchaCode)) {
				showToast(getString(R.string.validation_captcha_error));
				return;
			}
			JSONObject loginObj = new JSONObject();
			try {
				loginObj.put("serviceId", "null");
				loginObj.put("operator", "99");
				loginObj.put("dataSource", "null");
				// The type is chosen by length alone: exactly 12 characters sends "T", and 13 to
				// 19 characters sends "0".
				loginObj.put("certificateType",
						savedAccount.length() == 12 ? "T" : "0");
				loginObj.put("certificateNo", savedAccount);
				// The password is sent only after PasswordEncoder.encode, upper-cased with the
				// default locale. The raw text never goes into the JSON.
				loginObj.put(
						"tradePassword",
						PasswordEncoder.encode(password).toUpperCase(
								Locale.getDefault()));
				loginObj.put("ipAddress", DeviceInfo.getLocalIpAddress());
				String mac = DeviceInfo.getMacAddress(getActivity());
				// A null MAC address is sent as the literal string "null", the same as serviceId
				// and dataSource.
				loginObj.put("macAddress", mac == null ? "null" : mac);
				loginObj.put("rsConType", "ANDROID");
				HashMap<String, String> params = new HashMap<String, String>();
				// The whole login object travels as one string parameter named "rsLoginDto".
				params.put("rsLoginDto", loginObj.toString());
				String url = getString(R.string.fund_trade_url)
						+ "/rs/loginservice/login";
				RequestOptions ro = new RequestOptions();
				ro.url = url;
				ro.method = 1;
				ro.timeout = 100;
				ro.params = params;
				UpdateHelper.requestWithLoginCheck(ro, this, getActivity(),
						false);
				// 显示等待框
				if (loadingDialog == null) {
					// The dialog is shown after the request is handed to UpdateHelper. Its
					// dismissal comes through the handler task that either callback posts.
					View loading = LayoutInflater.from(getActivity()).inflate(
							R.layout.loading, null);
					((TextView) loading.findViewById(R.id.loadingtip)).setText(getString(R.string.loadingtips));
					loadingDialog = new Dialog(getActivity());
					loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					// Non-cancelable, so the user cannot dismiss it by pressing back while the
					// request is pending.
					loadingDialog.setCancelable(false);
					loadingDialog.setContentView(loading);
				}
				loadingDialog.show();
			} catch (JSONException e) {
				// 按正常逻辑不会触发
				e.printStackTrace();
				// Any JSON failure stops before the request is sent and before the dialog is
				// shown.
				showToast(getString(R.string.error_unknown));
			}
		} else if (v.getId() == R.id.keep_live_check) {
			if (keepLoginChecked) {
				MobclickAgent.onEvent(getActivity(), "login_keep_login_off");
				keepLoginChecked = false;
				keepLoginCheck.setBackgroundResource(R.drawable.keepslogin_normal);
			} else {
				MobclickAgent.onEvent(getActivity(), "login_keep_login_on");
				keepLoginChecked = true;
				keepLoginCheck.setBackgroundResource(R.drawable.keepslogin_pressed);
			}
			// The argument order here is (key, value, group), while AppConfig.read takes (group,
			// key). Both refer to "keep_live_state" in "login".
			AppConfig.save(getActivity(), "keep_live_state", Boolean.valueOf(keepLoginChecked), "login");
		} else if (v.getId() == R.id.user_name_clear_icon) {
			accountInput.setText("");
		} else if (v.getId() == R.id.password_clear_icon) {
			passwordInput.setText("");
		} else if (v.getId() == R.id.captcha_clear_icon) {
			captchaInput.setText("");
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Gaining focus shows the clear icon if the field already has text and attaches this
		// watcher. Losing focus hides the icon.
		switch (v.getId()) {
		case R.id.user_name_input:
			if (hasFocus) {
				if (accountInput.getText().toString().length() > 0) {
					clearAccountIcon.setVisibility(View.VISIBLE);
				}
				accountInput.addTextChangedListener(this);
			} else {
				if (clearAccountIcon.getVisibility() == View.VISIBLE) {
					clearAccountIcon.setVisibility(View.GONE);
				}
			}
			break;
		case R.id.password_input:
			if (hasFocus) {
				if (passwordInput.getText().toString().length() > 0) {
					clearPasswordIcon.setVisibility(View.VISIBLE);
				}
				passwordInput.addTextChangedListener(this);
			} else {
				if (clearPasswordIcon.getVisibility() == View.VISIBLE) {
					clearPasswordIcon.setVisibility(View.GONE);
				}
			}
			break;
		case R.id.captcha_input:
			if (hasFocus) {
				if (captchaInput.getText().toString().length() > 0) {
					clearCaptchaIcon.setVisibility(View.VISIBLE);
				}
				captchaInput.addTextChangedListener(this);
			} else {
				if (clearCaptchaIcon.getVisibility() == View.VISIBLE) {
					clearCaptchaIcon.setVisibility(View.GONE);
				}
			}
			break;
		default:
			break;
		}
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public final void onRequestFailed(String error) {
		// 取消显示登陆等待框
		loginActivity.getHandler().post(new LoginDialogDismissAltTask(this));
		// The dismiss task is posted first, so the dialog closes even when the fragment is
		// detached and no toast can be shown.
		if (isAdded()) {
			showToast(getString(R.string.error_network_unusual));
		}
	}

	@Override
	public final void onRequestSuccess(final byte[] response, String cache) {
		// 取消显示登陆等待框
		loginActivity.getHandler().post(new LoginDialogDismissTask(this));
		// An empty body still dismisses the dialog through the task posted above, then only shows
		// a message.
		if (response == null) {
			if (isAdded()) {
				showToast(getString(R.string.requestnodata));
			}
			return;
		}
		// Decodes with the platform default charset. Any parse or missing-field error falls to the
		// catch below, which shows a message and posts a retry.
		String result = new String(response);
		JSONObject json = null;
		try {
			json = new JSONObject(result);
			String code = json.getString("code");
			// Only "0000" counts as success. Any other code shows the server message and posts
			// LoginRetryTask.
			if ("0000".equals(code)) { // 登陆成功，读取登陆信息
				AccountInfo accountInfo = new AccountInfo();
				JSONObject accountJson = json.getJSONObject("singleData");
				if (accountJson != null) {
					JSONArray accountInfoJson = accountJson
							.getJSONArray("accountInfo");
					// An empty account list is treated like an empty response. The user stays on
					// the form with no retry task.
					if (accountInfoJson.length() == 0) {
						showToast(getString(R.string.requestnodata));
						return;
					}

					// Only the first entry is used, and every listed field is required: one
					// missing key throws and falls to the catch.
					JSONObject acc_jo = accountInfoJson.getJSONObject(0);
					accountInfo.setCertificateNo(acc_jo
							.getString("certificateNo"));
					accountInfo.setCertificateType(acc_jo
							.getString("certificateType"));
					accountInfo.setClientRiskRate(acc_jo
							.getString("clientRiskRate"));
					accountInfo.setClientRiskRateText(acc_jo
							.getString("clientRiskRateText"));
					accountInfo.setCustId(acc_jo.getString("custId"));
					accountInfo.setInvestorName(acc_jo
							.getString("investorName"));
					accountInfo.setIpAddress(acc_jo.getString("ipAddress"));
					accountInfo.setLastLogTime(acc_jo.getString("lastLogTime"));
					accountInfo.setMacAddress(acc_jo.getString("macAddress"));
					accountInfo
							.setOpenAccoSteps(acc_jo.getString("openAccoSteps"));
					accountInfo.setTradePassword(acc_jo
							.getString("tradePassword"));
					accountInfo.setVerifyInfo(acc_jo.getString("verifyInfo"));
					accountInfo.setMobileNumber(acc_jo.getString("mobileTelNo"));
					
					String account = acc_jo.getString("certificateNo");
					// Stores the certificate number for prefilling the next login. The whole raw
					// response is also stored under "account_info".
					AppConfig.save(getActivity(), "login_account", account,
							"login");
					AppConfig.save(getActivity(), "account_info", result,
							"login");

					Intent intent = new Intent(getActivity(),
							MyAccountActivity.class);
					Bundle bundle = new Bundle();
					// MyAccountFragment.onCreate reads this extra under the same "accountInfo"
					// key. Finishing the login activity keeps it off the back stack.
					bundle.putSerializable("accountInfo", accountInfo);
					intent.putExtras(bundle);
					startActivity(intent);
					getActivity().finish();
				}
			} else {
				String message = json.getString("message");
				// An empty message, or one that reads "null" in any case, is replaced by the
				// generic no-data text. For example, "NULL" shows requestnodata.
				if (message == null || "".equals(message)
						|| "null".equals(message.toLowerCase(Locale.getDefault()))) {
					message = getString(R.string.requestnodata);
				}
				showToast(message);
				((FundTradeLoginActivity) getActivity()).getHandler().post(
						new LoginRetryTask(this));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			if (isAdded()) {
				showToast(getString(R.string.requestnodata));
				loginActivity.getHandler().post(new LoginRetryTask(this));
			}
		}
	}
}
