/*
 * Collects a bank card number and a branch city, then sends the card connection request. It reads
 * openAccountData, selectedBank and accountConfig from FundTradeLoginActivity. The built JSON
 * object is stored on the activity as payConnectInfo, and a loading dialog that cannot be
 * cancelled is shown while the request runs. The city comes from a list dialog over the activity's
 * city list and is also kept on the activity, so onResume can restore it. Replies become tasks
 * posted on the activity's handler; on success, seq and branchBank are added to openAccountData.
 */
package com.evtanix.android.fundtrade.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evtanix.android.fundtrade.R;
import com.evtanix.android.fundtrade.activity.FundTradeLoginActivity;
import com.evtanix.android.fundtrade.callback.RequestCallback;
import com.evtanix.android.fundtrade.obj.RequestOptions;
import com.evtanix.android.fundtrade.obj.StatusFlagBean;
import com.evtanix.android.fundtrade.update.UpdateHelper;
import com.evtanix.android.fundtrade.view.MyLetterListView;
import com.evtanix.android.fundtrade.view.SimpleTextAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Second step: checks the card number and chosen city entry, then sends the card request built
 * from the first step's openAccountData.
 */
public class OpenAccountSecondStep extends BaseFragment implements TextWatcher,View.OnClickListener,View.OnFocusChangeListener, AdapterView.OnItemClickListener, RequestCallback {
    

    private EditText cardNumberEdit = null;
    private ImageView clearIcon = null;
    private TextView bankNameView = null;
    private Button nextButton = null;
    private View bankLayout = null;
    /**
     * Its city and province fields become branchCity and branchProvince in the request.
     */
    private StatusFlagBean selectedCity = null;
    /**
     * A new dialog is assigned on each card check; clearLoadingDialog drops this reference.
     */
    Dialog loadingDialog = null;
    /**
     * Built on the first tap of the bank row and reused afterwards.
     */
    private Dialog bankDialog = null;
    private TextView dialogTitleView = null;
    private TextView dialogMessageView = null;
    private Button backButton = null;
    private Button helpButton = null;
    private TextView titleView = null;
    /**
     * Read from the activity in onCreate; both the list adapter and onItemClick index into it.
     */
    ArrayList cityList = null;
    private View parentView = null;
    private MyLetterListView letterListView;
    ListView bankListView;
    private FundTradeLoginActivity loginActivity = null;

    // 清除等待对话框的引用。
    static void clearLoadingDialog(OpenAccountSecondStep step) {
        // Only the reference is dropped; the dialog itself is not dismissed here.
        step.loadingDialog = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host is cast without a check, so the instanceof test that follows only excludes a
        // null activity.
        loginActivity = (FundTradeLoginActivity)getActivity();
        if(loginActivity instanceof FundTradeLoginActivity) {
            cityList = loginActivity.getCityList();
        }
        
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View secondStepView = inflater.inflate(R.layout.ui_login_open_account_second_step,null);
        cardNumberEdit = (EditText)secondStepView.findViewById(R.id.input_card_no);
        cardNumberEdit.setOnFocusChangeListener(this); 
        cardNumberEdit.clearFocus();
        bankNameView = (TextView)secondStepView.findViewById(R.id.selected_bank_text);
        bankNameView.setOnClickListener(this);
        // The whole row and its text both open the same city dialog.
        bankLayout = secondStepView.findViewById(R.id.first_bank_layout);
        bankLayout.setOnClickListener(this);
        nextButton = (Button)secondStepView.findViewById(R.id.check_bandcard);
        nextButton.setOnClickListener(this);
        clearIcon = (ImageView)secondStepView.findViewById(R.id.clear_icon);
        clearIcon.setOnClickListener(this);
        return secondStepView;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        ((FundTradeLoginActivity)getActivity()).setTitleBarLayout(R.layout.ui_title_openaccount);
        titleView = (TextView)((FundTradeLoginActivity)getActivity()).getTitleBar().findViewById(R.id.open_account_title);
        backButton = (Button)((FundTradeLoginActivity)getActivity()).getTitleBar().findViewById(R.id.open_account_back);
        helpButton = (Button) ((FundTradeLoginActivity)getActivity()).getTitleBar().findViewById(R.id.open_account_help);
        if(isAdded()) {
        titleView.setText(getString(R.string.openaccount_second_title));
        }
        backButton.setOnClickListener(this);
        helpButton.setOnClickListener(this);
        // Restores the city kept on the activity, so a choice made before leaving (e.g. for help)
        // shows again after the view is rebuilt.
        selectedCity = ((FundTradeLoginActivity)getActivity()).selectedCity;
        if(selectedCity != null && bankNameView != null) {
            bankNameView.setText(selectedCity.city);
        }
    }
    
    @Override
    public final void showToast(String errorText) {
        Toast.makeText(getActivity(), errorText, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    
    /**
     * A failed request posts the net error task, which is a separate task from the one used for a
     * bad or empty body.
     */
    @Override
    public final void onRequestFailed(String reason) {
        ((FundTradeLoginActivity)getActivity()).getHandler().post(new OpenAccountSecondStepNetErrorTask(this));
    }
    
    /**
     * A null body and a parse failure post the error task.
     */
    @Override
    public final void onRequestSuccess(byte[] data, String reason) {
        String responseData = "";
        // A null body is treated like an unreadable one and posts the error task.
        if (data == null) {
            ((FundTradeLoginActivity)getActivity()).getHandler().post(new OpenAccountSecondStepErrorTask(this));
        } else {
            responseData = new String(data);
            try {
                JSONObject jsonObject = new JSONObject(responseData);
                String code = jsonObject.getString("code");
                // Read before the code check, so a body without "message" throws and gets the
                // error task even when code is "0000".
                String message = jsonObject.getString("message");
                // Only "0000" counts as success; any other code passes the server's message to the
                // message task.
                if (code.equals("0000")) {
                    JSONObject singleData;
                    try {
                        singleData = jsonObject.getJSONObject("singleData");
                        // seq and branchBank are added to the shared openAccountData; if the map is
                        // gone the complete task is still posted.
                        HashMap map = ((FundTradeLoginActivity)getActivity()).openAccountData;
                        if(map != null) {
                            // A missing key throws JSONException, which posts the error task instead
                            // of the complete task; a non-string value fails the cast.
                            map.put("seq", (String) singleData.get("seq"));
                            map.put("branchBank", (String) singleData.get("branchBank"));
                        }
                        ((FundTradeLoginActivity)getActivity()).getHandler().post(new OpenAccountSecondStepCompleteTask(this));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        loginActivity.getHandler().post(new OpenAccountSecondStepErrorTask(this));
                    }
                } else {
                    ((FundTradeLoginActivity)getActivity()).getHandler().post(new OpenAccountSecondStepMessageTask(this,message));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                loginActivity.getHandler().post(new OpenAccountSecondStepErrorTask(this));
            }
        }
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
    
    @Override
    public void afterTextChanged(Editable s) {
        // Only the card field uses this watcher; its icon shows while the field is focused and has
        // text.
        if(cardNumberEdit.isFocused()){
            if(cardNumberEdit.getText().toString().length() >0){
                clearIcon.setVisibility(View.VISIBLE);
            }else{
                clearIcon.setVisibility(View.GONE);
            }
        }else{
            clearIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
        case R.id.first_bank_layout:
        case R.id.selected_bank_text:
            MobclickAgent.onEvent(getActivity(), "trade_openaccount_second_choose_open_bank");
            // The dialog and its adapter are built on the first tap and reused; if cityList was
            // null then, the list stays empty for this fragment instance.
            if(bankDialog == null) {
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                View   view  = inflater.inflate(R.layout.ui_login_openaccount_bankinfo_list, null);
                bankListView = (ListView) view.findViewById(R.id.bank_list_view);
                letterListView = (MyLetterListView) view.findViewById(R.id.cityLetterListView);
                // Letters are set up before the selection listener is attached.
                letterListView.initLetters();
                if(cityList != null){
                    SimpleTextAdapter adapter = new SimpleTextAdapter(getActivity(),cityList);
                    bankListView.setAdapter(adapter);
                }
                bankListView.setOnItemClickListener(this);
                // The letter strip gets a listener built around this fragment; the city rows use
                // onItemClick.
                letterListView.setOnTouchingLetterChangedListener(new OpenAccountSecondStepSelectionListener(this));
                bankDialog = new Dialog(getActivity());
                bankDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                bankDialog.setContentView(view);
            }
            bankDialog.show();
            break;
        case R.id.clear_icon:
            cardNumberEdit.setText("");
            break;
        case R.id.check_bandcard:
            MobclickAgent.onEvent(getActivity(), "trade_openaccount_second_check_bankcard");
            boolean valid = false;
            String  cardNumberString = "";
            String reg="[0-9]+";

            cardNumberString = cardNumberEdit.getText().toString();
            // The card number must be 16 to 19 characters, all digits; e.g. "6222020200112233"
            // (16) passes, while 15 digits or any space fails.
            if (cardNumberString == null || cardNumberString.length() == 0 || cardNumberString.length()<16||cardNumberString.length()>19) {
                valid = false;
            }else{
                Pattern pattern = Pattern.compile(reg);
                valid = pattern.matcher(cardNumberString).matches();
            }
            if(!valid) {
                showToast(getString(R.string.error_card_no));
                return;
            }
            
            String cityCode = null;
            String provinceCode = null;
            // No chosen city stops the request with the select_open_bank toast.
            if(selectedCity != null){
                cityCode= selectedCity.city ;
                provinceCode = selectedCity.province;
            }else{
                showToast(getString(R.string.select_open_bank));
                return;
            }
            // An entry with a null or empty city or province is rejected the same way.
            if(cityCode == null || provinceCode == null || "".equals(cityCode)||"".equals(provinceCode)) {
                showToast(getString(R.string.select_open_bank));
                return;
            }
            HashMap userInfo = ((FundTradeLoginActivity)getActivity()).openAccountData;    
            // The first step sets openAccountData once its checks pass; without it the user is asked
            // to log in again.
            if(userInfo == null) {
                showToast(getString(R.string.login_relogin));
                return;
            }
            // Identity, name and mobile come from the first step's map; bank code and name come
            // from the activity's selectedBank.
            JSONObject rsPayConnectDTO = new JSONObject();
            try {
                rsPayConnectDTO.put("identityTypeInBank","0");
                rsPayConnectDTO.put("identityNoInBank", userInfo.get("certificateNo"));
                rsPayConnectDTO.put("bankCode", loginActivity.selectedBank.getBankCode());
                rsPayConnectDTO.put("bankName", loginActivity.selectedBank.getBankName());
                rsPayConnectDTO.put("bankAccount", cardNumberString);
                rsPayConnectDTO.put("branchProvince", provinceCode);
                rsPayConnectDTO.put("branchCity", cityCode);
                rsPayConnectDTO.put("capitalMethod", "2");
                rsPayConnectDTO.put("bankAccountName", userInfo.get("investorName"));
                rsPayConnectDTO.put("bankMP", userInfo.get("mobiletelNo"));
                // Without accountConfig the branch code falls back to the fixed "103".
                if(loginActivity .accountConfig != null ) {
                    rsPayConnectDTO.put("thsBranchCode", loginActivity.accountConfig.getBranchCode());
                }else {
                    rsPayConnectDTO.put("thsBranchCode","103");
                }
                rsPayConnectDTO.put("operator", "1");                
                ((FundTradeLoginActivity)getActivity()).payConnectInfo = rsPayConnectDTO;
                
                HashMap cardInfo = new HashMap();
                // The whole JSON object is sent as one string parameter named rsPayConnectDTO.
                cardInfo.put("rsPayConnectDTO", rsPayConnectDTO.toString());
                StringBuilder urlBuffer = new StringBuilder();
                urlBuffer.append(getString(R.string.fund_trade_url));
                urlBuffer.append("/rs/reg/pay/connect/init");
                String secondurl = urlBuffer.toString(); // 请求的url .        
                RequestOptions options = new RequestOptions();                
                options.method=1;
                options.params=cardInfo;
                options.url=secondurl;
                options.timeout=100;
                // The request starts before the dialog is shown; the reply comes back through this
                // fragment's callbacks.
                UpdateHelper.requestWithLoginCheck(options, this, getActivity(), false);
                String tipTitleMessage = getString(R.string.open_loading_title);
                String tipMessage = getString(R.string.open_loading_message);
                
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                View view = inflater.inflate(R.layout.tips_dialog_layout, null);
                dialogTitleView = (TextView)view.findViewById(R.id.message_popup_text_view);
                dialogMessageView= (TextView)view.findViewById(R.id.message_popup_text_view_one);
                loadingDialog = new Dialog(getActivity());
                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The dialog cannot be cancelled, so it stays up until code dismisses it.
                loadingDialog.setCancelable(false);
                loadingDialog.setContentView(view);
                dialogTitleView.setText(tipTitleMessage);
                dialogMessageView.setText(tipMessage);
                loadingDialog.show();                
                
            } catch (JSONException e) {
                // A JSONException while building the object skips both the request and the loading
                // dialog.
                e.printStackTrace();
            }
            break;
            
        case R.id.open_account_back:
            // Back always returns to the previous fragment; unlike the first step, it never
            // finishes the activity.
            getFragmentManager().popBackStack();
            break;
        case R.id.open_account_help:
            FragmentTransaction transaction = this.getActivity().getSupportFragmentManager().beginTransaction();
            Fragment fragment = new HelpFragment();
            transaction.replace(R.id.content, fragment);
            // Help is pushed under the back stack name "second", so back returns to this step.
            transaction.addToBackStack("second");
            transaction.commit();
            break;
        }
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Position 0 is never selected, and positions past the list are ignored; e.g. with 30
        // entries only rows 1 to 29 pick a city.
        if(position >0 && position < cityList.size()){
            selectedCity = (StatusFlagBean) cityList.get(position);
            ((FundTradeLoginActivity)getActivity()).selectedCity = selectedCity;
            if(bankNameView != null) {
                bankNameView.setText(selectedCity.city);
            }
            if(bankDialog != null && bankDialog.isShowing()) {
                bankDialog.dismiss();
                }
        }
    }
    
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // 恢复上一个输入行的背景，并高亮当前行。
        if (parentView != null) {
            // Resets the previous row, then highlights the row of the view that reported the
            // change.
            parentView.setBackgroundResource(R.drawable.top_bottom_myselected_bg);
        }
        parentView = (View) v.getParent();
        parentView.setBackgroundResource(R.drawable.top_bottom_myselected_onbg);

        switch (v.getId()) {
        case R.id.input_card_no:
            // Losing focus hides the icon; gaining focus shows it for a non-empty field and
            // registers this watcher to track typing.
            if (!hasFocus) {
                if (clearIcon.getVisibility() == View.VISIBLE) {
                    clearIcon.setVisibility(View.GONE);
                }
            } else {
                if (cardNumberEdit.getText().toString().length() > 0) {
                    clearIcon.setVisibility(View.VISIBLE);
                }
                cardNumberEdit.addTextChangedListener(this);
            }
            break;
        }
    }

}
