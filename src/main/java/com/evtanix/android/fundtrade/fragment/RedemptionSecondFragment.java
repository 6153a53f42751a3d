/*
 * Confirms a redemption and submits it. On creation it reads the fund chosen in the first step
 * from `activity.selectedFund`, shows that fund's name, share type, bank, amount and
 * large-redemption choice, then sends these to the result endpoint with the encoded trade
 * password. A progress dialog is shown while the request runs. Both request callbacks post a task
 * to the activity handler before doing anything else. The reply code then picks which dialog to
 * show.
 */
package com.evtanix.android.fundtrade.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtanix.android.fundtrade.R;
import com.evtanix.android.fundtrade.activity.BaseActivity;
import com.evtanix.android.fundtrade.activity.FundTradeLoginActivity;
import com.evtanix.android.fundtrade.activity.MyAccountActivity;
import com.evtanix.android.fundtrade.activity.RedemptionActivity;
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

public class RedemptionSecondFragment extends BaseFragment implements View.OnClickListener, RequestCallback {
	private RedemptionActivity activity = null;
	private TextView fundNameText = null;
	private TextView fundTypeText = null;
	private TextView bankAccountText = null;
	private TextView totalVolText = null;
	
	private TextView largeRedemptionText = null;
	
	private EditText passwordEdit = null;
	private Button nextButton = null;
	
	private TradeDetailBean fundInfo = null;

	Dialog progressDialog = null;
	
	/**
	 * Sets the shared refresh flag before finishing the host activity, so the flag is already true
	 * by the time this screen closes.
	 */
	static void finishWithRefresh(RedemptionSecondFragment fragment) {
		GlobalFlags.needRefresh = true;
		fragment.getActivity().finish();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getActivity() instanceof BaseActivity) {
			activity = (RedemptionActivity)getActivity();
		}
		// Reads the selection once; the view is filled from this same bean. Changes made to
		// `activity.selectedFund` after this point are not shown.
		fundInfo = activity.selectedFund;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
	    View v = inflater.inflate(R.layout.trade_redemption_fragment2, container, false);
	    fundNameText = (TextView)v.findViewById(R.id.fund_name_textview);
	    fundTypeText = (TextView)v.findViewById(R.id.redeem_type_textview);
	    bankAccountText = (TextView)v.findViewById(R.id.bank_textview);
	    totalVolText = (TextView)v.findViewById(R.id.total_vol_textview);
	    largeRedemptionText = (TextView)v.findViewById(R.id.large_redemption_textview);
	    passwordEdit = (EditText)v.findViewById(R.id.trade_password_edittext);
	    nextButton = (Button)v.findViewById(R.id.next_step_button);
	    fundNameText.setText(fundInfo.getFundSelectText());
	    String fundType = fundInfo.getShareType();
	    // Maps "0", "1" and "01" to their labels. Any other share type code is shown as it stands.
	    if (fundType.equals("0"))
	    	fundType = getString(R.string.title_front_load);
	    else if(fundType.equals("1"))
	    	fundType = getString(R.string.title_back_load_1);
	    else if(fundType.equals("01"))
	    	fundType = getString(R.string.title_back_load_2);
	    fundTypeText.setText(fundType);
	    bankAccountText.setText(fundInfo.getBankName());
	    // Shows the amount text stored by the first step, not the fund's total volume.
	    totalVolText.setText(fundInfo.getRedemptionAmount());
	    
	    String largeRedemptionContent = fundInfo.getLargeRedemptionSelect();
	    // A flag of "0" gets the receive text. Any other value, such as the "1" set when the
	    // switch is on, gets the cancel text.
	    if(largeRedemptionContent.equals("0"))
	    	largeRedemptionContent = getString(R.string.large_redemption_receive);
	    else
	    	largeRedemptionContent = getString(R.string.large_redemption_cancel);
	    largeRedemptionText.setText(largeRedemptionContent);
	    nextButton.setOnClickListener(this);
	    return v;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		LogUtil.close();
		activity.setTitleBarLayout(R.layout.tab_view);
		
		TextView titleText = (TextView) activity.getTitleBar().findViewById(R.id.title_text);
		ImageView button_back = (ImageView) activity.getTitleBar().findViewById(R.id.button_back);
		ImageView button_tip = (ImageView) activity.getTitleBar().findViewById(R.id.button_tip);
		if (isAdded()) {
			titleText.setText(getString(R.string.title_redemption));
		}
		button_back.setImageResource(R.drawable.button_close);
		// The tip button is hidden on this step, but its listener is still attached. The click
		// handler below has no case for it.
		button_tip.setVisibility(View.GONE);
		button_back.setOnClickListener(this);
		button_tip.setOnClickListener(this);
	}
	
	@Override
	public final void onRequestFailed(String content) {
		(activity.getHandler()).post(new RedemptionSecondTimeoutTask(this));
		// The handler task is posted first, even when the fragment has detached. Only the toast,
		// which needs `getString`, is guarded.
		if (isAdded()) {
			showToast(getString(R.string.message_connection_failure));
		}
	}
	
	@Override
	public final void onRequestSuccess(byte[] result, String method) {
		(activity.getHandler()).post(new RedemptionSecondDismissTask(this));
		if (result == null) {
			if (isAdded()) {
				showToast(getString(R.string.message_trade_empty));
			}
		} else if (result != null) {
			try {
				String jsonString = new String(result, "utf-8");
				JSONObject jsonObject = new JSONObject(jsonString);
				final String responseMessage = jsonObject.getString("message");
				final String responseCode = jsonObject.getString("code");
				
				if (isAdded()) {
					// Code "0000" gets the success dialog with its confirm listener.
					if (responseCode.equals("0000")) { // 赎回成功
						showTitledDialog(getString(R.string.title_success),
						                 getString(R.string.message_success),
						                 getString(R.string.button_ok),
						                 new RedemptionSecondConfirmListener(this));
					} else if(responseCode.equals("2000") && responseMessage.indexOf(getString(R.string.waring_frozen)) >= 0){
						showTitledDialog(getString(R.string.title_failure),
								responseMessage,
				                getString(R.string.button_ok),
				                null);
					} else { // 赎回失败
						showTwoButtonDialog(getString(R.string.title_prompt),
						                    responseMessage,
						                    getString(R.string.prompt_back_last),
						                    getString(R.string.button_stay),
						                    new RedemptionSecondChoiceListener(this));
					}
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				// A reply that is not valid JSON, or lacks "message" or "code", ends up here with
				// the empty-trade toast.
				e.printStackTrace();
				if (isAdded()) {
					showToast(getString(R.string.message_trade_empty));
				}
			}
		}
	}
	
	@Override
	public void onClick(View v) {
	    switch (v.getId()) {
	        case R.id.button_back:
	        	// Pops back to the first step rather than closing the activity.
	        	getFragmentManager().popBackStack();
	            break;
	        case R.id.next_step_button:
	        	MobclickAgent.onEvent(getActivity(), "trade_redeem_nextstep");
	        	String tradePass = passwordEdit.getText().toString();
	        	JSONObject obj = new JSONObject();
	        	try {
					obj.put("fundCode", fundInfo.getFundCode());
					obj.put("shareType", fundInfo.getShareType());
					obj.put("transActionAccountId", fundInfo.getTransActionAccountId());
	        		// The encoded password is upper-cased before sending, and the plain text is
	        		// not put in the payload.
	        		obj.put("tradePassword", PasswordEncoder.encode(tradePass).toUpperCase(Locale.getDefault()));
					obj.put("money", fundInfo.getRedemptionAmount());
					obj.put("largeRedemptionSelect", fundInfo.getLargeRedemptionSelect());
					LogUtil.close();
					RequestOptions op = new RequestOptions();
					HashMap<String, String> postData = new HashMap<String, String>();
					// The whole DTO travels as one JSON string under a single form key.
					postData.put("rsShareDTO", obj.toString());
					
					final String path = "/rs/trade/redemption/" + MyAccountActivity.custId + "/result";
					op.url = getString(R.string.fund_trade_url) + path;
					op.method = 1;
					op.params = postData;
					// On a failed login check, the login screen opens and this activity finishes.
					// The `break` skips the progress dialog.
					final boolean sessionValid = UpdateHelper.requestWithLoginCheck(op, this, getActivity(), true);

					if (!sessionValid) {
						startActivity(new Intent(getActivity(), FundTradeLoginActivity.class));
						getActivity().finish();
						break;
					}

					// The dialog is built once and reused on later submits. Being non-cancelable,
					// the user cannot dismiss it while the request runs.
					if (progressDialog == null) {
						View progressView = LayoutInflater.from(getActivity()).inflate(R.layout.no_flow_progressdialog, null);
						TextView progressText = (TextView) progressView.findViewById(R.id.no_flow_progressdialog_content);
						progressText.setText(getString(R.string.message_waiting));
						progressDialog = new Dialog(getActivity());
						progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						progressDialog.setCancelable(false);
						progressDialog.setContentView(progressView);
					}

					progressDialog.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
	    		break;
	        default:
	            break;
	    }
	}
}
