package com.evtanix.android.fundtrade.fragment;

/**
 * 刷新验证码
 */
final class LoginRetryTask implements Runnable {
    final LoginFragment loginFragment;

    LoginRetryTask(LoginFragment loginFragment2) {
        loginFragment = loginFragment2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Wraps refreshCaptcha as a Runnable so it can be posted or scheduled.
        loginFragment.refreshCaptcha();
    }
}
