/*
 * Shows the about screen: contact rows, a product-introduction row and a logout button, all routed
 * through one onClick that switches on the clicked view id. The host activity owns a shared title
 * bar, and onResume reconfigures it each time this fragment returns to the front. The phone, mail
 * and website rows hand off to system activities. The intro row swaps in ProductIntroduceFragment
 * on the back stack. Logout removes the stored account entry, opens BeforeLoginActivity and marks
 * the application logged out.
 */
package com.evtanix.android.fundtrade.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtanix.android.fundtrade.R;
import com.evtanix.android.fundtrade.activity.BaseActivity;
import com.evtanix.android.fundtrade.activity.BeforeLoginActivity;
import com.evtanix.android.fundtrade.activity.FundTradeApplication;
import com.evtanix.android.fundtrade.util.LogUtil;
import com.umeng.analytics.MobclickAgent;

public class AboutFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set in onCreate only when the host is a BaseActivity. onResume uses it without a check, so
     * the fragment needs such a host.
     */
    private BaseActivity activity = null;

    // 条目根布局
    private RelativeLayout telRow = null;
    private RelativeLayout emailRow = null;
    private RelativeLayout websiteRow = null;
    private RelativeLayout introRow = null;
    private Button logoutButton = null;

    // 显示联系方式的TextView
    private TextView telText = null;
    private TextView emailText = null;
    private TextView websiteText = null;

    // 打开拨号界面
    void dialNumber(String number) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to press
        // call.
        Uri uri = Uri.parse("tel:" + number);
        startActivity(new Intent(Intent.ACTION_DIAL, uri));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() instanceof BaseActivity) {
            activity = (BaseActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_about, container, false);

        // 获取根布局
        telRow = (RelativeLayout) view.findViewById(R.id.fragment_about_tel_layout);
        emailRow = (RelativeLayout) view.findViewById(R.id.fragment_about_email_layout);
        websiteRow = (RelativeLayout) view.findViewById(R.id.fragment_about_site_layout);
        introRow = (RelativeLayout) view.findViewById(R.id.fragment_about_desc_layout);

        // 获取TextView
        telText = (TextView) view.findViewById(R.id.fragment_about_tel_textview2);
        emailText = (TextView) view.findViewById(R.id.fragment_about_mail_textview2);
        websiteText = (TextView) view.findViewById(R.id.fragment_about_site_textview2);

        // The texts below are fixed in code, and the phone number is typed again in the dial
        // dialog in onClick, so both places must change together.
        logoutButton = (Button) view.findViewById(R.id.fragment_about_logout_button);

        // 设置显示内容
        telText.setText("0000-00000000");
        emailText.setText("service@mail.example");
        websiteText.setText("https://www.example");

        // 设置点击监听器
        telRow.setOnClickListener(this);
        // Every row and the logout button share this fragment as listener, and onClick tells them
        // apart by view id.
        emailRow.setOnClickListener(this);
        websiteRow.setOnClickListener(this);
        introRow.setOnClickListener(this);
        logoutButton.setOnClickListener(this);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The title bar belongs to the activity and other fragments can change it, so it is
        // rebuilt on every resume, for example after Back returns from ProductIntroduceFragment.
        activity.setTitleBarLayout(R.layout.layout_title);

        TextView titleText = (TextView) activity.getTitleBar().findViewById(
                R.id.title_text);
        ImageView leftButton = (ImageView) activity.getTitleBar().findViewById(
                R.id.title_left);
        ImageView rightButton = (ImageView) activity.getTitleBar().findViewById(
                R.id.title_right);

        // getString needs the fragment attached to its activity, hence the isAdded guard.
        if (isAdded()) {
            titleText.setText(getString(R.string.hint_about_fund));
        }
        leftButton.setImageResource(R.drawable.btn_titlebar_back_selector);
        rightButton.setVisibility(View.GONE);

        // The hidden right button still gets the listener; its id falls into the no-op case in
        // onClick.
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
        case R.id.fragment_about_tel_layout: {
            // Each branch logs an analytics event under its own name before acting. The phone
            // branch then asks for confirmation: the positive button hands the number to
            // AboutDialogClickListener, and the null negative listener just dismisses the dialog.
            MobclickAgent.onEvent(getActivity(), "trade_about_tel");

            // 点击拨打电话的处理
            new AlertDialog.Builder(getActivity())
                    .setMessage(
                            new StringBuilder("拨打： ").append(
                                    "0000-00000000")
                                    .toString())
                    .setPositiveButton("确定",
                            new AboutDialogClickListener(this,
                                    "0000-00000000"))
                    .setNegativeButton("取消",
                            null).create().show();
            break;
        }
        case R.id.fragment_about_email_layout: {
            MobclickAgent.onEvent(getActivity(), "trade_about_email");

            // EXTRA_EMAIL must be a String array of recipients, and createChooser lists the apps
            // that accept a plain-text send.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "mail@mail.example" });
            intent.setType("text/plain");
            getActivity().startActivity(
                    Intent.createChooser(intent, "请选择发送邮件"));
            break;
        }
        case R.id.fragment_about_site_layout: {
            MobclickAgent.onEvent(getActivity(), "trade_about_url");

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);

            // ACTION_VIEW on an https Uri lets the system pick a browser to open the site.
            Uri uri = Uri.parse("https://www.example");
            intent.setData(uri);
            getActivity().startActivity(intent);
            break;
        }
        case R.id.fragment_about_desc_layout: {
            MobclickAgent.onEvent(getActivity(), "trade_about_desc");
            FragmentTransaction transaction = getActivity()
                    .getSupportFragmentManager().beginTransaction();
            // replace removes the current fragment from R.id.content, and addToBackStack lets Back
            // bring the about screen back.
            transaction.replace(R.id.content,
                    new ProductIntroduceFragment());
            transaction.addToBackStack("first");
            transaction.commit();
            break;
        }
        case R.id.fragment_about_logout_button: {
            Intent intent = new Intent(getActivity(), BeforeLoginActivity.class);
            // 清理账号信息
            Context mainContext = getActivity();

            if (!"login".equals("")
                    && !"account_info".equals("")) {
                // Only the account_info key is removed from the private login preferences; other
                // keys in that file stay.
                SharedPreferences preferences = mainContext.getSharedPreferences(
                                "login", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                if (editor != null) {
                    editor.remove("account_info");
                }
                // commit writes synchronously, so the entry is gone before the login screen
                // starts.
                editor.commit();
            } else {
                LogUtil.close();
            }

            // The host activity is not finished here. The application's logged-out state is
            // recorded after the new activity has been started.
            startActivity(intent);

            // 标记退出登录
            FundTradeApplication.getInstance().logout();
            break;
        }

        case R.id.title_left: {
            // The back arrow finishes the whole host activity instead of popping the fragment back
            // stack.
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
