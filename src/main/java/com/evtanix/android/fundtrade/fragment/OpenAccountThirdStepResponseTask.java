/*
 * Shows the respDesc text of a third-step JSON response as a toast, after closing a showing
 * loading dialog. A fixed string is used instead when the text is null, empty or "null".
 */
package com.evtanix.android.fundtrade.fragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 第三步响应
 */
final class OpenAccountThirdStepResponseTask implements Runnable {
    final OpenAccountThirdStep thirdStep;
    private final JSONObject response;

    OpenAccountThirdStepResponseTask(OpenAccountThirdStep thirdStep, JSONObject response) {
        this.thirdStep = thirdStep;
        this.response = response;
    }

    @Override
    public final void run() {
        try {
            if (thirdStep.loadingDialog != null && thirdStep.loadingDialog.isShowing()) {
                thirdStep.loadingDialog.dismiss();
            }
            // getString throws JSONException when respDesc is absent. The catch only prints the
            // stack trace, so the dialog is closed but no toast appears.
            String msg = response.getString("respDesc");
            if (msg == null || "".equals(msg) || "null".equals(msg)) {
                msg = thirdStep.getString(2131099653);
            }
            thirdStep.showToast(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
