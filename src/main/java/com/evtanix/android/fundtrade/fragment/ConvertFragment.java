/*
 * Drives the first screen of a fund conversion. Creating the view requests the customer's
 * convertible holdings. Each response goes to the parser chosen by `phase`: 0 parses holdings into
 * TradeDetailBean items, and 1 parses target funds into OrderBean items labelled "code name". The
 * up button flips whether the next button can be clicked. Next checks the typed share amount
 * against the selected holding's minimum and usable volume. It then stores the amount on the
 * activity's selectedFund and swaps in ConvertSecondFragment. `phase` must be set before each
 * request, because the shared success callback uses it to pick the parser.
 */
package com.evtanix.android.fundtrade.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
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
import com.evtanix.android.fundtrade.activity.ConvertActivity;
import com.evtanix.android.fundtrade.activity.FundTradeLoginActivity;
import com.evtanix.android.fundtrade.activity.MyAccountActivity;
import com.evtanix.android.fundtrade.callback.RequestCallback;
import com.evtanix.android.fundtrade.obj.OrderBean;
import com.evtanix.android.fundtrade.obj.RequestOptions;
import com.evtanix.android.fundtrade.obj.TradeDetailBean;
import com.evtanix.android.fundtrade.update.UpdateHelper;
import com.evtanix.android.fundtrade.util.LogUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConvertFragment extends BaseFragment implements OnClickListener, RequestCallback {

	/**
	 * Assigned only when the host is a BaseActivity and then cast to ConvertActivity. Most
	 * lifecycle and callback methods dereference it without a null check, so the host must be that
	 * activity.
	 */
	ConvertActivity activity = null;

	// 转换出代码列表相关
	Spinner fromSpinner = null;
	ArrayAdapter fromAdapter = null;
	Spinner toSpinner = null;
	ArrayAdapter toAdapter = null;
	TextView fromBalanceText = null;
	TextView toShareTypeText = null;
	EditText amountEdit = null;
	Button allButton = null; // 全部转换
	Button upButton = null;
	Button nextButton = null;
	LinearLayout detailLayout = null;

	/**
	 * Set from parseConvertList in phase 0, so it is null after a failed parse. The next button
	 * does nothing while it is null.
	 */
	List fromFunds = null; // from列表
	List fromFundNames = null; // from列表的产品名称

	/**
	 * Set from parseTargetList in phase 1. It may be null, which formatFundLabels turns into an
	 * empty label list.
	 */
	List toFunds = null; // 要转换到哪些基金
	List toFundNames = null; // to列表的产品名称

	/**
	 * Position in fromFunds that the next button validates against. The shown code only reads it.
	 */
	int selectedIndex = 0; // 当前选中的项
	int arrowToggleCount = 0; // upButton切换次数，奇数时下一步按钮可点击

	int phase = 0; // 状态，0表示获得转换产品列表，1表示获得目标产品列表

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getActivity() instanceof BaseActivity) {
			activity = (ConvertActivity) getActivity();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		@SuppressLint("InflateParams")
		View view = inflater.inflate(R.layout.convert_1, container, false);

		fromSpinner = (Spinner) view.findViewById(R.id.spinner1);
		toSpinner = (Spinner) view.findViewById(R.id.spinner2);
		fromBalanceText = (TextView) view.findViewById(R.id.textView4);
		toShareTypeText = (TextView) view.findViewById(R.id.textView5);
		amountEdit = (EditText) view.findViewById(R.id.editText1);
		allButton = (Button) view.findViewById(R.id.btn_all);
		upButton = (Button) view.findViewById(R.id.button3);
		nextButton = (Button) view.findViewById(R.id.btn_next);
		detailLayout = (LinearLayout) view.findViewById(R.id.convert_detail_layout);

		// Resetting both counters means a recreated view starts again with the holdings request
		// and a non-clickable toggle state.
		phase = 0;
		arrowToggleCount = 0;

		activity.showLoading();
		RequestOptions options = new RequestOptions();
		// The customer id comes from a static field on MyAccountActivity, so it must be filled in
		// before this screen opens.
		String urlString = getString(R.string.fund_trade_url)
				+ "/rs/trade/convert/" + MyAccountActivity.custId + "/init";
		options.url = urlString;
		// Method code 0 is also used for the target-list request. The submit in
		// ConvertSecondFragment uses 1.
		options.method = 0;

		// When the helper returns false, no request is made. The user is sent to the login screen
		// and this activity closes.
		if (!(UpdateHelper.requestWithLoginCheck(options, this, getActivity(), true))) {
			startActivity(new Intent(getActivity(), FundTradeLoginActivity.class));
			getActivity().finish();
		}

		// Only the next button is wired here. The up button gets its listener once a non-empty
		// holdings list has arrived.
		nextButton.setOnClickListener(this);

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
		// getString needs the fragment to be attached, so the title text is set only while it is
		// added.
		if(isAdded()){
			titleText.setText(getString(R.string.menu_convert)); 
		}
		
		leftArrowImage.setImageResource(R.drawable.arrow_left);
		rightTipImage.setImageResource(R.drawable.tip);

		leftArrowImage.setOnClickListener(this);
		rightTipImage.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_next:
			MobclickAgent.onEvent(getActivity(), "trade_switch_nextstep");//友盟统计方法
			// Before the holdings response arrives, or after it failed, a tap on next does
			// nothing.
			if (fromFunds != null) {
				TradeDetailBean bean = (TradeDetailBean) fromFunds.get(selectedIndex);
				String min = bean.getMinInterconvertVol();
				String minMsg = getString(R.string.convert_min_msg_1) + min + getString(R.string.fen);
				// The minimum comes back as text, so it is parsed here to compare against the
				// typed amount.
				double minVol = Double.parseDouble(min);
				String input = amountEdit.getText().toString();

				// 如果金额为空
				if ("".equals(input)) {
					showMessageDialog(getActivity(), getString(R.string.convert_amount_empty), getString(R.string.icon_tip), null);
					break;
				}

				// Text that is no number, such as ".", gets the same dialog.
				double amount;
				try {
					amount = Double.parseDouble(input);
				} catch (NumberFormatException e) {
					showMessageDialog(getActivity(), getString(R.string.convert_amount_empty), getString(R.string.icon_tip), null);
					break;
				}
				// Usable volume is the upper bound for the amount, parsed from its text form.
				double usableVol = Double.parseDouble(bean.getTotalUsableVolText()); // 可转换份额
				String msg = getString(R.string.convert_exceed_balance);

				// 如果转换份额小于起转份额
				if (amount < minVol) {
					showMessageDialog(getActivity(), minMsg, getString(R.string.icon_tip), null);
					break;
				} else if (amount > usableVol) {
					showMessageDialog(getActivity(), msg, getString(R.string.icon_tip), null);
					break;
				}

				// The text is stored as typed, not the parsed double, so "200.0" reaches the next
				// screen unchanged.
				activity.selectedFund.setMoney(amountEdit.getText().toString());

				FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
				FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

				fragmentTransaction.replace(R.id.content, new ConvertSecondFragment());
				// Added to the back stack, so the second screen's back arrow pops back to this
				// fragment.
				fragmentTransaction.addToBackStack("convert");

				fragmentTransaction.commit();

			}
			break;
		case R.id.left_arrow:
			// The left arrow on this first screen closes the whole conversion activity rather than
			// popping a fragment.
			getActivity().finish();
			break;
		case R.id.right_tip:
			FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

			// The tip page replaces this screen and is also pushed on the back stack, so back
			// returns here.
			fragmentTransaction.replace(R.id.content, new TipFragment());
			fragmentTransaction.addToBackStack("convert");

			fragmentTransaction.commit();
			break;
		}
	}

	// 请求所选基金可转换到的目标基金列表
	void requestTargetFunds(TradeDetailBean bean) {
		// Set before sending, so the shared onRequestSuccess routes the reply to parseTargetList.
		phase = 1;
		activity.showLoading();
		RequestOptions options = new RequestOptions();
		options.url = getString(R.string.fund_trade_url) + "/mydwr/dwr_queryFundConvertAllListAjax.action";
		options.method = 0;
		// The target list is keyed by the source fund's code and share type.
		HashMap map = new HashMap();
		map.put("fundCode", bean.getFundCode());
		map.put("shareType", bean.getShareType());
		options.params = map;
		if (!(UpdateHelper.requestWithLoginCheck(options, this, getActivity(), true))) {
			startActivity(new Intent(getActivity(), FundTradeLoginActivity.class));
			getActivity().finish();
		}
	}

	/**
	 * Each call flips state by parity. The first call (count 1) makes next clickable, the second
	 * (count 2) disables it, the third enables it again.
	 */
	void toggleNextButton() {
		arrowToggleCount++;
		if (arrowToggleCount % 2 != 0) {
			upButton.setBackgroundResource(2130837642);
			nextButton.setBackgroundResource(2130837626);
			nextButton.setClickable(true);
		} else {
			upButton.setBackgroundResource(2130837641);
			nextButton.setBackgroundResource(2130837627);
			nextButton.setClickable(false);
		}
	}

	/**
	 * Builds one label per OrderBean from the target fund's code and name joined by a space, e.g.
	 * code "000001" and name "A" give "000001 A". A null list gives an empty list.
	 */
	private static List formatFundLabels(List list) {
		List lableList = new ArrayList();
		if (list == null) {
			return lableList;
		}
		OrderBean bean = null;
		for (int i = 0; i < list.size(); i++) {
			bean = (OrderBean) list.get(i);
			String code = bean.getFundCodeOfTargetFund();
			String name = bean.getFundNameOfTargetFund();
			lableList.add(code + " " + name);
		}
		return lableList;
	}

	/**
	 * Returns a bean list only when the reply's code is "0000". Any other code shows a toast and
	 * returns null. A missing key in any item makes getString throw, which is caught, so the whole
	 * result becomes null. A "0000" reply with an empty listData gives an empty list.
	 */
	private List parseConvertList(String result) {
		List list = null;
		List convertItemList = new ArrayList();

		try {
			JSONObject jsonObject = new JSONObject(result);
			String message = jsonObject.getString("message");
			String code = jsonObject.getString("code");

			// 如果请求成功
			if (code.equals("0000")) {
				JSONArray array = jsonObject.getJSONArray("listData");
				int arraySize = array.length();

				for (int i = 0; i < arraySize; ++i) {
					JSONObject obj = array.getJSONObject(i);
					TradeDetailBean bean = new TradeDetailBean();
					bean.setBankName(obj.getString("bankName"));
					bean.setTransActionAccountId(obj.getString("transActionAccountId"));
					bean.setFundValue(obj.getString("fundValue"));
					bean.setFundCode(obj.getString("fundCode"));
					bean.setFundStatus(obj.getString("fundStatus"));
					bean.setFundName(obj.getString("fundName"));
					bean.setShareType(obj.getString("shareType"));
					bean.setDefDividendMethod(obj.getString("defDividendMethod"));
					bean.setFundRiskLevel(obj.getString("fundRiskLevel"));
					bean.setNav(obj.getString("nav"));
					bean.setMaxRedemptionVol(obj.getString("maxRedemptionVol"));
					bean.setMinInterconvertVol(obj.getString("minInterconvertVol"));
					bean.setNavText(obj.getString("navText"));
					bean.setTotalFrozenVol(obj.getString("totalFrozenVol"));
					bean.setBankAccountSummary(obj.getString("bankAccountSummary"));
					bean.setTotalVol(obj.getString("totalVol"));
					bean.setTotalVolText(obj.getString("totalVolText"));
					bean.setTotalFrozenVolText(obj.getString("totalFrozenVolText"));
					bean.setTradeFrozenVol(obj.getString("tradeFrozenVol"));
					bean.setFundSelectText(obj.getString("fundSelectText"));
					bean.setMaxRedemptionVolText(obj.getString("maxRedemptionVolText"));
					bean.setMinRedemptionVolText(obj.getString("minRedemptionVolText"));
					bean.setMinInterconvertVolText(obj.getString("minInterconvertVolText"));
					bean.setTotalUsableVolText(obj.getString("totalUsableVolText"));
					convertItemList.add(bean);
				}
				return convertItemList;
			} else {
				// An empty message, or the literal text "null" in any letter case, is replaced by
				// the generic network string.
				message = TextUtils.isEmpty(message) || "null".equals(message.toLowerCase(Locale.getDefault())) ? getString(R.string.common_net) : message;
				showToast(message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Always null here, whether the code was not "0000" or parsing threw.
		return list;
	}

	/**
	 * Expects a non-null list of TradeDetailBean. The caller checks for null and emptiness first.
	 */
	private static List extractNames(List list) {
		List names = new ArrayList();
		TradeDetailBean bean = null;
		for (int i = 0; i < list.size(); i++) {
			bean = (TradeDetailBean) list.get(i);
			names.add(bean.getFundName());
		}
		return names;
	}

	@Override
	public void onRequestSuccess(final byte[] resultBytes, String requestUrl) {
		// The loading indicator is hidden before any checks, so it clears even when the reply is
		// null or the fragment has detached.
		activity.hideLoading();

		if (resultBytes == null) {
			if (isAdded()) {
				showToast(getString(R.string.common_net));
			}
		} else {
			if (resultBytes != null) {
				try {
					// The reply bytes are decoded as UTF-8 before JSON parsing.
					final String result = new String(resultBytes, "utf-8");
					// 如果Fragment仍在Activity中
					if (isAdded()) {
						// Phase 0 means the reply is the holdings list. Any other value is treated
						// as the target-fund list.
						if (phase == 0) {
							fromFunds = parseConvertList(result);

							// Null and empty results both lead to the dialog below, so the next
							// button never sees an empty fromFunds.
							if (fromFunds != null && fromFunds.size() > 0) {
								fromFundNames = extractNames(fromFunds);

								// Spinner setup is deferred through the activity's handler and
								// receives this fragment.
								activity.getHandler().post(new InitSpinnerRunnable(this));

										// Registered only after holdings exist, so toggling cannot
										// enable next before there is something to convert.
										upButton.setOnClickListener(new OnClickListener() {
											@Override
											public void onClick(View v) {
												toggleNextButton();
											}
										});

							} else {
								// Shown when there are no convertible holdings. The callback
								// passed in also receives this fragment.
								showMessageDialog(getActivity(), getString(R.string.convert_empty_msg3),
										getString(R.string.icon_tip), new FinishActivityCallback(this));
							}

						} else {
							// Can be null after a failed parse. formatFundLabels still returns an
							// empty list in that case.
							toFunds = parseTargetList(result);
							toFundNames = formatFundLabels(toFunds);

							activity.getHandler().post(new InitFundSpinnerRunnable(this));

									// The share type text is hidden each time a target-fund list
									// arrives.
									toShareTypeText.setVisibility(View.GONE);

						}
					}

				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}
			}
		}
	}

	/**
	 * Same reply contract as parseConvertList, but each item becomes an OrderBean describing a
	 * source and target fund pair. It returns null on a non-"0000" code or on any parsing
	 * exception.
	 */
	private List parseTargetList(String result) {
		List list = null;
		List orderList = new ArrayList();

		try {
			JSONObject jsonObject = new JSONObject(result);
			String message = jsonObject.getString("message");
			String code = jsonObject.getString("code");

			// 如果请求成功
			if (code.equals("0000")) {
				JSONArray array = jsonObject.getJSONArray("listData");
				int arraySize = array.length();

				for (int i = 0; i < arraySize; ++i) {
					JSONObject obj = array.getJSONObject(i);
					OrderBean bean = new OrderBean();
					bean.setFundCode(obj.getString("fundCode"));
					bean.setFundName(obj.getString("fundName"));
					bean.setShareType(obj.getString("shareType"));
					bean.setShareTypeOfTargetFund(obj.getString("shareTypeOfTargetFund"));
					bean.setFundCodeOfTargetFund(obj.getString("fundCodeOfTargetFund"));
					bean.setFundNameOfTargetFund(obj.getString("fundNameOfTargetFund"));
					bean.setRiskLevelOfTargetFund(obj.getString("riskLevelOfTargetFund"));
					orderList.add(bean);
				}
				return orderList;
			} else {
				message = TextUtils.isEmpty(message) || "null".equals(message.toLowerCase(Locale.getDefault())) ? getString(R.string.common_net) : message;
				showToast(message);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return list;
	}

	@Override
	public void onRequestFailed(String requestUrl) {
		activity.hideLoading();
		// The toast and the spinner-disabling step run only while attached, though the loading
		// indicator is hidden either way.
		if (isAdded()) {
			showToast(getString(R.string.common_net_error));
			activity.getHandler().post(new DisableSpinnersRunnable(this));

		}
	}

}
