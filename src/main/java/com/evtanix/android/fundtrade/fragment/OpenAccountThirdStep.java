/*
 * Checks a new trade password and then runs two chained POST requests. A set_password_button click
 * needs both fields to be non-empty and equal and to match the 6–12 character pattern. It then
 * posts the "seq" from openAccountData to /rs/reg/pay/connect/query. onRequestSuccess tells
 * replies apart by the URL passed in msg. A query reply with respCode "000" stores capitalAcco,
 * fills the activity's payConnectInfo and posts it to /rs/reg/open/result. Results are posted to
 * the activity handler as task objects, and the host must be a FundTradeLoginActivity.
 */
package com.evtanix.android.fundtrade.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evtanix.android.fundtrade.R;
import com.evtanix.android.fundtrade.activity.FundTradeLoginActivity;
import com.evtanix.android.fundtrade.callback.RequestCallback;
import com.evtanix.android.fundtrade.obj.RequestOptions;
import com.evtanix.android.fundtrade.update.UpdateHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Timer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OpenAccountThirdStep extends BaseFragment implements TextWatcher,OnClickListener, OnFocusChangeListener,RequestCallback {
	private EditText passwordInput = null; // 输入密码框
	private EditText confirmPasswordInput = null; // 确认密码框
	private ImageView clearPasswordButton = null; // 清除密码按钮
	private ImageView clearConfirmPasswordButton = null; // 清除确认密码按钮

	/**
	 * Holds the parent of the field that last reported focus, so its frame can be reset before the
	 * next parent is highlighted.
	 */
	private View focusedParentView = null;// 当前获取焦点parent五图控件
	private Button setPasswordButton = null;// 开户按钮

	private TextView titleView = null;
	private Button backButton = null;
	private Button helpButton = null;
	
	/**
	 * Built on the first showDialog call and reused after that. It is not cancelable, so Back does
	 * not close it.
	 */
	Dialog loadingDialog = null;
	private TextView dialogTitleView = null;
	private TextView dialogMessageView = null;
	
	/**
	 * Only the first call inflates msg_dialog; later calls just replace the title and message
	 * text. The null checks cover a layout that has no title or message view.
	 */
	void showDialog(String title, String message) {
		if (loadingDialog == null) { 
			View layout = LayoutInflater.from(getActivity()).inflate(R.layout.msg_dialog, null);
			dialogTitleView = (TextView) layout.findViewById(R.id.title);
			dialogMessageView = (TextView) layout.findViewById(R.id.message);

			loadingDialog = new Dialog(getActivity());
			loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			loadingDialog.setCancelable(false);
			loadingDialog.setContentView(layout);
		}

		if (dialogTitleView != null)
			dialogTitleView.setText(title);
		if (dialogMessageView != null)
			dialogMessageView.setText(message);
		loadingDialog.show();
	}

	// 跳转到登录页面
	void showLoginFragment() {
		FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.content, new LoginFragment());
		transaction.addToBackStack("third");
		transaction.commit();
	}
	
	/**
	 * The failure text is ignored. A network-error task is posted so that UI work runs through the
	 * activity's handler.
	 */
	@Override
	public final void onRequestFailed(String msg) {
		((FundTradeLoginActivity)getActivity()).getHandler().post(new OpenAccountThirdStepNetErrorTask(this));
	}

	@Override
	public final void onRequestSuccess(byte[] data, String msg) {
		if (data == null) {
			showToast(getString(R.string.respone_is_null));
			return;
		}
		// The body is decoded with the platform default charset.
		String jsonString = new String(data);
		try {
			JSONObject jsonObject = new JSONObject(jsonString);					
			// getString throws if "code" or "message" is missing. That JSONException is caught
			// below and posts the generic-error task.
			String code = jsonObject.getString("code");
			String message = jsonObject.getString("message");
			// Any code other than "0000" posts the server's message text through the message task,
			// whichever request it answers.
			if ("0000".equals(code)) {
				if (msg.contains("/rs/reg/pay/connect/query")) {
					JSONObject singleDataObject = jsonObject.getJSONObject("singleData");
					JSONArray hfywResultArray = singleDataObject.getJSONArray("hfywResult");
					
					// 获取解析的对象
					JSONObject resultObject = hfywResultArray.getJSONObject(0);
					String respCode = resultObject.getString("respCode");
					// The isAdded check is needed because getActivity and getString fail once the
					// fragment is detached.
					if (isAdded()) {
						// A missing or non-"000" respCode hands the whole result object to the
						// response task. No second request is sent.
						if (respCode == null || !"000".equals(respCode)) {
							((FundTradeLoginActivity)getActivity()).getHandler().post(new OpenAccountThirdStepResponseTask(this, resultObject));
						} else {
							String capitalAcco = resultObject.getString("capitalAcco");
							
							HashMap<String, Object> globalData = ((FundTradeLoginActivity)getActivity()).openAccountData;
							if (globalData != null) {
								// capitalAcco goes into the shared map first, and below it is read
								// back from that map into the DTO.
								globalData.put("capitalAcco", capitalAcco);
							}
							HashMap<String, Object> glMapData = ((FundTradeLoginActivity)getActivity()).openAccountData;
							// payConnectInfo is the activity's own JSONObject, so these puts
							// change it in place for any later reader.
							JSONObject rsPayConnectDTO = ((FundTradeLoginActivity)getActivity()).payConnectInfo;
							try {
								rsPayConnectDTO.put("emailAddress", glMapData.get("emailAddress"));
								rsPayConnectDTO.put("clientRiskRate", "1");
								// The password is read from the input again when the reply
								// arrives, not taken from the value checked on click.
								rsPayConnectDTO.put("tradePassword", passwordInput.getText().toString());
								rsPayConnectDTO.put("capitalAcco", glMapData.get("capitalAcco"));
								rsPayConnectDTO.put("operator", "1");
								rsPayConnectDTO.put("branchBank", glMapData.get("branchBank"));
							} catch (JSONException e) {
								e.printStackTrace();
							} catch (Exception e) {
								e.printStackTrace();
							}

							HashMap<String, String> resultData = new HashMap<String, String>();
							resultData.put("rsPayConnectDTO", rsPayConnectDTO.toString());
							String resultUrl = getString(R.string.fund_trade_url) + "/rs/reg/open/result";
							
							RequestOptions options = new RequestOptions();
							options.url = resultUrl;
							// Method 1 is the same POST setting the first request uses, and the
							// DTO travels as one JSON string parameter.
							options.method = 1;
							options.timeout = 100;
							options.params = resultData;

							UpdateHelper.requestWithLoginCheck(options, this, getActivity(), false);
						}
					}	 
				} else if(msg.contains("rs/reg/open/result")) {
					((FundTradeLoginActivity)getActivity()).getHandler().post(new OpenAccountThirdStepSuccessTask(this));
					// A "0000" result posts the success task at once. The timer task then runs
					// 2000 ms later on this new Timer's thread.
					Timer timer = new Timer("openAccountSecondStep");
					// 两秒之后执行线程
					timer.schedule(new OpenAccountThirdStepTimerTask(this), 2000);
				}
			} else {
				((FundTradeLoginActivity)getActivity()).getHandler().post(new OpenAccountThirdStepMessageTask(this, message));
			}
		} catch (JSONException e) {
			((FundTradeLoginActivity)getActivity()).getHandler().post(new OpenAccountThirdStepGenericErrorTask(this));
			e.printStackTrace();
		}
	}
	@Override
	public final void showToast(String message) {
		Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The same watcher is attached to both fields, so both clear icons are set again on every
		// edit. An icon shows only while its field is focused and non-empty.
		if (passwordInput.isFocused()) {
			if (passwordInput.getText().toString().length() > 0)
				clearPasswordButton.setVisibility(View.VISIBLE);
			else
				clearPasswordButton.setVisibility(View.GONE);
		} else {
			clearPasswordButton.setVisibility(View.GONE);
		}

		if (confirmPasswordInput.isFocused()) {
			if (confirmPasswordInput.getText().toString().length() > 0)
				clearConfirmPasswordButton.setVisibility(View.VISIBLE);
			else
				clearConfirmPasswordButton.setVisibility(View.GONE);
		} else {
			clearConfirmPasswordButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.set_password_button:
			MobclickAgent.onEvent(getActivity(), "trade_openaccount_third_setpass");
			if(passwordInput == null || confirmPasswordInput == null){
				return;
			}
			String password = null;
			String confirmPassword = null;
			if(passwordInput.getText() != null){
				password = passwordInput.getText().toString();
			}
			if(confirmPasswordInput.getText() != null){
				confirmPassword = confirmPasswordInput.getText().toString();
			}
			// Both fields must hold text before they are compared. For example, a blank confirm
			// field gives the empty-password toast, not the mismatch toast.
			if(password == null || confirmPassword == null || "".equals(confirmPassword) || "".equals(password)){
				showToast(getString(R.string.openaccount_third_password_empty));
				return;
			}
			
			if(!password.equals(confirmPassword)){
				showToast(getString(R.string.openaccount_third_password_differ));
				return;
			}
			
			boolean valid = true;
			// The lookaheads require at least one letter and one digit, and the class allows only
			// ASCII letters and digits, 6 to 12 of them. "abc123" passes, while "abcdef" (no
			// digit), "abc12" (5 chars) and "abc_123" (underscore) fail.
			String pattern = "(?=.*[A-Za-z])(?=.*[0-9])[a-zA-Z0-9]{6,12}";
			if(password == null || password.length() == 0){
				valid = false;
			}else{
				Pattern passwordPattern = Pattern.compile(pattern);
				Matcher matcher = passwordPattern.matcher(password);
				valid = matcher.matches();
			}
			if(!valid){
				showToast(getString(R.string.openaccount_third_password_pattern_error));
				return;
			}
			// The loading dialog opens before the request and keeps the user from clicking again
			// while it runs.
			showDialog(getString(R.string.loading), "");
			String url = getString(R.string.fund_trade_url) + "/rs/reg/pay/connect/query";
			HashMap<String, String> params = new HashMap<String, String>();

			JSONObject jsonObject = new JSONObject();
			try {
				// Any exception here, including a non-String seq, is only logged, and no request
				// is sent.
				jsonObject.put("seq", (String) ((FundTradeLoginActivity)getActivity()).openAccountData.get("seq"));
				jsonObject.put("operator", "1");
				
				params.put("rsPayConnectDTO", jsonObject.toString());

				RequestOptions options = new RequestOptions();
				options.url = url;
				options.method = 1;
				options.timeout = 100;
				options.params = params;

				UpdateHelper.requestWithLoginCheck(options, this, getActivity(), false);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.clear_password_button:
			passwordInput.setText("");
			break;
		case R.id.clear_confirm_password_button:
			confirmPasswordInput.setText("");
			break;
		// The close and help buttons belong to the activity's title bar and are wired in onResume.
		case R.id.close_button:
			getFragmentManager().popBackStack();
			break;
		case R.id.help_button:
			FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
			transaction.replace(R.id.content, new HelpFragment());
			transaction.addToBackStack("third");
			transaction.commit();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate( R.layout.open_account_step3, null);
		
		passwordInput = (EditText) view.findViewById(R.id.set_pass);
		passwordInput.setOnFocusChangeListener(this);
		confirmPasswordInput = (EditText) view.findViewById(R.id.rpt_pass);
		confirmPasswordInput.setOnFocusChangeListener(this);
		
		setPasswordButton = (Button) view.findViewById(R.id.set_password_button);
		setPasswordButton.setOnClickListener(this);

		clearPasswordButton = (ImageView) view.findViewById(R.id.clear_password_button);
		clearConfirmPasswordButton = (ImageView) view.findViewById(R.id.clear_confirm_password_button);

		clearPasswordButton.setOnClickListener(this);
		clearConfirmPasswordButton.setOnClickListener(this);
		
		return view;
	}

	/**
	 * This runs for both gaining and losing focus, and it highlights the parent of whichever field
	 * reported.
	 */
	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (focusedParentView != null)
			focusedParentView.setBackgroundResource(R.drawable.blue_frame_none);
		focusedParentView = (View) view.getParent();
		focusedParentView.setBackgroundResource(R.drawable.blue_frame);

		switch (view.getId()) {
		case R.id.set_pass:
			if (!hasFocus) {
				if (clearPasswordButton.getVisibility() == View.VISIBLE)
					clearPasswordButton.setVisibility(View.GONE);
			} else {
				if (passwordInput.getText().toString().length() > 0)
					clearPasswordButton.setVisibility(View.VISIBLE);
				// The text watcher is only attached on focus gain, so afterTextChanged does not
				// run for a field until it has been focused once.
				passwordInput.addTextChangedListener(this);
			}
			break;
		case R.id.rpt_pass:
			if (!hasFocus) {
				if (clearConfirmPasswordButton.getVisibility() == View.VISIBLE)
					clearConfirmPasswordButton.setVisibility(View.GONE);
			} else {
				if (confirmPasswordInput.getText().toString().length() > 0)
					clearConfirmPasswordButton.setVisibility(View.VISIBLE);
				confirmPasswordInput.addTextChangedListener(this);
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * The title bar belongs to the activity, so each resume installs this screen's layout and
	 * listeners again.
	 */
	@Override
	public void onResume() {
		super.onResume();
		((FundTradeLoginActivity)getActivity()).setTitleBarLayout(R.layout.bar_top_close_help);
		titleView = (TextView) (((FundTradeLoginActivity)getActivity()).getTitleBar().findViewById(R.id.window_title));
		backButton = (Button) (((FundTradeLoginActivity)getActivity()).getTitleBar().findViewById(R.id.close_button));
		helpButton = (Button) (((FundTradeLoginActivity)getActivity()).getTitleBar().findViewById(R.id.help_button));
	
		if(isAdded()){
			titleView.setText(getString(R.string.pigai_in_title));
		}
		backButton.setOnClickListener(this);
		helpButton.setOnClickListener(this);
	}
}
