/*
 * Runs the first buy step: it loads fund labels from the server behind a search box, or jumps to
 * BuySecondFragment when the launching intent names a fund. onCreateView shows the loading
 * indicator and sends the session-checked request. The RequestCallback methods hide the indicator
 * and store the parsed labels. The clear button empties both the search box and the suggestion
 * list.
 */
package com.evtanix.android.fundtrade.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evtanix.android.fundtrade.R;
import com.evtanix.android.fundtrade.activity.BaseActivity;
import com.evtanix.android.fundtrade.activity.BuyActivity;
import com.evtanix.android.fundtrade.activity.FundTradeLoginActivity;
import com.evtanix.android.fundtrade.callback.RequestCallback;
import com.evtanix.android.fundtrade.obj.RequestOptions;
import com.evtanix.android.fundtrade.update.UpdateHelper;
import com.evtanix.android.fundtrade.util.LogUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BuyFragment extends BaseFragment implements View.OnClickListener, RequestCallback {
	/**
	 * Package-private, so any class in this package can read and change these fields.
	 */
	EditText searchInput;
	ListView fundList;
	/**
	 * Both raw lists hold String labels. labels is the full parsed set; filteredLabels is the
	 * subset that onClick clears together with the list adapter.
	 */
	List labels;
	List filteredLabels;

	ImageView clearButton = null;

	String searchText = null;

	BuyActivity activity;

	// 筛选出包含关键字的标签
	static List filterLabels(List labels, String keyword) {
		// Case-sensitive substring match that keeps input order and duplicates. For labels ["Bond
		// A", "Stock B", "Bond C"] and keyword "Bond", the result is ["Bond A", "Bond C"]. An
		// empty keyword matches every label, since indexOf("") is 0.
		List result = new ArrayList();
		for (String label : (List<String>) labels) {
			if (label.indexOf(keyword) >= 0) {
				result.add(label);
			}
		}
		return result;
	}

	/**
	 * Expects a JSON array of objects, each with a "label" string. Any exception stops the loop
	 * but keeps what was already read, so [{"label":"X"},{"name":"Y"},{"label":"Z"}] yields ["X"],
	 * and non-array text yields an empty list.
	 */
	private static List parseLabels(String jsonText) {
		List labels = new ArrayList();

		try {
			JSONArray labelsJsonArray = new JSONArray(jsonText);
			for (int i = 0; i < labelsJsonArray.length(); i++) {
				JSONObject object = labelsJsonArray.getJSONObject(i);
				final String label = object.getString("label");
				labels.add(label);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return labels;
	}

	@Override
	public void onRequestFailed(final String message) {
		// Both callbacks first hide the indicator shown in onCreateView. The isAdded check guards
		// getString against a reply that arrives after detaching.
		activity.hideLoading();
		if (isAdded()) {
			showToast(getString(R.string.hint_request_failed));
		}
	}

	@Override
	public void onRequestSuccess(final byte[] response, final String url) {
		activity.hideLoading();
		// 响应数据为空，请求失败
		if (response == null) {
			if (isAdded()) {
				showToast(getString(R.string.hint_request_no_response));
			}
			return;
		}
		// 解析基金标签
		if (response != null) {
			try {
				// Each successful reply replaces labels with a new list; unparseable JSON gives an
				// empty list, not null.
				final String responseText = new String(response, "utf-8");
				labels = parseLabels(responseText);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}

	final void showBuySecond() {
		FragmentTransaction transaction = getActivity().getSupportFragmentManager()
	        .beginTransaction();
		// The "buy" back stack entry lets Back return to this search step.
		transaction.replace(R.id.content, new BuySecondFragment());
		transaction.addToBackStack("buy");
		transaction.commit();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getActivity() instanceof BaseActivity) {
			activity = (BuyActivity) getActivity();
		}

		Intent intent = getActivity().getIntent();
		if (intent != null) {
			// A fundCode extra means the fund is already chosen: it is stored on the activity for
			// the next step, and BuySecondFragment opens at once.
			final String fundCode = intent.getStringExtra("fundCode");
			if (fundCode != null) {
				activity.fundCode =  fundCode;
				showBuySecond();
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_buy, container, false);

		searchInput = (EditText) view.findViewById(R.id.fragment_buy_search_edittext);
		fundList = (ListView) view.findViewById(R.id.fragment_buy_fund_list);
		clearButton = (ImageView) view.findViewById(R.id.fragment_buy_search_clear_button);

		activity.showLoading();

		RequestOptions options = new RequestOptions();
		options.url = getString(R.string.url_get_buy_fund_labels);
		options.method = 0;
		options.params = new HashMap<String, String>();
		// A false result means the session timed out and nothing was sent, so the user goes to the
		// login screen and this activity finishes.
		if (!UpdateHelper.requestWithLoginCheck(options, this,
		        getActivity(), true)) {
			// 请求不成功，需要关闭activity，跳转登录界面
			Intent intent = new Intent(getActivity(), FundTradeLoginActivity.class);
			startActivity(intent);
			getActivity().finish();
		}
		// 设置搜索框内容变化监听器
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		// 设置隐藏键盘监听器
		fundList.setOnTouchListener(new HideKeyboardTouchListener(this));
		// 设置列表项点击监听器
		fundList.setOnItemClickListener(new SuggestionItemClickListener(this));
		// 设置按钮点击监听器
		clearButton.setOnClickListener(this);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.close();
		activity.setTitleBarLayout(R.layout.layout_title);

		TextView titleText = (TextView) activity.getTitleBar().findViewById(
		        R.id.title_text);
		ImageView leftButton = (ImageView) activity.getTitleBar().findViewById(
		        R.id.title_left);
		ImageView rightButton = (ImageView) activity.getTitleBar().findViewById(
		        R.id.title_right);

		if (isAdded()) {
			titleText.setText(getString(R.string.buy));
		}
		leftButton.setImageResource(R.drawable.btn_titlebar_back_selector);
		rightButton.setVisibility(View.GONE);

		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.fragment_buy_search_clear_button: {
			// setText("") also notifies the text watcher. The suggestion list is then cleared in
			// place and the adapter told to redraw.
			searchInput.setText("");
			if (filteredLabels != null) {
				filteredLabels.clear();
				((SuggestionAdapter) fundList.getAdapter()).notifyDataSetChanged();
			}
			clearButton.setVisibility(View.GONE);
			break;
		}

		case R.id.title_left: {
			getActivity().finish();
			break;
		}
		case R.id.title_right:
		default: {
			break;
		}
		}
	}
}
