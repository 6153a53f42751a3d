/*
 * Shows the second step of a fund purchase. When its view is created it asks for the buy-init data
 * for the activity's fund code and the customer id, then parses the reply into a BuyBean and a
 * list of bank accounts. The requestStage field tells the shared RequestCallback methods which
 * reply is arriving: 0 for the init request, and 1 for the discount request that requestDiscount
 * sends for the account at selectedIndex. Parsed results go to the activity's handler as runnables
 * built with this fragment. The next button checks the typed amount against the parsed minimum,
 * stores the text in the activity's buyInfo and replaces the content with BuyThirdFragment on the
 * back stack. When the login check refuses a request, the login screen opens and the activity
 * finishes.
 */
package com.evtanix.android.fundtrade.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.evtanix.android.fundtrade.R;
import com.evtanix.android.fundtrade.activity.BaseActivity;
import com.evtanix.android.fundtrade.activity.BuyActivity;
import com.evtanix.android.fundtrade.activity.FundTradeLoginActivity;
import com.evtanix.android.fundtrade.activity.MyAccountActivity;
import com.evtanix.android.fundtrade.callback.RequestCallback;
import com.evtanix.android.fundtrade.update.UpdateHelper;
import com.evtanix.android.fundtrade.obj.BuyBean;
import com.evtanix.android.fundtrade.obj.FundTradeAccInfo;
import com.evtanix.android.fundtrade.obj.ParamOpenFundAccBean;
import com.evtanix.android.fundtrade.obj.RequestOptions;
import com.evtanix.android.fundtrade.util.LogUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as its own click listener for the title-bar icons and the next button, and as the
 * callback for both of its requests.
 */
public class BuySecondFragment extends BaseFragment implements OnClickListener, RequestCallback {

	//activity
	BuyActivity buyActivity = null;
	//基金代码
	private String fundCode = null;
	//基金名称
	TextView fundNameView = null;
	//基金风险等级
	TextView riskView = null;
	//基金状态
	TextView statusView = null;
	//支付金额
	EditText amountInput = null;
	//支付金额提示信息
	TextView hintView = null;
	//银行卡下拉切换
	LinearLayout container = null;
	//银行列表
	Spinner bankSpinner = null;
	//下拉适配器
	ArrayAdapter adapter = null;
	//切换下一步按钮是否可点的按钮
	Button tabLeft = null;
	//下一步按钮
	Button tabRight = null;
	//基金信息数据模型
	BuyBean fundInfo = null;
	//银行账号数据集合
	List accountList = null;
	//切换按钮的点击次数
	int toggleCount = 0;
	//当前选中银行卡的索引
	int selectedIndex = 0;
	//请求阶段判断
	int requestStage = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if (getActivity() instanceof BaseActivity) {
			// buyActivity stays null when the host is not a BaseActivity, and onCreateView and
			// onResume use it without a check, so this fragment must be hosted by BuyActivity.
			buyActivity = (BuyActivity)getActivity();
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.tr_buy_second_fragment, container, false);
		fundNameView = (TextView)v.findViewById(R.id.fund_name);
		riskView = (TextView)v.findViewById(R.id.fund_risk);
		bankSpinner = (Spinner)v.findViewById(R.id.buy_bank);
		statusView = (TextView)v.findViewById(R.id.fund_status);
		amountInput = (EditText)v.findViewById(R.id.buy_amount);
		hintView = (TextView)v.findViewById(R.id.fund_hint);
		this.container = (LinearLayout)v.findViewById(R.id.tip_container);
		tabLeft = (Button)v.findViewById(R.id.tab_left_btn);
		tabRight = (Button)v.findViewById(R.id.tab_right_btn);
		
		
		// fundCode must be set on the activity before this view is created, because it goes
		// straight into the request path.
		fundCode = buyActivity.fundCode;
		// Resetting the stage to 0 makes the next reply parse as init data, also when the view is
		// rebuilt after returning from the back stack.
		requestStage = 0;
		toggleCount = 0;
		// The loading indicator is hidden again in onRequestSuccess or onRequestFailed.
		buyActivity.showLoading();
		RequestOptions requestData = new RequestOptions();
		// For example, user "u1" and fund "000001" give "/rs/trade/buy/u1/init/000001", appended
		// to the fund_trade_url string.
		String path = "/rs/trade/buy/"+MyAccountActivity.custId+"/init/"+fundCode;
		String url = getString(R.string.fund_trade_url)+path;
		requestData.url = url;
		// The init request uses method 0 and no params, while the discount request uses method 1
		// with a param map.
		requestData.method = 0;
		// A false return is taken to mean the user is not logged in: the login screen opens and
		// this activity finishes, so the purchase restarts after login.
		boolean loggedIn = UpdateHelper.requestWithLoginCheck(requestData, this, getActivity(), true);
		if (!loggedIn) {
			Intent intent = new Intent(getActivity(), FundTradeLoginActivity.class);
			startActivity(intent);
			getActivity().finish();
		}
		
		// Only the next button is wired here; the title-bar icons get this listener in onResume.
		tabRight.setOnClickListener(this);
		return v;
	}

	
	@Override
	public void onResume() {
		super.onResume();
		
		LogUtil.close();
		
		// The title bar belongs to the activity and each step puts its own icons and listeners on
		// it, so it is reset on every resume; this step shows the help icon.
		buyActivity.setTitleBarLayout(R.layout.tr_top_title_bar);
		//设置自定义标题栏的图片和标题
		TextView titleView = (TextView)buyActivity.getTitleBar().findViewById(R.id.top_bar_title);
		// isAdded guards getString, which needs an attached context.
		if (isAdded()) {
			titleView.setText(this.getString(R.string.tab_four));
		}
		ImageView leftBack = (ImageView)buyActivity.getTitleBar().findViewById(R.id.top_bar_left_back);
		ImageView rightHelp = (ImageView)buyActivity.getTitleBar().findViewById(R.id.top_bar_right_help);
		
		leftBack.setImageResource(R.drawable.tr_top_bar_back);
		rightHelp.setImageResource(R.drawable.tr_top_help);
		
		//返回事件
		leftBack.setOnClickListener(this);
		//帮助说明事件
		rightHelp.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		FragmentTransaction ft;
		switch (v.getId()) {
		//返回
		case R.id.top_bar_left_back:
			FragmentManager fm = getFragmentManager();  
			// Popping the back stack returns to the previous purchase step.
			fm.popBackStack();  
			break;
		//帮助
		case R.id.top_bar_right_help:
			ft = getActivity().getSupportFragmentManager().beginTransaction();
			// Replace whatever is in the fragment_container view with this fragment,
            // and add the transaction to the back stack so the user can navigate back
            ft.replace(R.id.content, new TipFragment());
            // The tag matches the next-step transaction, so back from the help page returns to
            // this step.
            ft.addToBackStack("second");
            ft.commit();
			break;
		//下一步
		case R.id.tab_right_btn:
			MobclickAgent.onEvent(getActivity(), "trade_buy_nextstep");
			// With no parsed fund info, for example after a failed init request, the button does
			// nothing.
			if (fundInfo != null) {
				String minStart = fundInfo.getMinBuy();
				String message = getString(R.string.tr_least_purchase_hint)+minStart+getString(R.string.tr_unit);
				// For example minBuy "1000" gives least 1000 and a message made of the hint
				// string, then 1000, then the unit string.
				double least = Double.parseDouble(minStart);
				String text = amountInput.getText().toString();
				if ("".equals(text)) {
					showMessageDialog(getActivity(), getString(R.string.tr_least_purchase_amount), getString(R.string.tr_dialog_ensure), null);
				} else {
					// Text that is no number, such as ".", gets the same dialog as empty input.
					double amount;
					try {
						amount = Double.parseDouble(text);
					} catch (NumberFormatException e) {
						showMessageDialog(getActivity(), getString(R.string.tr_least_purchase_amount), getString(R.string.tr_dialog_ensure), null);
						break;
					}
					// With a minimum of 1000, input "500" shows the minimum message and stays
					// here, while "1000" passes because an equal amount is allowed.
					if (amount < least) {
						showMessageDialog(getActivity(), message, getString(R.string.tr_dialog_ensure), null);
						break;
					}
					// The raw text is stored, not the parsed double, so "1000.50" reaches the next
					// step exactly as typed, where it is shown and sent.
					buyActivity.buyInfo.setConfirmAmount(text);
					ft = getActivity().getSupportFragmentManager().beginTransaction();
					// Replace whatever is in the fragment_container view with this fragment,
                    // and add the transaction to the back stack so the user can navigate back
                    ft.replace(R.id.content, new BuyThirdFragment());
                    ft.addToBackStack("second");
                    ft.commit();
				}
			}
			break;
		}
	}

	//每点击一次切换按钮背景，奇数次时下一步按钮可点
	void toggleNextButton() {
		// onCreateView resets the count to 0, so the first call after a new view always enables
		// the next button. The two background changes always go together with the change in
		// clickability.
		toggleCount++;
		if (toggleCount % 2 != 0) {
			tabLeft.setBackgroundResource(2130837642);
			tabRight.setBackgroundResource(2130837626);
			tabRight.setClickable(true);
		} else {
			tabLeft.setBackgroundResource(2130837641);
			tabRight.setBackgroundResource(2130837627);
			tabRight.setClickable(false);
		}
	}

	//请求当前选中银行卡的优惠信息
	void requestDiscount() {
		// Setting the stage before sending makes onRequestSuccess pass the reply text to
		// SetTextRunnable instead of parsing it as init data.
		requestStage = 1;
		JSONObject jsonObj = new JSONObject();
		ParamOpenFundAccBean paramBean = fundInfo.getParamOpenFundAccBean();
		// fundInfo and accountList must come from a successful init parse, and selectedIndex must
		// be a valid index into accountList.
		FundTradeAccInfo account = (FundTradeAccInfo)accountList.get(selectedIndex);
		try {
			jsonObj.put("fundCode", paramBean.getFundCode());
			jsonObj.put("shareType", paramBean.getSupportShareType());
			jsonObj.put("transActionAccountId", account.getTransActionAccountId());
			// tradeWay and businessCode are always sent with the same fixed values.
			jsonObj.put("tradeWay", "2");
			jsonObj.put("businessCode", "022");
			LogUtil.close();
			HashMap params = new HashMap();
			// The whole JSON object travels as one string under the single form parameter
			// getDiscountDWRParam.
			params.put("getDiscountDWRParam", jsonObj.toString());
			String url = getString(R.string.fund_trade_url)+"/mydwr/dwr_callGetDiscountDWR.action";
			RequestOptions requestData = new RequestOptions();
			requestData.method = 1;
			requestData.params = params;
			requestData.url = url;
			boolean loggedIn = UpdateHelper.requestWithLoginCheck(requestData, this, getActivity(), true);
			if (!loggedIn) {
				Intent intent = new Intent(getActivity(), FundTradeLoginActivity.class);
				startActivity(intent);
				getActivity().finish();
			}
		} catch (Exception e) {
			// Failures are only printed; no loading indicator was shown for this request, so none
			// is left open.
			e.printStackTrace();
		}
	}

	@Override
	public final void onRequestSuccess(byte[] data, String url) {
		// The indicator is hidden first, for every reply of either stage.
		buyActivity.hideLoading();
		// A null body only shows a toast, and fundInfo keeps its earlier value.
		if (data == null) {
			if (isAdded()) {
				showToast(getString(R.string.tr_request_result_error));
			}
		} else {
			if (data != null) {
				try {
					String result = new String(data, "utf-8");
					// Replies that arrive after the fragment is detached are dropped without a
					// toast.
					if (isAdded()) {
						if (requestStage == 0) {
							// fundInfo may become null here; UpdateBuyInfoRunnable is posted only
							// when it parsed.
							fundInfo = parseAccountInfo(result);
							if (fundInfo != null) buyActivity.getHandler().post(new UpdateBuyInfoRunnable(this));
						} else {
							// Stage 1 replies are passed on unparsed, as the full response text.
							buyActivity.getHandler().post(new SetTextRunnable(this, result));
						}
					}
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public final void onRequestFailed(String error) {
		buyActivity.hideLoading();
		if (isAdded()) {
			showToast(getString(R.string.tr_network_error));
			// The toast and the follow-up runnable both run only while the fragment is attached.
			buyActivity.getHandler().post(new DisableClickableRunnable(this));
		}
	}
	
	/**
	 * Returns a filled BuyBean only when code is "0000" and every key read below exists.
	 * Otherwise it returns null. A missing key throws JSONException, which is caught here.
	 */
	private BuyBean parseAccountInfo(String data) {
		BuyBean buyBean = null;
		BuyBean result = new BuyBean();
		List infoList = new ArrayList();
		try {
			JSONObject jsonObj = new JSONObject(data);
			// message is read before code, so a reply with no message key fails even when its code
			// is "0000".
			String message = jsonObj.getString("message");
			String code = jsonObj.getString("code");
			if (code.equals("0000")) {
				JSONObject singleData = jsonObj.getJSONObject("singleData");
				JSONArray listArray = singleData.getJSONArray("fundTradeAccInfoList");
				int length = listArray.length();
				// An empty fundTradeAccInfoList gives an empty accountList but still a non-null
				// BuyBean.
				for (int i = 0; i < length; i++) {
					JSONObject obj = listArray.getJSONObject(i);
					FundTradeAccInfo account = new FundTradeAccInfo();
					account.setCapitalMethod(obj.getString("capitalMethod"));
					account.setBankName(obj.getString("bankName"));
					account.setBranchBank(obj.getString("branchBank"));
					account.setBankCode(obj.getString("bankCode"));
					account.setCapitalAcco(obj.getString("capitalAcco"));
					account.setIdentityTypeInBank(obj.getString("identityTypeInBank"));
					account.setIdentityNoInBank(obj.getString("identityNoInBank"));
					account.setBankAccount(obj.getString("bankAccount"));
					account.setTransActionAccountId(obj.getString("transActionAccountId"));
					account.setFundTradeAccountSummary(obj.getString("fundTradeAccountSummary"));
					account.setPayMode(obj.getString("payMode"));
					account.setBranchBankName(obj.getString("branchBankName"));
					account.setIdentityTypeInBankText(obj.getString("identityTypeInBankText"));
					account.setCapitalMethodText(obj.getString("capitalMethodText"));
					infoList.add(account);
				}
				result.setFundRiskLevel(singleData.getString("fundRiskLevel"));
				result.setFundStatus(singleData.getString("fundStatus"));
				result.setMinBuy(singleData.getString("minBuy"));
				result.setMaxBuy(singleData.getString("maxBuy"));
				JSONObject obj = singleData.getJSONObject("paramOpenFundAccBean");
				ParamOpenFundAccBean para = new ParamOpenFundAccBean();
				para.setCapitalMethod(obj.getString("capitalMethod"));
				para.setTaCode(obj.getString("taCode"));
				para.setTransActionAccountId(obj.getString("transActionAccountId"));
				para.setFundTradeAccountSummary(obj.getString("fundTradeAccountSummary"));
				para.setFundCode(obj.getString("fundCode"));
				para.setFundName(obj.getString("fundName"));
				para.setSupportShareType(obj.getString("supportShareType"));
				para.setFundType(obj.getString("fundType"));
				para.setRegistrar(obj.getString("registrar"));
				para.setBuyUrl(obj.getString("buyUrl"));
				// accountList is replaced only after every key has been read, so a failed parse
				// keeps the earlier list.
				accountList = infoList;
				result.setParamOpenFundAccBean(para);
				buyBean = result;
			} else {
				// A missing, empty or literal "null" message, in any letter case, is replaced by
				// the generic error text, so "NULL" also shows the generic text.
				if (message==null||"".equals(message)||"null".equals(message.toLowerCase(Locale.getDefault()))) {
					message = getString(R.string.tr_request_result_error);
				}
				// This toast is the only feedback for a non-"0000" code, and the method still
				// returns null.
				showToast(message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return buyBean;
	}
	
}
