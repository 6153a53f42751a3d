package com.evtanix.android.fundtrade.fragment;

/**
 * 登录对话框清除
 */
final class LoginDialogDismissAltTask implements Runnable {
    final LoginFragment loginFragment;

    LoginDialogDismissAltTask(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Same check as the other dismiss task: refreshCaptcha runs only when a visible dialog is
        // closed.
        if (loginFragment.loadingDialog != null && loginFragment.loadingDialog.isShowing()) {
            loginFragment.loadingDialog.dismiss();
            loginFragment.refreshCaptcha();
        }
    }
}
