/*
 * Wraps a single call to the login fragment's refreshCaptcha in a Runnable, so the call can be
 * posted and run later.
 */
package com.evtanix.android.fundtrade.fragment;

/**
 * 刷新验证码
 */
final class LoginRetryTask implements Runnable {
    final LoginFragment loginFragment;

    LoginRetryTask(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        loginFragment.refreshCaptcha();
    }
}
