/*
 * Builds a dialog from a shared layout in fluent steps. The constructor creates the dialog and
 * sets its content, the set methods write the title, content and button texts and attach click
 * listeners, and getDialog returns the result. Text arguments go through resolveText, so each
 * setter takes either a string resource id or a String. The button setters record a configured
 * button, and getDialog reads that record to decide whether the button area stays, so the button
 * setters must run before getDialog.
 */
package com.evtanix.android.fundtrade.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtanix.android.fundtrade.R;

public final class DialogBuilder {
    /**
     * Read directly by the three button listener classes, which dismiss it and pass it to the
     * callback.
     */
    Dialog dialog;
    Context context;
    public int result;
    /**
     * Null until setButton or setButtons runs; getDialog uses it only as a flag for whether any
     * button was set.
     */
    Button button;

    public DialogBuilder(Context context) {
        dialog = new Dialog(context, R.style.CommonDialog);
        dialog.setContentView(R.layout.common_dialog);
        this.context = context;
        result = 0;
    }

    private View findView(int id) {
        return dialog.findViewById(id);
    }

    public final Dialog getDialog() {
        // no button was set, so the button area is removed
        if (button == null) {
            ViewGroup wrapper =
                    (ViewGroup) findView(R.id.dialog_button_wrapper);
            ViewGroup bottomLayout =
                    (ViewGroup) findView(R.id.common_dialog_bottom);
            bottomLayout.removeView(wrapper);
        }
        return dialog;
    }

    /**
     * An Integer is looked up as a string resource, a String is returned as is, and anything else,
     * including null, yields null, which a TextView shows as empty text.
     */
    private String resolveText(Object text) {
        if (text instanceof Integer) {
            return context.getString(((Integer) text).intValue());
        } else if (text instanceof String) {
            return text.toString();
        } else {
            return null;
        }
    }

    // Content

    public final DialogBuilder setCustomView(View contentView) {
        ViewGroup wrapper = (ViewGroup) findView(R.id.dialog_content_wrapper);
        // the content wrapper may be missing from the layout
        if (wrapper != null) {
            wrapper.removeAllViews();
            wrapper.addView(contentView);
        }

        return this;
    }

    public final DialogBuilder setHeader(Object title) {
        TextView titleText = (TextView) findView(R.id.common_dialog_title);
        ImageView titleDivider = (ImageView) findView(
                R.id.custom_loading_dialog_title_divider);

        titleText.setText(resolveText(title));
        titleText.setVisibility(View.VISIBLE);
        titleDivider.setVisibility(View.VISIBLE);

        return this;
    }

    // Buttons

    public final DialogBuilder setButton(Object buttonText,
            OnDialogButtonListener listener) {
        // The single button reuses the right-hand slot and hides the left one, yet its listener
        // still reports index 0.
        Button singleButton = (Button) findView(R.id.dialog_button_right);
        singleButton.setText(resolveText(buttonText));
        singleButton.setOnClickListener(
                new SingleButtonListener(this, listener));

        button = singleButton;
        findView(R.id.dialog_button_left).setVisibility(View.GONE);

        return this;
    }

    public final DialogBuilder setButtons(Object firstButtonText,
            Object secondButtonText, OnDialogButtonListener listener) {
        // The left button reports 0 and the right one reports 1 through the same listener.
        Button first = (Button) findView(R.id.dialog_button_left);
        first.setText(resolveText(firstButtonText));
        first.setOnClickListener(new FirstButtonListener(this, listener));

        button = first;

        Button second = (Button) findView(R.id.dialog_button_right);
        second.setText(resolveText(secondButtonText));
        second.setOnClickListener(new SecondButtonListener(this, listener));

        return this;
    }

    public final DialogBuilder setTitle(Object titleText) {
        // Writes a different title view from the one setHeader uses, and leaves its visibility as
        // the layout set it.
        TextView title = (TextView) findView(R.id.confirm_dialog_title);
        title.setText(resolveText(titleText));
        return this;
    }
}
