/*
 * Gives fragments thread-aware helpers for a one-button dialog with a header, a one-button message
 * dialog, a two-button dialog and a short toast. Each helper checks whether it runs on the main
 * looper. If so, it shows the UI directly; if not, it wraps its arguments in a task and posts it
 * to the host BaseActivity's handler. The lifecycle overrides only forward to the framework.
 */
package com.evtanix.android.fundtrade.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.evtanix.android.fundtrade.activity.BaseActivity;
import com.evtanix.android.fundtrade.view.DialogBuilder;
import com.evtanix.android.fundtrade.view.OnDialogButtonListener;

/**
 * Fragment 基类，定义一下共有的处理方法
 */
public class BaseFragment extends Fragment {
	/*通用对话框，一个按钮*/
	/**
	 * 在一个Fragment内显示对话框
	 * @param header 对话框头部
	 * @param title 对话框主体内容
	 * @param buttonLabel 按钮文字
	 * @param listener 点击监听器器，处理点击事件
	 */
	public final void showTitledDialog(String header, String title, String buttonLabel, OnDialogButtonListener listener) {
		// Comparing loopers tells whether the caller is on the UI thread, where the dialog can be
		// built at once.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			new DialogBuilder(getActivity())
				.setHeader(header)
				.setTitle(title)
				.setButton(buttonLabel, listener)
				.getDialog()
				.show();
		} else {
			// Off the main thread, nothing is shown and nothing is reported when there is no host
			// or the host is not a BaseActivity.
			if (getActivity() instanceof BaseActivity) {
				((BaseActivity) getActivity()).getHandler().post(new ShowDialogTask(this, header, title, buttonLabel, listener));
			}
		}
	}
	
	/*通用对话框，一个按钮*/
	/**
	 * 在一个Fragment内显示对话框
	 * @param context
	 * @param title 对话框主体内容
	 * @param buttonLabel 按钮文字
	 * @param listener 点击监听器器，处理点击事件
	 */
	public final void showMessageDialog(Context context, String title, String buttonLabel, OnDialogButtonListener listener) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			// Unlike the other dialog helpers, this one builds on the caller's context instead of
			// getActivity(), and it sets no header.
			new DialogBuilder(context)
				.setTitle(title)
				.setButton(buttonLabel, listener)
				.getDialog()
				.show();
		} else {
			if (getActivity() instanceof BaseActivity) {
				((BaseActivity) getActivity()).getHandler().post(new ShowMessageDialogTask(this, context, title, buttonLabel, listener));
			}
		}
	}
	
	/*通用对话框，两个按钮*/
	/**
	 * 在一个Fragment内显示对话框
	 * @param header 对话框头部
	 * @param title 对话框主体内容
	 * @param button1Label 第一个按钮文字
	 * @param button2Label 第二个按钮文字
	 * @param listener 点击监听器器，处理点击事件
	 */
	public final void showTwoButtonDialog(String header, String title, String button1Label, String button2Label, OnDialogButtonListener listener) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			new DialogBuilder(getActivity())
			.setHeader(header)
			.setTitle(title)
			.setButtons(button1Label, button2Label, listener)
			.getDialog()
			.show();
		} else {
			if (getActivity() instanceof BaseActivity) {
				((BaseActivity) getActivity()).getHandler().post(new ShowTwoButtonDialogTask(this, header, title, button1Label, button2Label, listener));
			}
		}
	}
	
	/**
	 * 显示 toast
	 * @param text
	 */
	public void showToast(String text) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
		} else {
			if (getActivity() instanceof BaseActivity) {
				((BaseActivity) getActivity()).getHandler().post(new ShowToastTask(this, text));
			}
		}
	}
	
	/**
	 * These overrides add nothing to the base behaviour. Subclasses that override them must still
	 * call super, as the framework requires.
	 */
	@Override
    public void onAttach(Activity activity) {
	    super.onAttach(activity);
    }

	@Override
    public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
    }

	@Override
    public void onStart() {
	    super.onStart();
    }

	@Override
    public void onResume() {
	    super.onResume();
    }

	@Override
    public void onStop() {
	    super.onStop();
    }

	@Override
    public void onDestroy() {
	    super.onDestroy();
    }

	@Override
    public void onDetach() {
	    super.onDetach();
    }
}
