/*
 * Shows the confirmation step of a fund conversion, reading everything from the activity's
 * selectedFund that the first screen filled in, including the typed share amount. Confirm packs
 * the fund fields and the encoded, upper-cased trade password into one JSON string. It sends that
 * as the single "rsShareDTO" parameter with method code 1, and shows a non-cancelable loading
 * dialog only if the request was actually sent. The reply picks one of three dialogs by code:
 * "0000" for success, "2000" with the frozen-account text, or any other failure. Dialog dismissal
 * is posted through the activity's handler with this fragment passed along.
 */
package com.evtanix.android.fundtrade.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtanix.android.fundtrade.R;
import com.evtanix.android.fundtrade.activity.BaseActivity;
import com.evtanix.android.fundtrade.activity.ConvertActivity;
import com.evtanix.android.fundtrade.activity.FundTradeLoginActivity;
import com.evtanix.android.fundtrade.activity.MyAccountActivity;
import com.evtanix.android.fundtrade.callback.RequestCallback;
import com.evtanix.android.fundtrade.obj.RequestOptions;
import com.evtanix.android.fundtrade.obj.TradeDetailBean;
import com.evtanix.android.fundtrade.update.UpdateHelper;
import com.evtanix.android.fundtrade.util.LogUtil;
import com.evtanix.android.fundtrade.util.PasswordEncoder;
import com.evtanix.android.fundtrade.util.GlobalFlags;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基金转换页面的第二页
 */
public class ConvertSecondFragment extends BaseFragment implements OnClickListener, RequestCallback {

	private ConvertActivity activity = null;

	private TextView productNameText = null;
	private TextView shareTypeText = null;
	private TextView targetFundText = null;
	private TextView amountText = null;
	private EditText passwordEdit = null;
	private Button confirmButton = null;
	private TradeDetailBean selectedFund = null; // 当前选中的产品
	/**
	 * Created lazily on the first confirm and reused on later ones. releaseLoadingDialog clears it
	 * so the next confirm builds a fresh one.
	 */
	Dialog loadingDialog=null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getActivity() instanceof BaseActivity) {
			activity = (ConvertActivity) getActivity();
		}
		// Reads the activity's shared bean, so the first screen must have set it, including its
		// money, before this fragment is created.
		selectedFund = activity.selectedFund;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		@SuppressLint("InflateParams")
		View view = inflater.inflate(R.layout.convert_2, container, false);

		productNameText = (TextView) view.findViewById(R.id.textView3);
		shareTypeText = (TextView) view.findViewById(R.id.textView5);
		targetFundText = (TextView) view.findViewById(R.id.textView6);
		amountText = (TextView) view.findViewById(R.id.textView7);
		passwordEdit = (EditText) view.findViewById(2131230791);
		confirmButton = (Button) view.findViewById(R.id.btn_confirm);

		productNameText.setText(selectedFund.getFundName());
		String shareType = selectedFund.getShareTypeOfTargetFund();
		// "0", "1" and "01" map to the front, back and front-or-back labels. Any other value is
		// shown as the raw code.
		if (shareType.equals("0")) {
			shareType = getString(R.string.front_share_type);
		} else if (shareType.equals("1")) {
			shareType = getString(R.string.behind_share_type);
		} else if (shareType.equals("01")) {
			shareType = getString(R.string.front_or_behind_share_type);
		}
		shareTypeText.setText(shareType);
		targetFundText.setText(selectedFund.getFundNameOfTargetFund());
		// The amount is the text typed on the first screen, followed by the shares unit string.
		amountText.setText(selectedFund.getMoney() + getString(R.string.fen));

		confirmButton.setOnClickListener(this);

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.close();
		activity.setTitleBarLayout(R.layout.convert_title);

		TextView titleText = (TextView) activity.getTitleBar().findViewById(R.id.title_text);
		ImageView leftArrowImage = (ImageView) activity.getTitleBar().findViewById(R.id.left_arrow);
		ImageView rightTipImage = (ImageView) activity.getTitleBar().findViewById(R.id.right_tip);
		if(isAdded()){
			titleText.setText(getString(R.string.menu_convert));
		}
		leftArrowImage.setImageResource(R.drawable.arrow_left);
		// The tip icon is hidden on this screen, though its listener is still set below.
		rightTipImage.setVisibility(View.GONE);

		leftArrowImage.setOnClickListener(this);
		rightTipImage.setOnClickListener(this);

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.left_arrow:
			// Pops back to the first screen, which added this fragment to the back stack.
			getFragmentManager().popBackStack();
			break;
		case R.id.right_tip:
			FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

			fragmentTransaction.replace(R.id.content, new TipFragment());
			fragmentTransaction.addToBackStack("dividend");
			fragmentTransaction.commit();
			break;
		case R.id.btn_confirm:
			MobclickAgent.onEvent(getActivity(), "trade_switch_confirm");//友盟统计方法
			String password = passwordEdit.getText().toString();
			JSONObject requestObj = new JSONObject();
			try {
				requestObj.put("fundCode", selectedFund.getFundCode());
				requestObj.put("shareType", selectedFund.getShareType());
				requestObj.put("transActionAccountId", selectedFund.getTransActionAccountId());
				// The password is encoded and then upper-cased with the default locale before
				// being placed in the JSON.
				requestObj.put("tradePassword", PasswordEncoder.encode(password).toUpperCase(Locale.getDefault()));
				requestObj.put("money", selectedFund.getMoney());
				requestObj.put("codeOfTargetFund", selectedFund.getCodeOfTargetFund());
				requestObj.put("shareTypeOfTargetFund", selectedFund.getShareTypeOfTargetFund());

				LogUtil.close();

				HashMap<String, String> params = new HashMap<String, String>();
				// The whole DTO travels as one string parameter, not as separate fields.
				params.put("rsShareDTO", requestObj.toString());
				String urlString = getString(R.string.fund_trade_url)
						+ "/rs/trade/convert/" + MyAccountActivity.custId
						+ "/result";

				RequestOptions options = new RequestOptions();
				// Method code 1, unlike the 0 used by the first screen's list requests.
				options.method = 1;
				options.params = params;
				options.url = urlString;

				if (!(UpdateHelper.requestWithLoginCheck(options, this,
						getActivity(), true))) {
					startActivity(new Intent(getActivity(),
							FundTradeLoginActivity.class));
					getActivity().finish();
				}
				else {
					// Built only once. setCancelable(false) keeps the user from dismissing it
					// while the submit is pending.
					if (loadingDialog == null) {
						LayoutInflater inflaterDl = LayoutInflater.from(getActivity());
						@SuppressLint("InflateParams")
						View layout = inflaterDl.inflate(R.layout.loading_body, null);
						TextView messageText = (TextView) layout.findViewById(R.id.loading_text);
						messageText.setText(getString(R.string.convert_loadingDialog_message));
						loadingDialog = new Dialog(getActivity());
						loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						loadingDialog.setCancelable(false);
						loadingDialog.setContentView(layout);
					}
					loadingDialog.show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}

	void releaseLoadingDialog() {
		loadingDialog = null;
	}

	// 转换成功后标记交易完成并关闭页面
	void finishAfterConvert() {
		// Raises the global refresh flag before closing, so other screens can see that a trade
		// completed.
		GlobalFlags.needRefresh = true;
		getActivity().finish();
	}

	@Override
	public void onRequestFailed(String requestUrl) {
		// Posted before the isAdded check, so the dismissal is queued even if the fragment has
		// detached.
		activity.getHandler().post(new ConvertDismissRunnable(this));
		if (isAdded()) {
			showToast(getString(R.string.common_net_error));			
		}
	}

	@Override
	public void onRequestSuccess(final byte[] resultBytes, String requestUrl) {
		// Queued first, regardless of the outcome, so dialog handling happens whatever the reply
		// holds.
		activity.getHandler().post(new ConvertDismissCheckRunnable(this));
		
		if (resultBytes == null) {
			if (isAdded()) {
				showToast(getString(R.string.common_net));
			}

		} else if (resultBytes != null) {
			try {
				String result = new String(resultBytes, "utf-8");

				JSONObject jsonObject = new JSONObject(result);
				String message = jsonObject.getString("message");
				String code = jsonObject.getString("code");
				if (isAdded()) {
					if (code.equals("0000")) {
						showTitledDialog(getString(R.string.convert_success_title),
								getString(R.string.convert_success_message), getString(R.string.icon_tip), new ConvertConfirmDialogListener(this));
					} else if (code.equals("2000")
							&& message.indexOf(getString(R.string.trade_frozen_msg)) >= 0) {
						showTitledDialog(getString(R.string.trade_frozen_valid), message, getString(R.string.icon_tip), null);
					} else {
						showTwoButtonDialog(getString(R.string.jiaoyi_fail_title), message, getString(R.string.icon_copy_text),
								getString(R.string.orderText), new ConvertChoiceDialogListener(this));
					}
				}

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
				if (isAdded()) {
					showToast(getString(R.string.common_net));
				}
			}

		}
	}

}
