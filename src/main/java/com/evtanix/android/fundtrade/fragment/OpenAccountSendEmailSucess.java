/*
 * Shows a message that ends with the email address saved in the host activity, and offers close
 * and login buttons. onCreateView appends openAccountData's "emailAddress" to the text of the
 * email_message view and wires login_button. onResume switches the shared title bar to the
 * close/help layout, hides its help button and sends close clicks here. Close logs a MobclickAgent
 * event and pops the back stack. Login swaps the content container for a LoginFragment. Both
 * callbacks cast the host to FundTradeLoginActivity.
 */
package com.evtanix.android.fundtrade.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evtanix.android.fundtrade.R;
import com.evtanix.android.fundtrade.activity.FundTradeLoginActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class OpenAccountSendEmailSucess extends BaseFragment implements OnClickListener{
	Button closeButton = null;
	Button loginButton = null;
	Button helpButton = null;
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
        case R.id.close_button:
        	MobclickAgent.onEvent(getActivity(), "trade_openaccount_send_email_sucess");
        	getFragmentManager().popBackStack();
        	break;
        case R.id.login_button:
        	FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
			transaction.replace(R.id.content, new LoginFragment());
			// The back-stack entry "third" lets Back return to this screen from the login page.
			transaction.addToBackStack("third");
			transaction.commit();
        	break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
 
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.open_account_send_email_sucess, null);
		TextView textView = (TextView) view.findViewById(R.id.email_message);
		if(textView != null){
			// The layout's own text is kept as a prefix, and "" is used if it has none.
			String textMessage = "";
			if(textView.getText() != null){
				textMessage = textView.getText().toString();
			}
			HashMap<String, Object> globalData = ((FundTradeLoginActivity)getActivity()).openAccountData;
			if(globalData != null){
				String toAddress = (String) globalData.get("emailAddress");
				// If there is no saved address, the layout text is left as it is.
				if(toAddress != null){
					textMessage += toAddress;
					textView.setText(textMessage);
				}
			}
		}
		
		loginButton = (Button) view.findViewById(R.id.login_button);
		loginButton.setOnClickListener(this);
		return view;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		((FundTradeLoginActivity)getActivity()).setTitleBarLayout(R.layout.bar_top_close_help);
		closeButton = (Button) (((FundTradeLoginActivity)getActivity()).getTitleBar().findViewById(R.id.close_button));
		helpButton = (Button) (((FundTradeLoginActivity)getActivity()).getTitleBar().findViewById(R.id.help_button));
		closeButton.setOnClickListener(this);
		helpButton.setVisibility(View.GONE);
	}
}
