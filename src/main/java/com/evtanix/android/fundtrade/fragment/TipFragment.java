/*
 * Shows help text for the current business type in place of the trade screen. It puts its own
 * title bar layout on the host and picks the message from `activity.businessType`: 0 purchase, 1
 * redemption, 2 change, 3 dividend. For any other value the layout's default text stays. Close
 * pops the back stack, and the screen below then sets its own title bar again on resume.
 */
package com.evtanix.android.fundtrade.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtanix.android.fundtrade.R;
import com.evtanix.android.fundtrade.activity.BaseActivity;

public class TipFragment extends BaseFragment implements View.OnClickListener {
	private BaseActivity activity = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getActivity() instanceof BaseActivity) {
			activity = (BaseActivity)getActivity();
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
	    View v = inflater.inflate(R.layout.tip_fragment, container, false);
	    // The title bar is replaced before the lookups below, since `button_close` exists only in
	    // this layout.
	    activity.setTitleBarLayout(R.layout.trade_purchase_tab);
		
		TextView titleText = (TextView) activity.getTitleBar().findViewById(R.id.title_text);
		ImageView button_close = (ImageView) activity.getTitleBar().findViewById(R.id.button_close);
		TextView messageText = (TextView)v.findViewById(R.id.tip_message);
		titleText.setText(getString(R.string.title_tip));
		switch (activity.businessType) {
			case 0:
				messageText.setText(getString(R.string.message_tip_purchase));
				break;
			case 1:
				messageText.setText(getString(R.string.message_tip_redemption));
				break;
			case 2:
				messageText.setText(getString(R.string.message_tip_change));
				break;
			case 3:
				messageText.setText(getString(R.string.message_tip_dividend));
				break;
			default:
				break;
		}
		button_close.setOnClickListener(this);

	    return v;
	}
	
	@Override
	public void onClick(View v) {
	    switch (v.getId()) {
	        case R.id.button_close:
	        	getFragmentManager().popBackStack();
	            break;
	        default:
	            break;
	    }
	}
}
