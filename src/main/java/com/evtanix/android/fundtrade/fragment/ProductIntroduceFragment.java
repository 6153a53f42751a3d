/*
 * Shows the product introduction page with a version tag, plus a button that opens a
 * version-details dialog. onCreateView writes "V" followed by the app's versionName. A click on
 * version_info_button builds a message from the package's versionName and versionCode and the
 * UMENG_CHANNEL metadata value, and shows it in an AlertDialog. onResume installs the back/help
 * title bar layout, sets the title, hides the second title button and routes back clicks to
 * popping the back stack.
 */
package com.evtanix.android.fundtrade.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtanix.android.fundtrade.R;
import com.evtanix.android.fundtrade.activity.BaseActivity;

public class ProductIntroduceFragment extends BaseFragment implements OnClickListener {
	private BaseActivity activity;
	
	private Button versionInfoButton = null;

	/**
	 * 当前版本
	 */
	private static String getVersionName(Context mContext) {
		// Returns "" when versionName is null or empty. It also returns "" when the lookup throws,
		// because verName starts as "".
		String verName = "";
		try {
			verName = mContext.getPackageManager().getPackageInfo(
					mContext.getPackageName(), 0).versionName;
			if (verName == null || verName.length() <= 0) {
				return "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return verName;
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.back_button) {
			getFragmentManager().popBackStack();
		} else if (view.getId() == R.id.version_info_button) {
			StringBuilder sb = new StringBuilder();
			PackageManager pm = getActivity().getPackageManager();
			try {
				PackageInfo pi = pm.getPackageInfo(getActivity().getPackageName(), 0);
				// Lines are separated with "\r\n", so each value shows on its own line in the
				// dialog message.
				sb.append("versionName =").append(pi.versionName).append("\r\n");
				sb.append("versionCode =").append(pi.versionCode).append("\r\n");

				ApplicationInfo appInfo = pm.getApplicationInfo(
								getActivity().getPackageName(),
								PackageManager.GET_META_DATA);
				// channelid stays "" when there is no metadata. A null from getString would be
				// appended by StringBuilder as the text "null".
				String channelid = "";
				if (appInfo.metaData != null) {
					channelid = appInfo.metaData.getString("UMENG_CHANNEL");
				} else {
					System.out.println("activityInfo.metaData == null");
				}

				sb.append("channelid =").append(channelid).append("\r\n");
			} catch (NameNotFoundException e) {
				e.printStackTrace();
			}

			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setMessage(sb.toString());
			builder.setTitle(getString(R.string.version_info));
			builder.setNegativeButton(getString(R.string.ok_txt), new ProductIntroduceDialogDismissListener(this));
			builder.create().show();
		}
	}

	/************************************* Fragment 生命周期*******************************************/
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(getActivity()instanceof BaseActivity){
			activity=(BaseActivity)getActivity();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.product_introduce,container, false);
		TextView versionTextView = (TextView) view.findViewById(R.id.version_tag);
		// isAdded guards getActivity, which is used to read the package info.
		if (isAdded()) {
			versionTextView.setText("V" + getVersionName(getActivity()));
		}
		versionInfoButton = (Button) view.findViewById(R.id.version_info_button);
		versionInfoButton.setOnClickListener(this);
		return view;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		activity.setTitleBarLayout(R.layout.bar_img_back_help);
		TextView titleView = (TextView) (activity.getTitleBar().findViewById(R.id.bar_title));
		ImageView backButton = (ImageView) (activity.getTitleBar().findViewById(R.id.back_button));
		// This title-bar view is looked up by refresh_button and hidden, although the variable is
		// named helpButton.
		ImageView helpButton = (ImageView) (activity.getTitleBar().findViewById(R.id.refresh_button));
    	if (isAdded()) {
    		titleView.setText(getString(R.string.product_title));
    	}
    	backButton.setImageResource(R.drawable.main_btn_back);
    	helpButton.setVisibility(View.GONE);
    	backButton.setOnClickListener(this);
    	helpButton.setOnClickListener(this);
	}
}
