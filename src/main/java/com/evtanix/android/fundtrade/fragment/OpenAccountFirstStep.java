/*
 * Collects the investor's identity details and bank choice, checks them and sends the account
 * registration request. The four inputs share one focus listener and one text watcher, which show
 * a clear icon only on the focused field when it has text; tapping the icon empties that field.
 * Tapping the bank field opens a dialog built from the bank list captured in onCreate. The next
 * button checks the fields in a fixed order and stores the parameter map on the login activity as
 * openAccountData. It then sends the map and either opens OpenAccountSecondStep at once or waits
 * behind a dialog; replies are queued as tasks on the activity's handler.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtanix.android.fundtrade.R;
import com.evtanix.android.fundtrade.activity.FundTradeLoginActivity;
import com.evtanix.android.fundtrade.activity.FundTradeService;
import com.evtanix.android.fundtrade.callback.RequestCallback;
import com.evtanix.android.fundtrade.obj.BankInfo;
import com.evtanix.android.fundtrade.obj.RequestOptions;
import com.evtanix.android.fundtrade.update.UpdateHelper;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开户流程1。获取用户输入的信息，跳转到开户流程2。
 */
public class OpenAccountFirstStep extends BaseFragment implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener, RequestCallback{

    /**
     * Tapping this opens the bank list; the next button rejects the step while its text is empty
     * or equals the first_bank_choice prompt.
     */
    TextView bankView = null;
    ImageView bankIconView = null;
    /**
     * A new dialog is made on each open of the bank list; dismissBankDialog reads this field to
     * close it.
     */
    Dialog bankDialog = null;
    private Button nextButton = null;
    
    private EditText nameEdit = null;
    
    private EditText certNoEdit = null;
    
    private EditText phoneEdit = null;
    
    private EditText emailEdit = null;
    
    private TextView titleView = null;
    private Button backButton = null;
    private Button helpButton = null;
    //删除投资者姓名。
    private ImageView nameClearIcon = null;
    //删除身份证。
    private ImageView certNoClearIcon = null;
    //删除手机号码。
    private ImageView phoneClearIcon = null;
    //删除邮箱地址。
    private ImageView emailClearIcon = null;
    
    /**
     * Row that holds the most recently focused input; its background is reset when focus moves
     * again.
     */
    private View parentView = null;
    
	/**
	 * Built on the first submit that has to wait, then reused; tipView and tipMessageView point
	 * into its layout.
	 */
	Dialog waitDialog = null;
    private TextView tipView = null;
    private TextView tipMessageView = null;

    
    /**
     * Set in onCreate only when the host is a FundTradeLoginActivity; it supplies the title bar,
     * the handler, accountConfig, finishOnBack and the shared openAccountData.
     */
    FundTradeLoginActivity loginActivity = null;
    
    /**
     * Captured once in onCreate from FundTradeService, so a list the service loads later is not
     * seen by this instance; while null, the bank field only shows a toast.
     */
    private List bankInfoList = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getActivity() instanceof FundTradeLoginActivity) {
            loginActivity = (FundTradeLoginActivity)getActivity();
        }
        if(FundTradeService.bankInfoList!= null){
            bankInfoList = FundTradeService.bankInfoList;
        }
    }    
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View firstStepView=inflater.inflate(R.layout.ui_login_open_account_first_step, null);
        nameEdit = (EditText)firstStepView.findViewById(R.id.input_open_account_name);
        // Only the focus listener is set here; each field gets this text watcher in onFocusChange
        // when it gains focus.
        nameEdit.setOnFocusChangeListener(this);
        certNoEdit = (EditText)firstStepView.findViewById(R.id.input_open_account_cert_no);
        certNoEdit.setOnFocusChangeListener(this);
        phoneEdit = (EditText)firstStepView.findViewById(R.id.input_open_account_mobile_telno);
        phoneEdit.setOnFocusChangeListener(this);
        emailEdit = (EditText)firstStepView .findViewById(R.id.input_open_account_email_address);
        emailEdit.setOnFocusChangeListener(this);
        bankView = (TextView) firstStepView.findViewById(R.id.bank_text);        
        bankView.setOnClickListener(this);        
        nextButton = (Button)firstStepView.findViewById(R.id.open_account_bottom_button);
        nextButton.setOnClickListener(this);

        bankIconView = (ImageView)firstStepView.findViewById(R.id.bankinfo_logo_image);
        nameClearIcon=(ImageView) firstStepView.findViewById(R.id.name_clear_icon);
        certNoClearIcon=(ImageView) firstStepView.findViewById(R.id.cert_no_clear_icon);
        phoneClearIcon=(ImageView) firstStepView.findViewById(R.id.phone_clear_icon);
        emailClearIcon=(ImageView) firstStepView.findViewById(R.id.email_clear_icon);
        nameClearIcon.setOnClickListener(this);
        certNoClearIcon.setOnClickListener(this);
        phoneClearIcon.setOnClickListener(this);
        emailClearIcon.setOnClickListener(this);

        return firstStepView;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // setTitleBarLayout swaps in a fresh title layout, so the title, back and help views are looked
        // up and their listeners bound again on every resume.
        loginActivity.setTitleBarLayout(R.layout.ui_title_openaccount);
        titleView = (TextView) loginActivity .getTitleBar().findViewById(R.id.open_account_title);
        backButton = (Button) loginActivity.getTitleBar().findViewById(R.id.open_account_back);
        helpButton = (Button) loginActivity.getTitleBar().findViewById(R.id.open_account_help);
        if(isAdded()) {
            titleView.setText(getString(R.string.my_accounts_openaccount));
        }
        backButton.setOnClickListener(this);
        helpButton.setOnClickListener(this);
    }
    
    /**
     * 显示银行列表信息。
     */
    private void showBankList() {
        // With no list there is no dialog, only the bank_info_null toast.
        if(bankInfoList == null) {
            showToast(getString(R.string.bank_info_null));
            System.out.print("bankInfoList is null");
        } else {
            // Dialog and rows are rebuilt on every call, so the shown list always matches
            // bankInfoList at that moment.
            bankDialog = new Dialog(getActivity());
            bankDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);            
			LayoutInflater bankListInflater = LayoutInflater.from(getActivity());
            View bankListTitleView = bankListInflater.inflate(R.layout.ui_login_banklist_title, null);
            LinearLayout layout_bank_type_1 = (LinearLayout) bankListTitleView.findViewById(R.id.bank_list_layout_type1_id);
            LinearLayout layout_bank_type_0 = (LinearLayout) bankListTitleView.findViewById(R.id.bank_list_layout_type0_id);
            TextView bankList1TitleText = (TextView) bankListTitleView.findViewById(R.id.bank_list_type1_title_id);
            TextView bankList0TitleText = (TextView) bankListTitleView.findViewById(R.id.bank_list_type0_title_id);
            
            if(bankInfoList !=null){
                int typeHas1 = 0;
                int typeHas0 = 0;
                // Rows are split by getAbleQuick(): "1" goes to the first section with the select
                // listener, "0" to the second with the option listener, and any other type is left
                // out.
                for(int i=0;i<bankInfoList.size();i++){
                    BankInfo bankInfo = (BankInfo)bankInfoList.get(i);
                    if(bankInfo.getAbleQuick().equals("1")){
                        typeHas1++;
                        View bankPayView = bankListInflater.inflate(R.layout.ui_bankinfo_item, null);
                        LinearLayout bankPayBankLayout = (LinearLayout)bankPayView.findViewById(R.id.bankinfo_top_layout);
                        ImageView bankPayLogo = (ImageView)bankPayView.findViewById(R.id.bankinfo_logo_image);
                        TextView bankPayTitle = (TextView)bankPayView.findViewById(R.id.bankinfo_title);
                        // The logo is looked up by using the bank's class name as a drawable name;
                        // an unknown name falls back to logo_failure.
                        setImageByName(bankInfo.getClassName(), bankPayLogo);
                        bankPayTitle.setText(bankInfo.getBankName());
                        layout_bank_type_1.addView(bankPayView);
                        bankPayBankLayout.setOnClickListener(new OpenAccountFirstStepSelectListener(this,bankInfo));
                    }else if(bankInfo.getAbleQuick().equals("0")) {
                            typeHas0++;
                            View bankPayView = bankListInflater.inflate(R.layout.ui_bankinfo_item, null);
                            LinearLayout bankPayBankLayout = (LinearLayout)bankPayView.findViewById(R.id.bankinfo_top_layout);
                            ImageView bankPayLogo = (ImageView)bankPayView.findViewById(R.id.bankinfo_logo_image);
                            TextView bankPayTitle = (TextView)bankPayView.findViewById(R.id.bankinfo_title);
                            setImageByName(bankInfo.getClassName(), bankPayLogo);
                            bankPayTitle.setText(bankInfo.getBankName());
                            layout_bank_type_0.addView(bankPayView);
                            bankPayBankLayout.setOnClickListener(new OpenAccountFirstStepOptionClickListener(this, bankInfo));
                        }
                    // Titles are reset after every row, so only the counts after the last row
                    // matter; e.g. types 1, 1, 0 leave typeHas1 at 2 and typeHas0 at 1, and both
                    // titles show. With an empty list the loop never runs and both titles keep
                    // their layout visibility.
                    if(typeHas1 != 0){
                        bankList1TitleText.setVisibility(View.VISIBLE);
                    }else{
                        bankList1TitleText.setVisibility(View.GONE);
                    }
                    if(typeHas0 != 0){
                        bankList0TitleText.setVisibility(View.VISIBLE);
                    }else{
                        bankList0TitleText.setVisibility(View.GONE);
                    }
                }
                // The dialog is shown even when no row matched either type.
                bankDialog.setContentView(bankListTitleView);
                bankDialog.show();
            }   
        }
    }
    
    /**
     * Resolves a drawable id by reflection: it loads the generated R$drawable class, reads the
     * public static int field named imgName and sets that resource on the view. getInt ignores its
     * argument for a static field. Any exception, such as no field of that name or a null name,
     * sets logo_failure instead. It is static, so it needs no fragment instance.
     */
    static void setImageByName(String imgName, ImageView imgView){
        try {   
             Class drawable = Class.forName("com.evtanix.android.fundtrade.R$drawable");   
             Field f = drawable.getField(imgName);   
             int i=f.getInt(f);
             imgView.setImageResource(i);
           } catch (Exception e1) {
             imgView.setImageResource(R.drawable.logo_failure);
             e1.printStackTrace();
             
        }   
    }
    
    // 关闭银行列表对话框。
    static void dismissBankDialog(OpenAccountFirstStep step) {
        // Checks both null and isShowing, so it does nothing before the list was first opened or
        // after the dialog has closed.
        if(step.bankDialog != null && step.bankDialog.isShowing()) {
            step.bankDialog.dismiss();
        }
    }
    
    @Override
    public final void onRequestFailed(String reason) {
        // No UI work is done here; the error task is queued on the activity's handler instead.
        loginActivity.getHandler().post(new OpenAccountFirstStepErrorTask(this));
    }
    
    @Override
    public final void onRequestSuccess(byte[] data, String reason) {
        String responseData = "";
        // Null body: the toast is shown only while the fragment is attached, because getString
        // needs an attached fragment.
        if(data == null) {
            if(isAdded() ) {
            showToast(getString(R.string.cbas_get_data_error));
            }
        } else {
            responseData = new String(data);
            try {
                JSONObject jsonObject = new JSONObject(responseData);
                // A body without a "code" key throws JSONException here and gets the error task,
                // as a failed request does.
                String code = jsonObject.getString("code");
                // The result task is posted only while attached, so a reply that arrives after the
                // fragment is detached is dropped.
                if(isAdded()) {
                    loginActivity.getHandler().post(new OpenAccountFirstStepResultTask(this,code));
                }
            } catch (JSONException e) {   
                e.printStackTrace();
                // Posted whether or not the fragment is attached, unlike the result task.
                loginActivity.getHandler().post(new OpenAccountFirstStepErrorTask(this));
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
        
        // One watcher serves all four fields, so any change recomputes all four icons, and each
        // icon shows only for the focused field with text. E.g. typing in the focused phone field
        // shows phoneClearIcon and hides the other three.
        if(nameEdit.isFocused()){
            if(nameEdit.getText().toString().length() > 0){
                nameClearIcon.setVisibility(View.VISIBLE);
            }else{
                nameClearIcon.setVisibility(View.GONE);
            }
        }else{
            nameClearIcon.setVisibility(View.GONE);
        }
        
        if(certNoEdit.isFocused()){
            if(certNoEdit.getText().toString().length() > 0){
                certNoClearIcon.setVisibility(View.VISIBLE);
            }else{
                certNoClearIcon.setVisibility(View.GONE);
            }
        }else{
            certNoClearIcon.setVisibility(View.GONE);
        }
        
        if(phoneEdit.isFocused()){
            if(phoneEdit.getText().toString().length() > 0){
                phoneClearIcon.setVisibility(View.VISIBLE);
            }else{
                phoneClearIcon.setVisibility(View.GONE);
            }
        }else{
            phoneClearIcon.setVisibility(View.GONE);
        }
        
        if(emailEdit.isFocused()){
            if(emailEdit.getText().toString().length() > 0){
                emailClearIcon.setVisibility(View.VISIBLE);
            }else{
                emailClearIcon.setVisibility(View.GONE);
            }
        }else{
            emailClearIcon.setVisibility(View.GONE);
        }
        
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
        case R.id.bank_text:
            showBankList();
            break;
        case R.id.open_account_back:
            // finishOnBack on the activity decides whether back closes the whole activity or only
            // returns to the previous fragment.
            if(loginActivity.finishOnBack == true) {
                getActivity().finish();
            } else {
                getFragmentManager().popBackStack();
            }
            break;
        case R.id.open_account_help: 
            // Help replaces this fragment in R.id.content and is pushed under the back stack name
            // "first", so back returns to this step with a rebuilt view.
            FragmentTransaction transaction = this.getActivity().getSupportFragmentManager().beginTransaction();
            Fragment fragment = new HelpFragment();
            transaction.replace(R.id.content, fragment);
            transaction.addToBackStack("first");
            transaction.commit();
            break;
            
        case R.id.name_clear_icon:
            // The focused field's watcher then sees empty text and hides this icon.
            nameEdit.setText("");
            break;
        case R.id.cert_no_clear_icon:
            certNoEdit.setText("");
            break;
        case R.id.phone_clear_icon:
            phoneEdit.setText("");
            break;
        case R.id.email_clear_icon:
            emailEdit.setText("");
            break;
        case R.id.open_account_bottom_button:
            
            
            // Logged before any check, so every tap is counted, valid or not.
            MobclickAgent.onEvent(getActivity(), "trade_openaccount_next_step");
            // Checks run as certificate, email, name, phone, bank; the first failure shows its
            // toast and returns.
            boolean valid = false;
            // Collects the request parameters; it reaches loginActivity only after every check
            // below passes, so a failed check leaves the activity's earlier openAccountData as it
            // was.
            HashMap registerInfo = new HashMap();
            // address is always sent as a single space.
            registerInfo.put("address", " ");
            //验证输入的身份证号输入是否为空
            String reg = "[0-9]+";
            //身份证校验
            String certificateNo = certNoEdit.getText().toString();
            // Length must be exactly 15 or 18; any other length, empty included, fails.
            if (certificateNo == null || certificateNo.length() == 0 || (certificateNo.length() != 15 && certificateNo.length() != 18)) {
                valid = false;
            } else {
                Pattern pattern = Pattern.compile(reg);
                if (certificateNo.length() == 18) {
                    // For 18 characters the last may be a digit (codes 48 to 57) or x/X (120, 88),
                    // and the first 17 must all be digits; e.g. "12345678901234567X" passes,
                    // "12345678901234567Y" fails.
                    int c = certificateNo.charAt(certificateNo.length() - 1);
                    if ((c >= 48 && c <= 57) || (c == 120 || c == 88)) {
                        valid = pattern.matcher(certificateNo.subSequence(0, 17))
                                        .matches();
                    } else {
                        valid = false;
                    }
                } else if (certificateNo.length() == 15) {
                    // A 15-character number must be digits only.
                    valid = pattern.matcher(certificateNo).matches();
                }
            }
            if (!valid) {
                showToast(getString(R.string.error_cert_no));
                return;
            } else {
                registerInfo.put("certificateNo", certificateNo);
            }
            //验证email
            valid = false;  //定义初始为false,如果满足要求，则为true
            String mail = emailEdit.getText().toString();
              String emailReg = "\\w+([-+.']+\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
              //字段为空时不通过，否则按格式验证。
              if (mail == null || mail.length() == 0) {
                  valid = false;
              }else{
                  Pattern pattern = Pattern.compile(emailReg);
                  valid = pattern.matcher(mail).matches();
              }
              if(!valid) {
                    showToast(getString(R.string.error_mail_address));
                    return;
                }else{
                    registerInfo.put("emailAddress", mail);
                }
            //验证姓名
              String nameReg = "^[\u4e00-\u9fa5]{2,4}+$";
              valid = false;
              String name = nameEdit.getText().toString();
              if (name == null || name.length() == 0) {
                  valid = false;
              }else{
                  Pattern pattern = Pattern.compile(nameReg);
                  // nameReg requires the whole name to be 2 to 4 characters from U+4E00 to U+9FA5
                  // (CJK Unified Ideographs); Latin letters, spaces or a fifth character fail.
                  valid = pattern.matcher(name).matches();
              }         
              if(!valid) {
                    showToast(getString(R.string.error_name));
                    return;
                }else{
                    registerInfo.put("investorName", name);
                }
            //验证手机号
            valid = false;
            String phoneNumberReg = "[0-9]+";
            String phoneNumber = phoneEdit.getText().toString();
            // Exactly 11 characters, all digits; e.g. "13800000000" passes, while 10 digits or a
            // leading + fails.
            if (phoneNumber == null || phoneNumber.length() == 0 || phoneNumber.length() != 11) {
                valid = false;
            } else {
                Pattern pattern = Pattern.compile(phoneNumberReg);
                valid = pattern.matcher(phoneNumber).matches();
            }
            if (!valid) {
                showToast(getString(R.string.error_phone_no));
                return;
            } else {
                registerInfo.put("mobiletelNo", phoneNumber);
            }
            registerInfo.put("operator", "1");
            // Runs last, after all the text fields have passed.
            if(bankView == null || bankView.getText() == null || "".equals(bankView.getText().toString()) || 
                    getString(R.string.first_bank_choice).equals(bankView.getText().toString())) {
                showToast(getString(R.string.choose_bank));
                return;
            } else { 
                int goToNextStep = 1; // 1,表示直接跳转到下一步。 0,表示显示等待框，不跳转。

                // Mail type "2" sends mailAble "0" and moves on at once; any other value, null
                // included, sends mailAble "1" and stays on this step behind the wait dialog.
                if("2".equals(loginActivity.accountConfig.getMailType())) {
                    registerInfo.put("mailAble", "0");
                    goToNextStep = 1;
                } else {
                    goToNextStep = 0;
                    registerInfo.put("mailAble", "1");
                    // The wait dialog is cancelable, so the user can close it with back while the
                    // request is still running.
                    if(waitDialog== null){
                        LayoutInflater inflater = LayoutInflater.from(getActivity());
                        View popupView = inflater.inflate(R.layout.tips_dialog_layout, null);
                        tipView= (TextView) popupView.findViewById(R.id.message_popup_text_view);
                        tipMessageView= (TextView) popupView.findViewById(R.id.message_popup_text_view_one);
                        waitDialog= new Dialog(getActivity());
                        waitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        waitDialog.setCancelable(true);
                        waitDialog.setContentView(popupView);
                    }
                    tipView.setText(R.string.loading_tip);
                    tipMessageView.setText("");
                    waitDialog.show();
                }
                // Stored before sending, so OpenAccountSecondStep can read certificateNo,
                // investorName and mobiletelNo from it.
                loginActivity.openAccountData = registerInfo ;
                StringBuilder urlBuffer = new StringBuilder();
                urlBuffer.append(getString(R.string.fund_trade_url));
                urlBuffer.append("/mydwr/dwr_registerUser.action");
                String openurl = urlBuffer.toString();    // 请求的url .
    
                RequestOptions options = new RequestOptions();
                options.url=openurl;
                options.method=1;
                options.timeout=100;
                options.params=registerInfo;
                // This fragment is passed as the callback, so the reply comes back through
                // onRequestSuccess or onRequestFailed.
                UpdateHelper.requestWithLoginCheck(options,this, getActivity(), false);
                // With goToNextStep 1 the second step opens without waiting for the reply; back
                // returns here through the "first" back stack entry.
                if(goToNextStep == 1) {
                 FragmentTransaction fragTransaction = this.getActivity().getSupportFragmentManager().beginTransaction();
                 Fragment secondStepFragment = new OpenAccountSecondStep();
                 fragTransaction.replace(R.id.content, secondStepFragment);
                 fragTransaction.addToBackStack("first");
                 fragTransaction.commit();
                }
            }
            break;

        }
    }
    

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    	// 恢复上一个输入框所在行的背景。
    	if(parentView != null) {
            // Only the previous row's background is reset here; no highlight is set on the new
            // row.
            parentView.setBackgroundResource(R.drawable.top_bottom_myselected_bg);
        }
    	// Taken on both focus gain and focus loss, so it ends as the row of whichever view
    	// reported last.
    	parentView = (View)v.getParent();
    	
        switch(v.getId()) {
        case R.id.input_open_account_name:
            // Losing focus hides the icon. Gaining focus shows it if the field has text and
            // registers this watcher, so afterTextChanged keeps the icon in step while typing.
            if (!hasFocus) {
                if(nameClearIcon.getVisibility() == View.VISIBLE ) {
                    nameClearIcon.setVisibility(View.GONE);
                }
            }else {
                if(nameEdit.getText().toString().length() > 0){
                    nameClearIcon.setVisibility(View.VISIBLE);
                }
                nameEdit.addTextChangedListener(this);
            }
            break;
        case R.id.input_open_account_cert_no:
            if (!hasFocus) {
                if(certNoClearIcon.getVisibility() == View.VISIBLE ) {
                    certNoClearIcon.setVisibility(View.GONE);
                }
            }else {
                if(certNoEdit.getText().toString().length() >0){
                    certNoClearIcon.setVisibility(View.VISIBLE);
                }
                certNoEdit.addTextChangedListener(this);
            }
            break;
        case R.id.input_open_account_mobile_telno:
            if (!hasFocus) {
                if(phoneClearIcon.getVisibility() == View.VISIBLE ) {
                    phoneClearIcon.setVisibility(View.GONE);
                }
            }else {
                if(phoneEdit.getText().toString().length() > 0){
                    phoneClearIcon.setVisibility(View.VISIBLE);
                }
                phoneEdit.addTextChangedListener(this);
            }
            break;
        case R.id.input_open_account_email_address:
            if (!hasFocus) {
                if(emailClearIcon.getVisibility() == View.VISIBLE ) {
                    emailClearIcon.setVisibility(View.GONE);
                }
            }else {
                if(emailEdit.getText().toString().length() >0){
                    emailClearIcon.setVisibility(View.VISIBLE);
                }
                emailEdit.addTextChangedListener(this);
            }
            
            break;
        }
    }
}
