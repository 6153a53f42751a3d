/*
 * Shows the confirmation step of a fund purchase and submits it. It reads the BuyBean that the
 * second step filled into the activity's buyInfo and shows the fund name and code, risk label,
 * bank name, pay mode, amount and fee. On confirm it posts the encoded trade password and the
 * amount to a result path chosen by buyUrl. The stage field tells the shared callback which reply
 * is arriving: 0 for the buy request; when the pay mode is "0", a successful buy reply triggers a
 * withhold request handled at stage 1. Success, existing-sheet and error replies each end in their
 * own dialog, and the progress dialog is closed by posting a runnable to the activity's handler.
 */
package com.evtanix.android.fundtrade.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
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
import com.evtanix.android.fundtrade.activity.BuyActivity;
import com.evtanix.android.fundtrade.activity.FundTradeLoginActivity;
import com.evtanix.android.fundtrade.activity.MyAccountActivity;
import com.evtanix.android.fundtrade.callback.RequestCallback;
import com.evtanix.android.fundtrade.update.UpdateHelper;
import com.evtanix.android.fundtrade.obj.BuyBean;
import com.evtanix.android.fundtrade.obj.ParamOpenFundAccBean;
import com.evtanix.android.fundtrade.obj.RequestOptions;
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
 * buyActivity and fundInfo are set in onCreate and must be non-null before the view, the clicks or
 * the callbacks use them.
 */
public class BuyThirdFragment extends BaseFragment implements OnClickListener, RequestCallback {
	
	//activity
	private BuyActivity buyActivity = null;
	//基金名称
	private TextView fundNameView = null;
	//基金风险等级
	private TextView riskView = null;
	//单笔限额
	private TextView limitView = null;
	//支付方式
	private TextView payModeView = null;
	//投资金额
	private TextView amountView = null;
	//手续费
	private TextView feeView = null;
	//交易密码输入框
	private EditText passwordInput = null;
	//确认交易按钮
	private Button confirmButton = null;
	//基金信息数据模型
	private BuyBean fundInfo = null;
	//风险匹配等待对话框
	Dialog progressDialog = null;
	//请求步骤标识,0对应第一次请求，1对应第二次请求
	private int stage = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getActivity() instanceof BaseActivity) {
			buyActivity = (BuyActivity)getActivity();
		}
		// fundInfo refers to the same object as buyActivity.buyInfo, so the amount typed in the
		// second step is read here.
		fundInfo = buyActivity.buyInfo;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
	    View v = inflater.inflate(R.layout.tr_buy_third_fragment, container, false);
		fundNameView = (TextView)v.findViewById(R.id.fund_name);
		riskView = (TextView)v.findViewById(R.id.fund_risk);
		limitView = (TextView)v.findViewById(R.id.fund_limit);
		payModeView = (TextView)v.findViewById(R.id.fund_status);
		amountView = (TextView)v.findViewById(R.id.invest_amount);
		feeView = (TextView)v.findViewById(R.id.fund_fee);
		passwordInput = (EditText)v.findViewById(R.id.pass_word);
		confirmButton = (Button)v.findViewById(R.id.confirm_button);
		
		//基金详细信息
		ParamOpenFundAccBean paramBean = buyActivity.buyInfo.getParamOpenFundAccBean();
		String name = paramBean.getFundName();
		String code = paramBean.getFundCode();
		fundNameView.setText(name+"("+code+")");
		// The risk label comes from supportShareType: "0", "1" and "01" map to the normal, high
		// and unknown risk strings, and any other value is shown as its raw text.
		String risk = paramBean.getSupportShareType();
		if (risk.equals("0")) {
			risk = getString(R.string.tr_normal_risk);
		} else if (risk.equals("1")) {
			risk = getString(R.string.tr_high_risk);
		} else if (risk.equals("01")) {
			risk = getString(R.string.tr_unknow_risk);
		}
		riskView.setText(risk);
		// limitView shows the bank name from buyInfo.
		limitView.setText(fundInfo.getBankName());
		String mode = fundInfo.getPayMode();
		// Pay mode "0" shows the first-buy label, and any other value shows the one-key label.
		if (mode.equals("0")) {
			mode = getString(R.string.tr_first_buy);
		} else {
			mode = getString(R.string.tr_one_key_buy);
		}
		payModeView.setText(mode);
		// For example a confirm amount of "1000" is shown as 1000 followed by the unit string.
		amountView.setText(fundInfo.getConfirmAmount()+getString(R.string.tr_unit));
		// The fee view shows the discount text from buyInfo as it is.
		feeView.setText(fundInfo.getDisCount());
		confirmButton.setOnClickListener(this);
		
		return v;
	}

	
	@Override
	public void onResume() {
		super.onResume();
		//关闭打印
		LogUtil.close();
		
		// This uses the same title layout as the second step and is set again on each resume, so
		// coming back here restores this step's icons.
		buyActivity.setTitleBarLayout(R.layout.tr_top_title_bar);
		//设置自定义标题栏的图片和标题
		TextView titleView = (TextView)buyActivity.getTitleBar().findViewById(R.id.top_bar_title);
		ImageView leftBack = (ImageView)buyActivity.getTitleBar().findViewById(R.id.top_bar_left_back);
		ImageView rightHelp = (ImageView)buyActivity.getTitleBar().findViewById(R.id.top_bar_right_help);
		if (isAdded()) {
			titleView.setText(this.getString(R.string.tab_four));
		}
		
		leftBack.setImageResource(R.drawable.tr_top_bar_back);
		// The help icon is hidden here but still gets this listener; onClick has no case for it.
		rightHelp.setVisibility(View.GONE);
		//返回事件
		leftBack.setOnClickListener(this);
		//帮助说明事件
		rightHelp.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//返回
		case R.id.top_bar_left_back:
			FragmentManager fm = getFragmentManager();  
			// Popping the back stack returns to the amount step.
			fm.popBackStack();
			break;
		//确认购买
		case R.id.confirm_button:
			MobclickAgent.onEvent(getActivity(), "trade_buy_fund");
			ParamOpenFundAccBean paramBean;
			// buyUrl "shen" posts to the /shen/ result path and any other value posts to /ren/.
			// Both branches send the same payload.
			if (fundInfo.getParamOpenFundAccBean().getBuyUrl().equals("shen")) {
				// The stage is reset before each submit, so the first reply is always handled as
				// the buy result, even after an earlier withhold attempt.
				stage = 0;
				String password = passwordInput.getText().toString();
				JSONObject jsonObj = new JSONObject();
				paramBean = fundInfo.getParamOpenFundAccBean();
				try {
					jsonObj.put("fundCode", paramBean.getFundCode());
					jsonObj.put("fundName", paramBean.getFundName());
					jsonObj.put("registrar", paramBean.getRegistrar());
					jsonObj.put("supportShareType", paramBean.getSupportShareType());
					jsonObj.put("taCode", paramBean.getTaCode());
					jsonObj.put("transActionAccountId", fundInfo.getTransActionAccountId());
					// The password is encoded and then upper-cased with the default locale, and
					// only that form goes into the JSON.
					String encryped = PasswordEncoder.encode(password);
					encryped = encryped.toUpperCase(Locale.getDefault());
					jsonObj.put("tradePassword", encryped);
					// money is the amount text exactly as typed in the second step.
					jsonObj.put("money", fundInfo.getConfirmAmount());
					jsonObj.put("userName", MyAccountActivity.custId);
					
					LogUtil.close();
					
					HashMap params = new HashMap();
					// The whole buy object travels as one string under the form parameter
					// rsBuyDTO.
					params.put("rsBuyDTO", jsonObj.toString());
					String path = "/rs/trade/shen/"+MyAccountActivity.custId+"/result";
					String url = getString(R.string.fund_trade_url)+path;
					RequestOptions requestData = new RequestOptions();
					requestData.method = 1;
					requestData.params = params;
					requestData.url = url;
					//此处的boolean型判断权限
					boolean loggedIn = UpdateHelper.requestWithLoginCheck(requestData, this, getActivity(), true);
					if (!loggedIn) {
						Intent intent = new Intent(getActivity(), FundTradeLoginActivity.class);
						startActivity(intent);
						getActivity().finish();
					} else {
						// The progress dialog appears only after the request was handed off; pay
						// mode "0" shows the risk-analysis text and any other mode shows the
						// waiting text.
						if (fundInfo.getPayMode().equals("0")) {
							String info = getString(R.string.tr_analyse_your_risk);
							showProgressDialog(info);
						} else {
							String info = getString(R.string.tr_please_waiting);
							showProgressDialog(info);
						}
					}
				} catch (Exception e1) {
					// Any exception here is only printed, so no dialog appears and the button can
					// be pressed again.
					e1.printStackTrace();
				}
				
				break;
			}
			else {
                stage = 0;
                String password = passwordInput.getText().toString();
                JSONObject jsonObj = new JSONObject();
                paramBean = fundInfo.getParamOpenFundAccBean();
                try {
                    jsonObj.put("fundCode", paramBean.getFundCode());
                    jsonObj.put("fundName", paramBean.getFundName());
                    jsonObj.put("registrar", paramBean.getRegistrar());
                    jsonObj.put("supportShareType", paramBean.getSupportShareType());
                    jsonObj.put("taCode", paramBean.getTaCode());
                    jsonObj.put("transActionAccountId", fundInfo.getTransActionAccountId());
                    String encryped = PasswordEncoder.encode(password);
                    encryped = encryped.toUpperCase(Locale.getDefault());
                    jsonObj.put("tradePassword", encryped);
                    jsonObj.put("money", fundInfo.getConfirmAmount());
                    jsonObj.put("userName", MyAccountActivity.custId);
                    
                    LogUtil.close();
                    
                    HashMap params = new HashMap();
                    params.put("rsBuyDTO", jsonObj.toString());
                    // Only this path differs from the branch above; the stage, payload, login
                    // handling and dialog are the same.
                    String path = "/rs/trade/ren/"+MyAccountActivity.custId+"/result";
                    String url = getString(R.string.fund_trade_url)+path;
                    RequestOptions requestData = new RequestOptions();
                    requestData.method = 1;
                    requestData.params = params;
                    requestData.url = url;
                    //此处的boolean型判断权限
                    boolean loggedIn = UpdateHelper.requestWithLoginCheck(requestData, this, getActivity(), true);
                    if (!loggedIn) {
                        Intent intent = new Intent(getActivity(), FundTradeLoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    } else {
                        if (fundInfo.getPayMode().equals("0")) {
                            String info = getString(R.string.tr_analyse_your_risk);
                            showProgressDialog(info);
                        } else {
                            String info = getString(R.string.tr_please_waiting);
                            showProgressDialog(info);
                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
				
				break;
			}
		}
	}

	@Override
	public final void onRequestSuccess(byte[] data, String requestUrl) {
		// For a null body the dialog is dismissed and the toast shown only while the fragment is
		// attached.
		if (data == null) {
			if (isAdded()) {
				dismissLoading();
				showToast(getString(R.string.tr_request_result_error));
			}
		} else {
			if (data != null) {
				try {
					String result = new String(data, "utf-8");
					// The reply is parsed before the isAdded check; a reply without message or
					// code throws JSONException, which the last catch handles with a dismiss and a
					// toast.
					JSONObject jsonObj = new JSONObject(result);
					String message = jsonObj.getString("message");
					String code = jsonObj.getString("code");
					
					if (isAdded()) {
						if (stage == 0) {
							//第一次请求成功，发送银行卡支付请求
							if (code.equals("0000")) {
								// Only pay mode "0" needs the second, withhold request; other
								// modes end with the result dialog after the first reply.
								if (fundInfo.getPayMode().equals("0")) {
									JSONObject obj = jsonObj.getJSONObject("singleData");
									//获取程序中的金额
									JSONObject wirteBean = new JSONObject();
									// txAmount comes from the amount stored locally, while every
									// other field is copied from the server's singleData.
									wirteBean.put("txAmount", fundInfo.getConfirmAmount());
									wirteBean.put("appSheetSerialNo", obj.getString("appSheetSerialNo"));
									wirteBean.put("bankID", obj.getString("bankID"));
									wirteBean.put("capitalAcc", obj.getString("capitalAcc"));
									wirteBean.put("certificateNo", obj.getString("certificateNo"));
									wirteBean.put("cardNo", obj.getString("cardNo"));
									wirteBean.put("certificateTypeID", obj.getString("certificateTypeID"));
									wirteBean.put("fundNo", obj.getString("fundNo"));
									wirteBean.put("billNo", obj.getString("billNo"));
									// The stage is set before sending so the withhold reply goes
									// to the stage-1 branch; the progress dialog stays open across
									// both requests.
									stage = 1;
									try {
										HashMap params = new HashMap();
										LogUtil.close();
										params.put("rsPayDTO", wirteBean.toString());
										String path = "/rs/pay/allinpay/withhold";
										String url = getString(R.string.fund_trade_url)+path;
										RequestOptions requestData = new RequestOptions();
										requestData.method = 1;
										requestData.params = params;
										requestData.url = url;
										//此处的boolean型判断权限
										boolean loggedIn = UpdateHelper.requestWithLoginCheck(requestData, this, getActivity(), true);
										if (!loggedIn) {
											Intent intent = new Intent(getActivity(), FundTradeLoginActivity.class);
											startActivity(intent);
											getActivity().finish();
										}
									} catch (Exception e2) {
										e2.printStackTrace();
									}
								} else {
									dismissLoading();
									showResultPrompt();
								}
							} else if (code.equals("2000") && message.indexOf(getString(R.string.tr_trade_sheet_exist)) >= 0) {
									dismissLoading();
									showTitledDialog(getString(R.string.tr_change_hints), message, getString(R.string.tr_dialog_ensure), null);
								} else {
									dismissLoading();
									showErrorDialog(message);
								}
						} else {
							// The withhold reply has the same three outcomes as the buy reply but
							// sends no further request.
							if (code.equals("0000")) {
								dismissLoading();
								showResultPrompt();
							} else if (code.equals("2000") && message.indexOf(getString(R.string.tr_trade_sheet_exist)) >= 0) {
									dismissLoading();
									showTitledDialog(getString(R.string.tr_change_hints), message, getString(R.string.tr_dialog_ensure), null);
								} else {
									dismissLoading();
									showErrorDialog(message);
								}
						}
					}
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
					// dismissLoading is called even when detached, since it only posts to the
					// activity's handler; the toast still needs isAdded.
					dismissLoading();
					if (isAdded()) {
						showToast(getString(R.string.tr_request_result_error));
					}
				}
			}
		}
	}

	@Override
	public final void onRequestFailed(String error) {
		// Dismissal comes before the isAdded check, so the dialog is closed even when no toast can
		// be shown.
		dismissLoading();
		if (isAdded()) {
			showToast(getString(R.string.tr_network_error));
		}
	}

	//设置需要刷新的标识并关闭页面
	void finishAndRefresh() {
		// The static flag outlives this activity, so it is set before finish is called.
		GlobalFlags.needRefresh = true;
		getActivity().finish();
	}

	//清空交易验证对话框的引用
	void clearProgressDialog() {
		// Dropping the reference makes the next showProgressDialog build a new dialog carrying the
		// new message.
		progressDialog = null;
	}

	//显示交易验证对话框
	private void showProgressDialog(String message) {
		// An existing dialog is shown again with its first message; the text passed in is used
		// only when the dialog is built.
		if (progressDialog == null) {
			LayoutInflater inflater = LayoutInflater.from(getActivity());
			View content = inflater.inflate(R.layout.tr_transac_ongoing_dialog, null);
			TextView info = (TextView)content.findViewById(R.id.tool_tip);
			info.setText(message);
			progressDialog = new Dialog(getActivity());
			progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// The dialog cannot be cancelled by the user, so only a posted dismissal closes it.
			progressDialog.setCancelable(false);
			progressDialog.setContentView(content);
		}
		progressDialog.show();
	}
	
	//关闭交易验证对话框
	private void dismissLoading() {
		// Dismissal is posted to the activity's handler instead of run directly;
		// DismissDialogRunnable receives this fragment.
		buyActivity.getHandler().post(new DismissDialogRunnable(this));
	}
	
	//显示购买结果
	private void showResultPrompt() {
		// Pay mode "0" gets the buy-success dialog with ResultConfirmCallback, and other modes get
		// the wait-for-confirm dialog with DismissRefreshCallback.
		if (fundInfo.getPayMode().equals("0")) {
			showTitledDialog(getString(R.string.tr_buy_success), getString(R.string.tr_go_to_position), getString(R.string.tr_dialog_ensure), 
				    new ResultConfirmCallback(this));
		} else {
			showTitledDialog(getString(R.string.tr_purchase_success), getString(R.string.tr_wait_for_confirm), getString(R.string.tr_dialog_ensure), 
				    new DismissRefreshCallback(this));
		}
	}
	

	private void showErrorDialog(String message) {
		// The server message is the body, and both the go-back and try-again buttons are handled
		// by ResultChoiceCallback.
		showTwoButtonDialog(getString(R.string.tr_purchase_fail), message, getString(R.string.tr_go_back), getString(R.string.tr_test_again), 
				new ResultChoiceCallback(this));
	}
	
}
