/*
 * Shows the help page, with a customer-service phone number and a title-bar back button. Tapping
 * the number opens the dialer, and back pops the fragment back stack.
 */
package com.evtanix.android.fundtrade.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtanix.android.fundtrade.R;
import com.evtanix.android.fundtrade.activity.BaseActivity;

public class HelpFragment extends BaseFragment implements View.OnClickListener {
    private BaseActivity activity = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getActivity() instanceof BaseActivity){
            activity = (BaseActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View helpView = inflater.inflate(R.layout.fragment_help, container, false);
        // The title bar layout must be set before the title and back views are looked up in it.
        activity.setTitleBarLayout(R.layout.fragment_help_title);
        TextView titleView = (TextView) activity.getTitleBar().findViewById(R.id.tv_title);
        ImageView backButton = (ImageView) activity.getTitleBar().findViewById(R.id.help_btn_back);
        TextView telTextView = (TextView) helpView.findViewById(R.id.hf_tv_tel);

        titleView.setText(this.getString(R.string.about_title));
        // The displayed number must match the one in the tel URI in onClick.
        telTextView.setText(getString(R.string.about_service_teltitle) + ": 0000-12345678");
        backButton.setOnClickListener(this);
        telTextView.setOnClickListener(this);

        return helpView;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.help_btn_back:
                // Returns to the previous entry on the fragment back stack.
                this.getFragmentManager().popBackStack();
                break;
            case R.id.hf_tv_tel:
                Uri uri = Uri.parse("tel:0000-12345678");
                // ACTION_DIAL opens the dialer with the number filled in and needs no call
                // permission; the user places the call.
                Intent it = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(it);
            default:
                break;
        }
    }
}
