/*
 * Shows the stored message as a toast on the fragment's activity. The only constructor sets
 * longDuration to false, so the toast always uses LENGTH_SHORT.
 */
package com.evtanix.android.fundtrade.fragment;

import android.widget.Toast;

final class ShowToastTask implements Runnable {

    ShowToastTask(final BaseFragment fragment, final String message) {
        this.fragment = fragment;
        this.text = message;
        this.longDuration = false;
    }
    final BaseFragment fragment;
    private final String text;
    private final boolean longDuration;

    @Override
    public void run() {
        Toast.makeText(this.fragment.getActivity(),
                this.text, this.longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
