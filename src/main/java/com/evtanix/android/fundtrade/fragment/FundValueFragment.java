/*
 * Shows the customer's fund holdings. It requests the share list, takes the totals record and
 * per-fund entries from the reply, and splits the funds into fund-plan and trust-plan groups with
 * matching titles. It then posts FundValueUpdateTask to the host's handler. Parsed results are
 * stored in fields before that task is posted. The refresh button repeats the same request.
 */
package com.evtanix.android.fundtrade.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.evtanix.android.fundtrade.R;
import com.evtanix.android.fundtrade.activity.BaseActivity;
import com.evtanix.android.fundtrade.activity.FundTradeLoginActivity;
import com.evtanix.android.fundtrade.activity.MyAccountActivity;
import com.evtanix.android.fundtrade.callback.RequestCallback;
import com.evtanix.android.fundtrade.obj.FundValueBean;
import com.evtanix.android.fundtrade.obj.RequestOptions;
import com.evtanix.android.fundtrade.update.UpdateHelper;
import com.evtanix.android.fundtrade.view.FundExpandableAdapter;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class FundValueFragment extends BaseFragment implements View.OnClickListener, RequestCallback {
    /**
     * Assigned only when the host is a BaseActivity; it is used below for the title bar, loading
     * and handler without a null check.
     */
    private BaseActivity activity;
    /**
     * Last successfully parsed fund list; a failed reply leaves it unchanged.
     */
    private List rawList;

    /**
     * Totals from the first listData element, kept as the strings the server sent.
     */
    String totalCost;
    public String totalIncome;
    String totalCurrentValue;

    /**
     * Kept parallel: groupTitles position i names the funds in fundGroups position i.
     */
    List groupTitles;
    List fundGroups;

    TextView totalValueView;
    TextView totalCostView;
    TextView totalRatioView;

    ExpandableListView fundListView;
    FundExpandableAdapter listAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getActivity() instanceof BaseActivity){
            activity = (BaseActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This fragment is passed to initTitleBar as the listener, so onClick receives the
        // right_btn and left_btn clicks.
        activity.initTitleBar(R.string.fund_value_title, this);

        //创建视图
        View fundValueView = inflater.inflate(R.layout.fragment_fund_value, container, false);
        totalValueView = (TextView) fundValueView.findViewById(R.id.fv_total_cost);
        totalCostView = (TextView) fundValueView.findViewById(R.id.fv_total_income);
        totalRatioView = (TextView) fundValueView.findViewById(R.id.fv_total_value);
        fundListView = (ExpandableListView) fundValueView.findViewById(R.id.fv_list);

        //去掉分组指示器
        fundListView.setGroupIndicator(null);

        //请求数据
        requestShareList();
        return fundValueView;
    }

    private void requestShareList() {
        // Loading is shown before sending and hidden in either callback.
        activity.showLoading();

        //发送基金信息请求
        RequestOptions options = new RequestOptions();
        String path = "/rs/query/sharelist/" + MyAccountActivity.custId;
        options.url = this.getString(R.string.fund_trade_url) + path;
        options.method = 0;

        boolean result = UpdateHelper.requestWithLoginCheck(options, this, this.getActivity(), true);
        if(!result) {
            startActivity(new Intent(this.getActivity(), FundTradeLoginActivity.class));
            this.getActivity().finish();
        }
    }

    /**
     * Maps each fund to a title by type and then collapses the titles to distinct entries, fund
     * plan first. For example, types "01", "04", "02" give [fund plan, trust plan].
     */
    private List buildGroupTitles(List funds) {
        List titles = new ArrayList();
        String fundPlanTitle = getString(R.string.fund_plan_title);
        String trustPlanTitle = getString(R.string.trust_plan_title);

        //创建分组标题列表
        for(int i = 0;i < funds.size();i++) {
            FundValueBean fund = (FundValueBean) funds.get(i);
            if("04".equals(fund.getFundType())) {
                titles.add(trustPlanTitle);
            } else {
                titles.add(fundPlanTitle);
            }
        }

        //精简掉重复的标题，更新数据
        if(titles.contains(fundPlanTitle) && titles.contains(trustPlanTitle)) {
            titles.clear();
            titles.add(fundPlanTitle);
            titles.add(trustPlanTitle);
        } else if(titles.contains(fundPlanTitle) && !titles.contains(trustPlanTitle)) {
            titles.clear();
            titles.add(fundPlanTitle);
        } else if(!titles.contains(fundPlanTitle) && titles.contains(trustPlanTitle)) {
            titles.clear();
            titles.add(trustPlanTitle);
        } else {
            titles.clear();
        }

        return titles;
    }

    /**
     * Fund plans are added before trust plans, and each only when non-empty, mirroring
     * buildGroupTitles so titles and groups line up. For example, types "01", "04", "02" give
     * [[01, 02], [04]].
     */
    private static List groupByType(List funds) {
        List group = new ArrayList(), fundPlans = new ArrayList(), trustPlans = new ArrayList();
        Iterator iterator = null;

        iterator = funds.iterator();
        while(iterator.hasNext()) {
            FundValueBean value = (FundValueBean) iterator.next();
            if("04".equals(value.getFundType())) {
                trustPlans.add(value);
            } else {
                fundPlans.add(value);
            }
        }

        if(fundPlans.size() > 0)    group.add(fundPlans);
        if(trustPlans.size() > 0)   group.add(trustPlans);

        return group;
    }

    /**
     * Returns null on a non-"0000" code or on any parse error. Empty listData throws at
     * getJSONObject(0), which is caught, so null is returned and the screen is not updated.
     */
    private List parseFundValues(String data) {
        List fundInfoList = null;
        List fundValueList = new ArrayList();

        try {
            JSONObject dataObj = new JSONObject(data);
            String message = dataObj.getString("message");
            String code = dataObj.getString("code");

            if(code.equals("0000")) {
                JSONArray fundArray = dataObj.getJSONArray("listData");
                JSONObject tmpObj = null;

                int count = fundArray.length();
                tmpObj = fundArray.getJSONObject(0);
                totalCost = tmpObj.getString("totalCost");
                totalIncome = tmpObj.getString("totalIncome");
                totalCurrentValue = tmpObj.getString("totalCurrentVaule");

                // Starts at 1 because element 0 is the totals record; a listData of four elements
                // yields three beans.
                for(int i = 1;i < count;i++) {
                    FundValueBean value = new FundValueBean();

                    tmpObj = fundArray.getJSONObject(i);
                    value.setTotal(tmpObj.getString("total"));
                    value.setFundIncome(tmpObj.getString("fundIncome"));
                    value.setFundCode(tmpObj.getString("fundCode"));
                    value.setIncome(tmpObj.getString("income"));
                    value.setFundType(tmpObj.getString("fundType"));
                    value.setNav(tmpObj.getString("nav"));
                    value.setAlternationDate(tmpObj.getString("alternationDate"));
                    value.setFundName(tmpObj.getString("fundName"));
                    value.setIncomeRatio(tmpObj.getString("incomeRatio"));
                    value.setCurrentValue(tmpObj.getString("currentValue"));
                    value.setNavRatio(tmpObj.getString("navRatio"));
                    value.setCost(tmpObj.getString("cost"));

                    fundValueList.add(value);
                }

                fundInfoList = fundValueList;
            } else {
                // As elsewhere, a message that is empty or reads "null" in any case falls back to
                // request_failed.
                if(message != null && !"".equals(message) && !"null".equals(message.toLowerCase(Locale.getDefault()))) {
                    showToast(message);
                } else {
                    showToast(this.getString(R.string.request_failed));
                }
            }

        } catch(Exception e) {
            e.printStackTrace();
        }

        return fundInfoList;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.right_btn:
                // Logs the analytics event and then reloads, with loading shown again.
                MobclickAgent.onEvent(getActivity(), "fund_value_refresh");
                requestShareList();
                break;
            case R.id.left_btn:
                this.getActivity().finish();
                break;
            default:
                break;
        }
    }

    //请求失败
    @Override
    public final void onRequestFailed(String message) {
        activity.hideLoading();
        // The toast needs an attached fragment for getString.
        if (this.isAdded()) {
            showToast(this.getString(R.string.connect_failed));
        }
    }

    //请求成功
    @Override
    public final void onRequestSuccess(byte[] response, String url) {
        activity.hideLoading();
        if (response == null) {
            if (this.isAdded()) {
                showToast(this.getString(R.string.request_failed));
            }
        } else {
            try {
                String body = new String(response, "utf-8");

                rawList = parseFundValues(body);
                // Null means the parse already reported the error, so titles, groups and views
                // stay as they were.
                if (rawList != null) {
                    groupTitles = buildGroupTitles(rawList);
                    fundGroups = groupByType(rawList);

                    // The update is posted only while attached.
                    if(this.isAdded()) {
                        activity.getHandler().post(new FundValueUpdateTask(this));
                    }
                }
            } catch(UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
}
