/*
 * Callback that receives one selected string value from its caller.
 */
package com.evtanix.android.fundtrade.view;

public interface OnStringSelectedListener {
    void onSelected(String value);
}
