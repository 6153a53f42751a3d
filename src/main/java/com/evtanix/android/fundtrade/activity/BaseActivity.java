/*
 * Base for the trade screens. onCreate inflates main_layout and finds the title container;
 * subclasses then put their first fragment into R.id.content and may swap the title bar. A
 * main-looper Handler is shared through getHandler, and one loading dialog is built on first use
 * and reused. Subclasses must call super.onCreate before addFragment or setTitleBarLayout, because
 * both depend on the layout and titleContainer set there.
 */
package com.evtanix.android.fundtrade.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.evtanix.android.fundtrade.R;

/**
 * Activity 基类：标题栏容器、Fragment 容器、主线程 Handler 和等待框
 */
public class BaseActivity extends FragmentActivity {
	// 业务类型：申购0 赎回1 转换2 分红3
	public int businessType = 0;
	/**
	 * Bound to the main looper, so runnables posted from worker threads run on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private ViewGroup titleContainer;
	private View titleBar;
	private Dialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_layout);
		// setTitleBarLayout needs this container, and it stays null until onCreate has run.
		titleContainer = (ViewGroup) findViewById(R.id.title_bar);
	}

	/**
	 * 把首个 Fragment 放进内容容器；重建时已恢复的 Fragment 保留
	 */
	protected final void addFragment(Fragment fragment) {
		// After a recreation the fragment manager has already put the old fragment back into the
		// container, so adding another would stack two.
		if (getSupportFragmentManager().findFragmentById(R.id.content) != null) {
			return;
		}
		getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
	}

	public final Handler getHandler() {
		return handler;
	}

	public final View getTitleBar() {
		return titleBar;
	}

	/**
	 * 设置标题栏布局，替换原有标题栏
	 */
	public final void setTitleBarLayout(int layoutRes) {
		titleContainer.removeAllViews();
		// Passing the container with attachToRoot false gives the bar the container's layout
		// params, and the addView below does the single attach.
		titleBar = LayoutInflater.from(this).inflate(layoutRes, titleContainer, false);
		titleContainer.addView(titleBar);
	}

	/**
	 * 标准标题栏：标题、返回和刷新按钮，点击交给 listener
	 */
	public final void initTitleBar(int titleRes, View.OnClickListener listener) {
		setTitleBarLayout(R.layout.top_title);
		((TextView) titleBar.findViewById(R.id.title)).setText(titleRes);
		titleBar.findViewById(R.id.left_btn).setOnClickListener(listener);
		titleBar.findViewById(R.id.right_btn).setOnClickListener(listener);
	}

	public final void showLoading() {
		// Built only once and kept, so repeated calls show the same non-cancelable dialog.
		if (loadingDialog == null) {
			loadingDialog = new Dialog(this);
			loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			loadingDialog.setCancelable(false);
			View loading = LayoutInflater.from(this).inflate(R.layout.loading, null);
			((TextView) loading.findViewById(R.id.loadingtip)).setText(R.string.loadingtips);
			loadingDialog.setContentView(loading);
		}
		loadingDialog.show();
	}

	/**
	 * 可在任意线程调用；没有显示时什么也不做
	 */
	public final void hideLoading() {
		// Posting also means that a hide requested right after showLoading on the main thread runs
		// after that show.
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (loadingDialog != null && loadingDialog.isShowing()) {
					loadingDialog.dismiss();
				}
			}
		});
	}
}
