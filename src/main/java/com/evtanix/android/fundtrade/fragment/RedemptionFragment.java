/*
 * Lets the user redeem a fund holding. When the view is created, it sends a login-checked request
 * for the customer's redeemable funds. `parseFundList` turns the JSON reply into `TradeDetailBean`
 * items. `extractNames` builds the spinner labels from those items, and the spinner setup is then
 * posted to the activity's handler. The large-redemption switch and the confirm button write the
 * chosen flag and amount into `activity.selectedFund`. Confirm only moves on to
 * `RedemptionSecondFragment` once the entered amount lies between the fund's minimum and maximum.
 */
package com.evtanix.android.fundtrade.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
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
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class RedemptionFragment extends BaseFragment implements View.OnClickListener, RequestCallback{ 
	RedemptionActivity activity = null;
	/**
	 * Holds the parsed `TradeDetailBean` items from the last successful init reply. It is null
	 * before that reply arrives, and also when parsing fails or the server code is not "0000".
	 */
	List fundList = null;
	/**
	 * Each entry holds the `getFundSelectText()` of the `fundList` item at the same position, so a
	 * spinner position maps straight to a fund.
	 */
	List accountNameList = null;
	Spinner accountSpinner = null;
	TextView shareTypeText = null;
	TextView availableShareText = null;
	EditText amountEdit = null;
	Button fillAllButton = null;
	private Button toggleButton = null;//开关按钮
	private Button confirmButton = null;//确认赎回
	
	ArrayAdapter<String> spinnerAdapter = null;
	/**
	 * Index into `fundList` for the fund the confirm button validates. It starts at 0, so the
	 * first fund is used unless something changes it.
	 */
	int selectedIndex = 0;
	/**
	 * Counts taps on the switch. Its parity decides whether large redemption is on.
	 */
	private int toggleClickCount = 0;
	
	/**
	 * The value stored is "1" when large redemption is on and "0" when it is off.
	 */
	private String largeRedemptionFlag = "0"; // 大额赎回标识
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getActivity() instanceof BaseActivity) {
			// The cast assumes the host is a `RedemptionActivity`. Later code calls `activity`
			// without a null check.
			activity = (RedemptionActivity)getActivity();
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
	    View v = inflater.inflate(R.layout.trade_redemption_fragment, container, false);
	    accountSpinner = (Spinner)v.findViewById(R.id.account_spinner);
	    shareTypeText = (TextView)v.findViewById(R.id.redeem_type_textview);
	    availableShareText = (TextView)v.findViewById(R.id.fee_textview);
	    amountEdit = (EditText)v.findViewById(R.id.redeem_amount_edittext);
	    fillAllButton = (Button)v.findViewById(R.id.redeem_next_button);
	    toggleButton = (Button) v.findViewById(R.id.toggle);
	    confirmButton = (Button) v.findViewById(R.id.confirm_btn);
	    confirmButton.setOnClickListener(this);
	    toggleButton.setOnClickListener(this);
	    // Both the tap count and the flag are reset each time the view is built, so the switch
	    // logic starts from off again.
	    toggleClickCount = 0;
	    largeRedemptionFlag = "0";
	    // Both onRequestSuccess and onRequestFailed hide this again.
	    activity.showLoading();
	    
		RequestOptions op = new RequestOptions();
		// `onCreateView` sends this init request each time the view is created, including when the
		// fragment comes back from the back stack.
		final String path = "/rs/trade/redemption/" + MyAccountActivity.custId + "/init";
		op.url = getString(R.string.fund_trade_url) + path;
		// This request sets method 0 and no params, unlike the submit step in
		// `RedemptionSecondFragment`, which uses method 1 with params.
		op.method = 0;
		final boolean sessionValid = UpdateHelper.requestWithLoginCheck(op, this, getActivity(), true);
		// When the login check fails, the login screen opens and this activity finishes. The view
		// is still returned so the lifecycle call completes.
		if (!sessionValid) {
			startActivity(new Intent(getActivity(), FundTradeLoginActivity.class));
			getActivity().finish();
		}
		
	    return v;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		LogUtil.close();
		// The title bar is set again on every resume because `TipFragment` swaps in a different
		// layout while it is shown.
		activity.setTitleBarLayout(R.layout.tab_view);
		
		TextView titleText = (TextView) activity.getTitleBar().findViewById(R.id.title_text);
		ImageView button_back = (ImageView) activity.getTitleBar().findViewById(R.id.button_back);
		ImageView button_tip = (ImageView) activity.getTitleBar().findViewById(R.id.button_tip);
		// `getString` needs the fragment to be attached, so it is guarded here. The image and
		// listener calls below do not need a context.
		if (isAdded()) {
			titleText.setText(getString(R.string.title_redemption));
		}
		button_back.setImageResource(R.drawable.button_close);
		button_tip.setImageResource(R.drawable.button_tip);
		button_back.setOnClickListener(this);
		button_tip.setOnClickListener(this);
	}
	
	/**
	 * Returns null in two cases: when the server code is not "0000", or when any parse step
	 * throws. Otherwise it returns one bean per `listData` entry, which may be none.
	 */
	private List parseFundList(String content) {
		List parsedList = new ArrayList();
		try {
			JSONObject jsonObject = new JSONObject(content);
			String responseMessage = jsonObject.getString("message");
			// On a failure code the server message is shown as a toast. The caller then also sees
			// null and shows its empty-result dialog, so the user gets both.
			if (!jsonObject.getString("code").equals("0000")) {
				// A message that is missing from view, empty, or that reads "null" in any letter
				// case is replaced with the generic empty-trade text.
				if (responseMessage == null || "".equals(responseMessage) || "null".equals(responseMessage.toLowerCase(Locale.getDefault()))) {
					responseMessage = getString(R.string.message_trade_empty);
				}
				showToast(responseMessage);
				return null;
			}
			JSONArray arrayData = jsonObject.getJSONArray("listData");
			int size = arrayData.length();
			// Every listed key must be present on every item. A single missing key throws, the
			// catch below runs, and the whole list becomes null rather than partly filled.
			for (int i = 0; i < size; i++) {
				JSONObject itemObject = arrayData.getJSONObject(i);
				TradeDetailBean fundItem = new TradeDetailBean();
				fundItem.setBankName(itemObject.getString("bankName")); // 银行名称
				fundItem.setTransActionAccountId(itemObject.getString("transActionAccountId")); // 交易账号
				fundItem.setFundValue(itemObject.getString("fundValue")); // 基金市值
				fundItem.setFundCode(itemObject.getString("fundCode")); // 基金代码
				fundItem.setFundStatus(itemObject.getString("fundStatus")); // 基金状态说明
				fundItem.setFundName(itemObject.getString("fundName")); //基金名称
				fundItem.setShareType(itemObject.getString("shareType")); // 基金份额类别
				fundItem.setDefDividendMethod(itemObject.getString("defDividendMethod")); // 默认分红方式
				fundItem.setFundRiskLevel(itemObject.getString("fundRiskLevel")); // 基金风险等级
				fundItem.setNav(itemObject.getString("nav")); // 单位基金净值
				fundItem.setMaxRedemptionVol(itemObject.getString("maxRedemptionVol")); // 最大赎回份额
				fundItem.setMinInterconvertVol(itemObject.getString("minInterconvertVol")); // 最小转换份额
				fundItem.setNavText(itemObject.getString("navText")); // 基金净值
				fundItem.setTotalFrozenVol(itemObject.getString("totalFrozenVol")); // 冻结份额
				fundItem.setBankAccountSummary(itemObject.getString("bankAccountSummary")); // 银行账号汇总
				fundItem.setTotalVol(itemObject.getString("totalVol")); // 总份额
				fundItem.setTotalVolText(itemObject.getString("totalVolText")); // 总份额text
				fundItem.setTotalFrozenVolText(itemObject.getString("totalFrozenVolText")); // 冻结份额text
				
				fundItem.setTradeFrozenVol(itemObject.getString("tradeFrozenVol")); // 交易冻结份额
				fundItem.setFundSelectText(itemObject.getString("fundSelectText")); //赎回/转入/转出显示的选项
				fundItem.setMaxRedemptionVolText(itemObject.getString("maxRedemptionVolText")); // 最大赎回份额text
				fundItem.setMinRedemptionVolText(itemObject.getString("minRedemptionVolText")); // 最小赎回份额text
				fundItem.setMinInterconvertVolText(itemObject.getString("minInterconvertVolText")); // 最小转换份额text
				fundItem.setTotalUsableVolText(itemObject.getString("totalUsableVolText")); // 可用份额text
				parsedList.add(fundItem);
			}
			return parsedList;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Keeps the order of `fundList`. It assumes every element is a `TradeDetailBean` and the list
	 * is not null; the caller only passes a non-empty list.
	 */
	private static List extractNames(List fundList) {
		List fundNameList = new ArrayList();
		Iterator iterator = fundList.iterator();
		while (iterator.hasNext()) {
			TradeDetailBean fundItem = (TradeDetailBean)iterator.next();
			fundNameList.add(fundItem.getFundSelectText());
		}
		return fundNameList;
	}

	@Override
	public final void onRequestFailed(String content) {
		activity.hideLoading();
		if (isAdded()) {
			showToast(getString(R.string.message_connection_failure));
			(activity.getHandler()).post(new RedemptionDisableTask(this));
		}
	}

	/* 请求基金列表成功 */
	@Override
	public final void onRequestSuccess(byte[] result, String method) {
		activity.hideLoading();
		String jsonString = null;
		// A null body only shows a toast. `fundList` keeps its previous value.
		if (result == null) {
			if (isAdded()) {
				showToast(getString(R.string.message_trade_empty));
			}
		} else if (result != null) {
			try {
				jsonString = new String(result, "utf-8");
				fundList = parseFundList(jsonString);
				// A null list and an empty list both end in the dialog below, whose listener is
				// given this fragment.
				if (fundList != null && fundList.size() > 0) {
					accountNameList = extractNames(fundList);
					if (isAdded()) {
						(activity.getHandler()).post(new RedemptionSpinnerSetupTask(this));
					}
				} else {
					showMessageDialog(
					    getActivity(),
					    getString(R.string.prompt_empty_result),
					    getString(R.string.button_ok),
					    new RedemptionDialogFinishListener(this)
					);
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		
	}
	
	@Override
	public void onClick(View v) {
		FragmentTransaction transaction;
	    switch (v.getId()) {
	        case R.id.button_back:
	        	getActivity().finish();
	            break;
	        case R.id.button_tip:
	        	transaction = getActivity().getSupportFragmentManager().beginTransaction();
	    		transaction.replace(R.id.content, new TipFragment());
	    		transaction.addToBackStack("redemption");
	    		transaction.commit();
	            break;
	        case R.id.toggle:
	        	toggleClickCount++;
	    		// The first tap makes the count 1, which is odd, so the switch opens and the flag
	    		// becomes "1". The second tap makes it 2, which is even, so the switch closes and
	    		// the flag becomes "0".
	    		if ((toggleClickCount % 2) != 0) {//开
	    			toggleButton.setBackgroundResource(R.drawable.switch_open);
	    			largeRedemptionFlag = "1";
	    		}
	    		else {//关
	    			toggleButton.setBackgroundResource(R.drawable.switch_close);
	    			largeRedemptionFlag = "0";
	    		}
	    		// The flag is copied only when a fund is already selected. If none is, it stays in
	    		// `largeRedemptionFlag` until the next tap.
	    		if(activity.selectedFund!=null)
	    			activity.selectedFund.setLargeRedemptionSelect(largeRedemptionFlag);
        		break;
	        case R.id.confirm_btn:
	        	MobclickAgent.onEvent(getActivity(), "trade_redeem_confirm");
	        	// Until the init reply has produced a list, confirm does nothing beyond the
	        	// analytics event.
	        	if (fundList != null ) {
	        		TradeDetailBean currentFund = (TradeDetailBean) fundList.get(selectedIndex);
	        		String minAmountText = currentFund.getMinRedemptionVolText();
	    	    	String minAmountPrompt = getString(R.string.title_min_amount) + minAmountText + getString(R.string.message_min_amount_suffix);
	    	    	
	    	    	// The minimum's text from the server must parse as a number, otherwise this
	    	    	// throws.
	    	    	double minAmount = Double.parseDouble(minAmountText);
					String amountString = amountEdit.getText().toString();
					// An empty field gets this prompt, and so does text that is no number, such
					// as ".".
					if (("").equals(amountString)) {
						showMessageDialog(getActivity(),
						    getString(R.string.prompt_min_amount_empty),
						    getString(R.string.button_ok),
						    null);
					} else {
			    		double amount;
			    		try {
			    			// Text that is not a number shows the same prompt as an empty field.
			    			amount = Double.parseDouble(amountString);
			    		} catch (NumberFormatException e) {
			    			showMessageDialog(getActivity(),
			    			    getString(R.string.prompt_min_amount_empty),
			    			    getString(R.string.button_ok),
			    			    null);
			    			// This leaves the switch, so the min and max checks are skipped for
			    			// text that is not a number.
			    			break;
			    		}
			    		double maxAmount = Double.parseDouble(currentFund.getMaxRedemptionVol());
	    	    		String amountPrompt = getString(R.string.message_max_amount);
	    	    		// With a minimum of "100" and a maximum of "5000": 50 gets the minimum
	    	    		// prompt, 6000 gets the maximum prompt, and 200 passes both checks. The
	    	    		// minimum is checked first.
	    	    		if (amount < minAmount) {
	    	    			showMessageDialog(getActivity(),
	    					    minAmountPrompt,
	    					    getString(R.string.button_ok),
	    					    null
	    					);
	    	    		} else {
        	    			if (amount > maxAmount) {
        	    				showMessageDialog(getActivity(),
        						    amountPrompt,
        						    getString(R.string.button_ok),
        						    null
        						);
        	    			}
        	    			else {
            	    			// The amount is stored as the text the user typed, not the parsed
            	    			// double, so "200.50" reaches the next step unchanged.
            	    			activity.selectedFund.setRedemptionAmount(amountString);
    				    		transaction = getActivity().getSupportFragmentManager().beginTransaction();
    				    		transaction.replace(R.id.content, new RedemptionSecondFragment());
    				    		// Being on the back stack lets the second step's back button
    				    		// return here.
    				    		transaction.addToBackStack("first");
    				    		transaction.commit();
        	    			}
	    	    		}
	    	    	}
	        	}
	        	break;
	        default:
	            break;
	    }
	}
	
}
