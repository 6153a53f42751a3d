package com.evtanix.android.fundtrade.fragment;

/**
 * 登录对话框清除
 */
final class LoginDialogDismissTask implements Runnable {
    final LoginFragment loginFragment;

    LoginDialogDismissTask(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Runs refreshCaptcha only when a dialog is actually showing, so a repeated post does nothing.
        if (loginFragment.loadingDialog != null && loginFragment.loadingDialog.isShowing()) {
            loginFragment.loadingDialog.dismiss();
            loginFragment.refreshCaptcha();
        }
    }
}
