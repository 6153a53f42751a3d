/*
 * Touch listener that hides the soft keyboard for the touched view's window on each touch, using
 * HIDE_NOT_ALWAYS. It returns false, so the touch still goes on to the view's normal handling.
 */
package com.evtanix.android.fundtrade.fragment;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class HideKeyboardTouchListener implements View.OnTouchListener {

    HideKeyboardTouchListener(final BuyFragment fragment) {
        this.fragment = fragment;
    }

    final BuyFragment fragment;
    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        final InputMethodManager imm = (InputMethodManager) this.fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        return false;
    }
}
