/*
 * Lists a customer's trade applications on four tabs, subscribe, redeem, switch and dividend
 * (tradeType 0 to 3), and lets one be revoked. A checked radio button or a sideways fling sets
 * tradeType and calls queryRecords. The list query and submitRevoke both report to
 * onRequestSuccess and onRequestFailed, which use requestType (0 list, 1 revoke) to tell the
 * replies apart. A list reply is parsed into TradeReq objects, given one header per run of
 * six-character fund code prefix, split into matching child lists, and handed to tasks posted on
 * the host's handler.
 */
package com.evtanix.android.fundtrade.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evtanix.android.fundtrade.activity.BaseActivity;
import com.evtanix.android.fundtrade.activity.FundTradeLoginActivity;
import com.evtanix.android.fundtrade.activity.MyAccountActivity;
import com.evtanix.android.fundtrade.callback.RequestCallback;
import com.evtanix.android.fundtrade.obj.RequestOptions;
import com.evtanix.android.fundtrade.obj.TradeReq;
import com.evtanix.android.fundtrade.update.UpdateHelper;
import com.evtanix.android.fundtrade.util.DateUtil;
import com.evtanix.android.fundtrade.util.PasswordEncoder;
import com.evtanix.android.fundtrade.util.LogUtil;
import com.evtanix.android.fundtrade.view.DialogBuilder;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交易申请Fragment
 * 申购/赎回/转换/分红申请查询及撤单界面
 */
public class TradeReqFragment extends BaseFragment implements
        GestureDetector.OnGestureListener, View.OnClickListener, View.OnTouchListener,
        RadioGroup.OnCheckedChangeListener, RequestCallback {

    /**
     * Host activity, assigned in onCreate only when the host is a BaseActivity. It supplies the
     * title bar, the loading indicator and the handler that posts work to the main thread.
     */
    private BaseActivity activity;
    /** 申购单选按钮 */
    private RadioButton subscribeRadio;
    /** 赎回单选按钮 */
    private RadioButton redeemRadio;
    /** 转换单选按钮 */
    private RadioButton switchRadio;
    /** 分红单选按钮 */
    private RadioButton dividendRadio;


    /** 交易申请列表数据 */
    private List records;


    /**
     * Its touches go to the gesture detector, so a horizontal fling on the list switches tabs.
     */
    ExpandableListView expandableList;

    /** 交易申请分组数据 */
    List groupHeaders, groupedRecords;

    /**
     * Current tab: 0 subscribe, 1 redeem, 2 switch, 3 dividend. It is sent as the flag parameter
     * and picks the column titles in buildGroupHeaders.
     */
    int tradeType = 0;

    /**
     * Shown for empty results, and it also forwards touches so that a fling still works when there
     * is no list.
     */
    TextView emptyView = null;

    /** 0 查询列表，1 撤单 */
    int requestType = 0;

    /**
     * Record passed to BackOrRetryCallback after a revoke fails; it starts as null.
     */
    TradeReq selectedRecord = null;

    /**
     * Created in onCreateView; onTouch hands it every event from the list and the empty view.
     */
    private GestureDetector gestureDetector = null;

    /**
     * Revoke progress dialog. submitRevoke builds it lazily and reuses it while it is non-null;
     * onProgressDismissed sets it back to null so the next revoke builds a new one.
     */
    Dialog progressDialog = null;

    /**
     * Set to true when a fling moves to another tab; resetFromFling clears it.
     */
    boolean fromFling = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For any other host type, activity stays null.
        if (getActivity() instanceof BaseActivity) {
            activity = (BaseActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Registers this fragment as the title bar's click listener, so onClick below receives
        // those view ids.
        activity.initTitleBar(2131099667, this);
        // Only onFling of this fragment's gesture callbacks acts; the others return false or do
        // nothing.
        gestureDetector = new GestureDetector(this);
        View view = inflater.inflate(2130903081, container, false);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(2131230941);
        subscribeRadio = (RadioButton) view.findViewById(2131230847);
        redeemRadio = (RadioButton) view.findViewById(2131230849);
        switchRadio = (RadioButton) view.findViewById(2131230851);
        dividendRadio = (RadioButton) view.findViewById(2131230942);
        // The subscribe button is checked before the group listener is attached, so
        // onCheckedChanged does not fire here, and tradeType already starts at 0 to match.
        subscribeRadio.setChecked(true);
        radioGroup.setOnCheckedChangeListener(this);
        expandableList = (ExpandableListView) view.findViewById(2131230944);
        emptyView = (TextView) view.findViewById(2131230945);
        expandableList.setOnTouchListener(this);
        // onDown returns false, so the detector reports ACTION_DOWN as not handled; as a
        // long-clickable view, the list takes that event itself and keeps getting the rest of the
        // gesture, which lets onFling see it.
        expandableList.setLongClickable(true);
        emptyView.setOnTouchListener(this);
        emptyView.setLongClickable(true);
        // The first query runs for the subscribe tab as soon as the view is inflated.
        queryRecords();
        expandableList.setGroupIndicator(null);
        return view;
    }

    /**
     * 查询交易申请列表
     */
    final void queryRecords() {
        // Marks the pending reply as a list query, so the callbacks hide the loading indicator
        // rather than the revoke dialog.
        requestType = 0;
        activity.showLoading();
        RequestOptions options = new RequestOptions();
        // The customer id from MyAccountActivity ends the path, and the base address comes from a
        // string resource.
        String path = "/rs/query/tradelist/" + MyAccountActivity.custId;
        options.url = getString(2131099870) + path;
        options.method = 0;
        HashMap map = new HashMap();
        LogUtil.write();
        // flag carries tradeType as text; the redeem tab, for example, sends "1".
        map.put("flag", tradeType + "");
        options.params = map;
        // When requestWithLoginCheck returns false, the login screen opens and the host activity
        // finishes instead of waiting for a reply.
        if (!UpdateHelper.requestWithLoginCheck(options, this, getActivity(), true)) {
            startActivity(new Intent(getActivity(), FundTradeLoginActivity.class));
            getActivity().finish();
        }
    }


    /**
     * 按基金代码分组，并返回每组的子列表
     * @param records 所有交易申请数据集合
     * @return 分组后的子列表
     */
    private List groupByCode(List records) {
        // For each header in order, collects every record whose six-character code prefix equals
        // that header's code, so groupedRecords.get(i) belongs to groupHeaders.get(i). It reads
        // the groupHeaders field, so buildGroupHeaders must run first. Example: codes 000001A,
        // 000001B and 000002 give the headers 000001 and 000002 and the groups [000001A, 000001B]
        // and [000002].
        List groupedRecords = new ArrayList();
        for (int i = 0; i < groupHeaders.size(); i++) {
            List group = new ArrayList();
            for (int j = 0; j < records.size(); j++) {

                String strCode = null;
                // Dividend records are keyed by fund code, as the other tabs are.
                if (tradeType == 3) {
                    String code = ((TradeReq) records.get(j)).getFundCode();
                    if (code!= null && code.length() >= 6) {
                        strCode = code.substring(0, 6);
                    }
                } else {
                    String code = ((TradeReq) records.get(j)).getFundCode();
                    if (code!= null && code.length() >= 6) {
                        strCode = code.substring(0, 6);
                    }
                }

                // A record whose code is null or shorter than six characters has a null strCode,
                // and equals(null) is false, so that record joins no group.
                if (((String[]) groupHeaders.get(i))[0].equals(strCode)) {
                    group.add(records.get(j));
                }
            }
            groupedRecords.add(group);
        }
        return groupedRecords;
    }

    /**
     * 按基金代码生成分组标题
     * @param records 所有交易申请数据集合
     * @return 分组标题列表
     */
    private List buildGroupHeaders(List records) {
        List groups = new ArrayList();
        // preCode starts empty, so the first valid six-character code always opens a header.
        String preCode = "";
        for (int i = 0; i < records.size(); i++) {
            String strCode = null;
            if (tradeType == 3) {
                String code = ((TradeReq) records.get(i)).getFundCode();
                if (code != null && code.length() >= 6) {
                    strCode = code.substring(0, 6);
                }
            } else {
                String code = ((TradeReq) records.get(i)).getFundCode();
                if (code != null && code.length() >= 6) {
                    strCode = code.substring(0, 6);
                }
            }

            // A code shorter than six characters adds no header, as it joins no group.
            if (strCode != null && !strCode.equals(preCode)) {
                // Each header is a five-slot array: the code, then four column titles chosen by
                // tradeType. The switch tab leaves the last slot empty, and a tradeType outside 0
                // to 3 adds no header.
                if (tradeType == 0) {
                    groups.add(new String[]{strCode, getString(2131099767), getString(2131099771), getString(2131099858), getString(2131099859)});
                } else if (tradeType == 1) {
                    groups.add(new String[]{strCode, getString(2131099767), getString(2131099717), getString(2131099860), getString(2131099859)});
                } else if (tradeType == 2) {
                    groups.add(new String[] {strCode, getString(2131099707), getString(2131099708), getString(2131099711), ""});
                } else if (tradeType == 3) {
                    groups.add(new String[]{strCode, getString(2131099767), getString(2131099861), getString(2131099862), getString(2131099863)});
                }
            }
            // preCode is updated only from the record just read, so a new header starts whenever
            // the prefix differs from that one record, even to null. Codes A, short, A make two
            // headers for A, and the A records are copied into both groups.
            preCode = strCode;
        }
        return groups;
    }

    /**
     * 根据列表返回的json数据构建交易申请对象集合
     * @param text 列表json数据
     * @return 交易申请对象集合，失败时为null
     */
    private List parseRecords(String text) {
        JSONObject jsonObj = null;
        JSONArray jsonArray = null;
        List records = null;

        // Starts as an empty list, so a successful reply with an empty ocDataSet returns an empty
        // list, which onRequestSuccess treats the same as no data.
        records = new ArrayList();

        try {
            jsonObj = new JSONObject(text);
            String message = jsonObj.getString("message");
            String code = jsonObj.getString("code");
            // Only code "0000" counts as success, and the entries are read from
            // singleData.ocDataSet.
            if (code.equals("0000")) {
                jsonArray = jsonObj.getJSONObject(
                        "singleData").getJSONArray(
                        "ocDataSet");
                int volCount = jsonArray.length();
                for (int i = 0; i < volCount; i++) {
                    JSONObject jsonObject = jsonArray
                            .getJSONObject(i);
                    TradeReq record = new TradeReq();

                    // getString throws when a key is missing from any entry, and the catch below
                    // then drops the whole list, not only that entry.
                    record.setCapitalMethod(jsonObject
                            .getString("capitalMethod"));
                    record.setFundCode(jsonObject
                            .getString("fundCode"));
                    record.setFundName(jsonObject
                            .getString("fundName"));
                    record.setRevokeAppSheetNo(jsonObject
                            .getString("revokeAppSheetNo"));
                    record.setBusinessCode(jsonObject
                            .getString("businessCode"));
                    record.setCheckFlag(jsonObject
                            .getString("checkFlag"));
                    record.setNav(jsonObject
                            .getString("nav"));
                    record.setConfirmFlag(jsonObject
                            .getString("confirmFlag"));
                    record.setConfirmedVol(jsonObject
                            .getString("confirmedVol"));
                    record.setConfirmedAmount(jsonObject
                            .getString("confirmedAmount"));
                    record.setAcceptTime(jsonObject
                            .getString("acceptTime"));
                    record.setCfmvolofTargetFund(jsonObject
                            .getString("cfmvolofTargetFund"));
                    record.setTransactionDate(jsonObject
                            .getString("transactionDate"));
                    record.setConfirmMsg(jsonObject
                            .getString("confirmMsg"));
                    record.setDividendorShare(jsonObject
                            .getString("dividendorShare"));
                    record.setVolofDividendforReinvest(jsonObject
                            .getString("volofDividendforReinvest"));
                    record.setTransactioncfmDate(jsonObject
                            .getString("transactioncfmDate"));
                    record.setCodeofTargetFund(jsonObject
                            .getString("codeofTargetFund"));
                    record.setNameofTargetFund(jsonObject
                            .getString("nameofTargetFund"));
                    record.setCancelFlag(jsonObject
                            .getString("cancelFlag"));
                    record.setTransActionAccountId(jsonObject.getString("transActionAccountId"));

                    records.add(record);
                }
            } else {
                records = null;
                // A null, empty or "null" message, compared in any letter case, is replaced by a
                // generic string resource before the toast.
                if (message == null || "".equals(message) || "null".equals(message.toLowerCase(Locale.getDefault()))) {
                    message = getString(2131099653);
                }
                showToast(message);
            }
        } catch (Exception e) {
            // Any exception, whether from parsing or from a missing field, gives null, which
            // onRequestSuccess handles like an empty result.
            e.printStackTrace();
            records = null;
        }
        return records;
    }

    /**
     * 弹出撤单确认对话框，输入交易密码
     */
    static void showRevokeDialog(TradeReqFragment fragment, TradeReq record) {
        View view = LayoutInflater.from(fragment.getActivity()).inflate(2130903047, null);
        TextView typeView = (TextView) view.findViewById(2131230764);
        TextView amountView = (TextView) view.findViewById(2131230766);
        TextView dateView = (TextView) view.findViewById(2131230768);
        EditText passwordEdit = (EditText) view.findViewById(2131230769);
        // The type line depends on tradeType: on the subscribe tab, business code "022" picks one
        // string and any other code picks another. The dividend tab sets no type text.
        if (fragment.tradeType == 0) {
            if (record.getBusinessCode().equals("022")) {
                typeView.setText(fragment.getString(2131099864));
            } else {
                typeView.setText(fragment.getString(2131099865));
            }
        } else if (fragment.tradeType == 1) {
            typeView.setText(fragment.getString(2131099683));
        } else if (fragment.tradeType == 2) {
            typeView.setText(fragment.getString(2131099684));
        }
        // Subscribe shows confirmedAmount; every other tab shows confirmedVol.
        amountView.setText(fragment.tradeType == 0 ? record.getConfirmedAmount() : record.getConfirmedVol());
        // transactionDate is read as eight yyyyMMdd digits and shown with year, month and day
        // characters between the parts.
        dateView.setText(DateUtil.convertDateFormat(record.getTransactionDate(), "yyyyMMdd", "yyyy\u5e74MM\u6708dd\u65e5"));
        Context context = fragment.getActivity();
        // The callback gets the record and the password field, so it acts on the typed text only
        // when a button is pressed.
        InputConfirmCallback listener = new InputConfirmCallback(fragment, record, passwordEdit);
        // On the main thread the dialog is shown at once. Otherwise the same view and listener are
        // posted to the host's handler, and when the host is not a BaseActivity no dialog appears.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Resources resources = context.getResources();
            new DialogBuilder(fragment.getActivity()).setTitle(resources.getString(2131099688))
                    .setCustomView(view).setButtons(resources.getString(2131099689), resources.getString(2131099690), listener)
                    .getDialog().show();
        } else if (fragment.getActivity() instanceof BaseActivity) {
            // 非主线程时切到主线程弹出对话框
            ((BaseActivity) fragment.getActivity()).getHandler().post(
                    new BaseFragmentConfirmDialogTask(fragment, context, view, listener));
        }
    }

    /**
     * 提交撤单请求
     */
    static void submitRevoke(TradeReqFragment fragment, TradeReq record, String password) {
        // Set before sending, so the reply takes the revoke branch of onRequestSuccess and the
        // failure path closes the progress dialog.
        fragment.requestType = 1;
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("transActionAccountId", record.getTransActionAccountId());
            jsonObj.put("capitalMethod", record.getCapitalMethod());
            // The password is sent only as the PasswordEncoder output, upper-cased.
            jsonObj.put("tradePassword", PasswordEncoder.encode(password).toUpperCase(Locale.getDefault()));
            jsonObj.put("revokeAppSheetNo", record.getRevokeAppSheetNo());
            jsonObj.put("businessCode", record.getBusinessCode());
            jsonObj.put("checkFlag", record.getCheckFlag());
            jsonObj.put("operator", "1");
            LogUtil.write();
            HashMap map = new HashMap();
            // The whole revoke body travels as one JSON string under the rsRevokeDTO parameter.
            map.put("rsRevokeDTO", jsonObj.toString());
            String path = "/rs/trade/revoke/" + MyAccountActivity.custId + "/result";
            String url = fragment.getString(2131099870) + path;
            RequestOptions options = new RequestOptions();
            options.method = 1;
            options.params = map;
            options.url = url;
            // As in queryRecords, a false result sends the user to login and finishes the host
            // activity, and no progress dialog is shown.
            if (!UpdateHelper.requestWithLoginCheck(options, fragment, fragment.getActivity(), true)) {
                fragment.startActivity(new Intent(fragment.getActivity(), FundTradeLoginActivity.class));
                fragment.getActivity().finish();
            } else {
                // The user cannot cancel this dialog, so it stays up until a posted dismiss task
                // closes it.
                if (fragment.progressDialog == null) {
                    View view = LayoutInflater.from(fragment.getActivity()).inflate(2130903078, null);
                    ((TextView) view.findViewById(2131230918)).setText(fragment.getString(2131099738));
                    fragment.progressDialog = new Dialog(fragment.getActivity());
                    // Android requires the feature to be requested before setContentView.
                    fragment.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    fragment.progressDialog.setCancelable(false);
                    fragment.progressDialog.setContentView(view);
                }
                fragment.progressDialog.show();
            }
        } catch (Exception e) {
            // A failure while building the body is only logged: no request or dialog follows, and
            // requestType stays 1 until the next queryRecords.
            e.printStackTrace();
        }
    }

    /**
     * Dropping the reference makes the next submitRevoke build a new dialog.
     */
    static void onProgressDismissed(TradeReqFragment fragment) {
        fragment.progressDialog = null;
    }

    static void resetFromFling(TradeReqFragment fragment) {
        fragment.fromFling = false;
    }

    // ==========Request Callback
    @Override
    public final void onRequestSuccess(byte[] data, String tag) {
        // requestType tells which request answered: a list query hides the loading indicator
        // directly, while a revoke posts TradeReqDismissTask to the main thread for its progress
        // dialog.
        if (requestType == 0) {
            activity.hideLoading();
        } else {
            activity.getHandler().post(new TradeReqDismissTask(this));
        }
        if (data == null) {
            // The toast is shown only while the fragment is attached, because getString needs
            // that.
            if (isAdded()) {
                showToast(getString(2131099653));
            }
            return;
        }
        if (data != null) {
            String text;
            try {
                text = new String(data, "utf-8");
                // A reply that arrives after the fragment is detached is dropped without being
                // parsed.
                if (isAdded()) {
                    if (requestType == 0) {
                        records = parseRecords(text);
                        if (records != null && records.size() > 0) {
                            // Headers are built before groupByCode, which reads the groupHeaders
                            // field.
                            groupHeaders = buildGroupHeaders(records);
                            groupedRecords = groupByCode(records);
                            activity.getHandler().post(new TradeReqListTask(this));
                        } else {
                            // A null or empty parse result posts SwitchViewRunnable instead of the
                            // list task.
                            activity.getHandler().post(new SwitchViewRunnable(this));
                        }
                    } else {
                        JSONObject jsonObj = new JSONObject(text);
                        String message = jsonObj.getString("message");
                        String code = jsonObj.getString("code");
                        // A code of "0000" shows a success dialog with ConfirmCallback. A code of
                        // "2000" whose message contains a given string resource shows a dialog
                        // with TradeReqRetryListener. Any other reply shows a two-button dialog
                        // through BackOrRetryCallback, given selectedRecord.
                        if (code.equals("0000")) {
                            showTitledDialog(getString(2131099693),
                                    getString(2131099694),
                                    getString(2131099691),
                                    new ConfirmCallback(this));
                        } else if (code.equals("2000") && message.indexOf(getString(2131099749)) >= 0) {
                            showTitledDialog(getString(2131099750),
                                    message,
                                    getString(2131099691),
                                    new TradeReqRetryListener(this));
                        } else {
                            showTwoButtonDialog(getString(2131099705),
                                    message,
                                    getString(2131099689),
                                    getString(2131099692),
                                    new BackOrRetryCallback(this, selectedRecord));
                        }
                    }
                }
            } catch (UnsupportedEncodingException e) {
                // Decoding errors are only logged; the user sees no message.
                e.printStackTrace();
            } catch (JSONException e) {
                // Malformed JSON in either kind of reply gets the same generic toast as a null
                // body.
                e.printStackTrace();
                if (isAdded()) {
                    showToast(getString(2131099653));
                }
            }
        }
    }

    @Override
    public final void onRequestFailed(String message) {
        // A failed revoke posts TradeReqProgressDismissTask, and hideLoading is then called for
        // both request types.
        if (requestType == 0) {
            activity.hideLoading();
        } else {
            activity.getHandler().post(new TradeReqProgressDismissTask(this));
        }
        activity.hideLoading();
        if (isAdded()) {
            // The failure message is a fixed string resource; the message passed in is not shown.
            showToast(getString(2131099651));
        }
    }

    /**
     * 选择申购/赎回/转换/分红
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked id is read before all four buttons are cleared, then only the matching one
        // is checked again.
        int rid = group.getCheckedRadioButtonId();
        subscribeRadio.setChecked(false);
        redeemRadio.setChecked(false);
        switchRadio.setChecked(false);
        dividendRadio.setChecked(false);
        // An id outside the four cases leaves tradeType unchanged and every button unchecked, but
        // the query below still runs.
        switch (rid) {
            case 2131230847:
                MobclickAgent.onEvent(getActivity(), "trade_req_subscribe");
                tradeType = 0;
                subscribeRadio.setChecked(true);
                break;
            case 2131230849:
                MobclickAgent.onEvent(getActivity(), "trade_req_redeem");
                tradeType = 1;
                redeemRadio.setChecked(true);
                break;
            case 2131230851:
                MobclickAgent.onEvent(getActivity(), "trade_req_switch");
                tradeType = 2;
                switchRadio.setChecked(true);
                break;
            case 2131230942:
                MobclickAgent.onEvent(getActivity(), "trade_req_dividend");
                tradeType = 3;
                dividendRadio.setChecked(true);
                break;
        }

        // Every tab change, including one started by onFling through setChecked, sends a new list
        // query.
        queryRecords();
    }

    @Override
    public void onClick(View v) {
        // One id finishes the host activity; the other logs a refresh event and runs queryRecords
        // again for the current tab.
        switch (v.getId()) {
            case 2131230931:
                getActivity().finish();
                break;
            case 2131230932:
                MobclickAgent.onEvent(getActivity(), "trade_req_refresh");
                queryRecords();
                break;
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A leftward swipe longer than 120 pixels with a horizontal speed above 10 pixels per
        // second moves to the next tab. For example, moving from x=400 to x=250 gives 150, which
        // on the redeem tab selects switch.
        if (e1.getX() - e2.getX() > 120.0F && Math.abs(velocityX) > 10.0F) {
            tradeType++;
            // Past the last tab, the increment is undone and nothing else happens.
            if (tradeType > 3) {
                tradeType = 3;
                return false;
            }
            fromFling = true;
            // Checking the button fires onCheckedChanged, which sets tradeType again and reruns
            // the query, so each fling logs its analytics event twice.
            switch (tradeType) {
                case 0:
                    MobclickAgent.onEvent(getActivity(), "trade_req_subscribe");
                    subscribeRadio.setChecked(true);
                    break;
                case 1:
                    MobclickAgent.onEvent(getActivity(), "trade_req_redeem");
                    redeemRadio.setChecked(true);
                    break;
                case 2:
                    MobclickAgent.onEvent(getActivity(), "trade_req_switch");
                    switchRadio.setChecked(true);
                    break;
                case 3:
                    MobclickAgent.onEvent(getActivity(), "trade_req_dividend");
                    dividendRadio.setChecked(true);
                    break;
            }
        } else if (e1.getX() - e2.getX() < -120.0F && Math.abs(velocityX) > 10.0F) {
            tradeType--;
            if (tradeType < 0) {
                tradeType = 0;
                return false;
            }
            fromFling = true;
            switch (tradeType) {
                case 0:
                    MobclickAgent.onEvent(getActivity(), "trade_req_subscribe");
                    subscribeRadio.setChecked(true);
                    break;
                case 1:
                    MobclickAgent.onEvent(getActivity(), "trade_req_redeem");
                    redeemRadio.setChecked(true);
                    break;
                case 2:
                    MobclickAgent.onEvent(getActivity(), "trade_req_switch");
                    switchRadio.setChecked(true);
                    break;
                case 3:
                    MobclickAgent.onEvent(getActivity(), "trade_req_dividend");
                    dividendRadio.setChecked(true);
                    break;
            }
        }
        // Returns false in every case, so the detector never reports the fling as consumed.
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // 不做处理
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        // 不做处理
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector's result becomes the touch listener's consumed flag; when it is false the
        // view's own touch handling runs next.
        return gestureDetector.onTouchEvent(event);
    }

}
