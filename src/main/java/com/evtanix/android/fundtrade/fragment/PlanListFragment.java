/*
 * Fetches the current customer's plan list and hands it to the UI. requestPlanList shows the
 * activity's loading view and sends a GET through requestWithLoginCheck. If that returns false, it
 * starts FundTradeLoginActivity and finishes the host. onRequestSuccess decodes the bytes as
 * UTF-8, and parsePlanList fills count and builds PlanBean items. A PlanListUpdateTask is then
 * posted on the activity handler. The title bar's left button finishes the activity, and its right
 * button logs an event and requests the list again.
 */
package com.evtanix.android.fundtrade.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evtanix.android.fundtrade.R;
import com.evtanix.android.fundtrade.activity.BaseActivity;
import com.evtanix.android.fundtrade.activity.FundTradeLoginActivity;
import com.evtanix.android.fundtrade.activity.MyAccountActivity;
import com.evtanix.android.fundtrade.callback.RequestCallback;
import com.evtanix.android.fundtrade.obj.PlanBean;
import com.evtanix.android.fundtrade.obj.RequestOptions;
import com.evtanix.android.fundtrade.update.UpdateHelper;
import com.evtanix.android.fundtrade.view.OrderListAdapter;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists plans for MyAccountActivity.custId. The list loads when the view is created and again
 * on refresh.
 */
public class PlanListFragment extends BaseFragment implements OnClickListener,RequestCallback{
	/**
	 * Set in onCreate only when the host is a BaseActivity. It supplies the loading view, the
	 * handler and the title bar.
	 */
	private BaseActivity activity;

	TextView countView;
	ListView planListView;
	OrderListAdapter adapter;
	
	/**
	 * The "count" string from singleData, written by parsePlanList.
	 */
	String count;
	/**
	 * Raw list of PlanBean objects. It is null after a failed parse and is read by
	 * PlanListUpdateTask.
	 */
	List planList;
	
	private void requestPlanList(){
		activity.showLoading();
		// custId is appended as a path segment, and the request is a GET (method 0).
		String path = "/rs/query/planlist/"+MyAccountActivity.custId;
		String url=getString(R.string.fund_trade_url) + path;
		
		RequestOptions options = new RequestOptions();
        options.url = url;
        options.method = 0;
        // The last argument is true here, unlike the open-account requests, which pass false.
        boolean success= UpdateHelper.requestWithLoginCheck(options, this, getActivity(), true);
        if(!success){
        	Intent intent = new Intent(getActivity(), FundTradeLoginActivity.class);
    		startActivity(intent);
    		getActivity().finish();
        }
	}

	
	/**
	 * Returns an empty list when ocDataSet is empty. It returns null for any code other than
	 * "0000" or on any exception. Every item key is read with getString, so one missing field
	 * drops the whole list.
	 */
	private List parsePlanList(String jsonString) {
		List listJson = new ArrayList();
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			String message = jsonObject.getString("message");
			String code = jsonObject.getString("code");
			if(code.equals("0000")){
				JSONObject singleDataObject = jsonObject
						.getJSONObject("singleData");
				count = singleDataObject.getString("count");
				JSONArray ocDataArray=singleDataObject.getJSONArray("ocDataSet");
				int lenght=ocDataArray.length();
				for (int i = 0; i < lenght; i++) {			
					JSONObject itemObj=ocDataArray.getJSONObject(i);
					PlanBean item=new PlanBean();
					item.setStatus(itemObj.getString("status"));
					item.setCapitalMethod(itemObj.getString("capitalMethod"));
					item.setBankName(itemObj.getString("bankName"));
					item.setBankAccount(itemObj.getString("bankAccount"));
					item.setFundCode(itemObj.getString("fundCode"));
					item.setFundName(itemObj.getString("fundName"));
					item.setApplicationAmount(itemObj.getString("applicationAmount"));
					item.setCounter(itemObj.getString("counter"));
					item.setNextAppday(itemObj.getString("nextAppday"));
					item.setPeriodSubtimeunit(itemObj.getString("periodSubtimeunit"));
					item.setConfirmeDvol(itemObj.getString("confirmeDvol"));
					item.setSumofcfmAmount(itemObj.getString("sumofcfmAmount"));
					listJson.add(item);
				}			
			}else{
				// An empty message or a literal "null" in any case, such as "NULL", is replaced
				// with the default empty-response text.
				if (message == null || "".equals(message) || "null".equals(message.toLowerCase(Locale.getDefault()))) {
					message =  getString(R.string.respone_is_null);
				}
				showToast(message);
				listJson = null;
			}
		} catch (Exception e) {
			listJson = null;
			e.printStackTrace();
		}

		return listJson;
	}
	
	@Override
	public final void onRequestFailed(String msg) {
		// The loading view is hidden before the isAdded check, so it closes even after the
		// fragment has been detached.
		activity.hideLoading();
		if (isAdded()) {
			showToast(getString(R.string.alert_no_service_tip));
		}
	}
	
	@Override
	public final void onRequestSuccess(byte[] bytes, String url) {
		activity.hideLoading();
		if (bytes == null) {
			showToast(getString(R.string.respone_is_null));
		} else if(bytes!=null){
			String result;
			try {
				result = new String(bytes, "utf-8");
				planList=parsePlanList(result);			
				// A null list posts nothing, but an empty list still posts the update task.
				if(isAdded() && planList != null){
					activity.getHandler().post(new PlanListUpdateTask(this));
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			getActivity().finish();
			break;
        case R.id.right_btn:
        	MobclickAgent.onEvent(getActivity(), "plan_list_refresh");
        	requestPlanList();
        	break;
		}
	}
	/*************************fragment 生命周期**********************/
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If the host is not a BaseActivity, activity stays null.
		if(getActivity() instanceof BaseActivity){
			activity=(BaseActivity)getActivity();
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The title bar routes left_btn and right_btn clicks to onClick.
		activity.initTitleBar(R.string.blue_plan_guanli, this);
		View view = inflater.inflate(R.layout.plan_list, container, false);
		countView = (TextView) view.findViewById(R.id.count);
		planListView = (ListView) view.findViewById(R.id.order_list);
		requestPlanList();
		return view;
	}
}
