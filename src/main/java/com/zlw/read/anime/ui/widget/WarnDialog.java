/*
 * One layout serves three forms: message with two buttons, forced message with one button, and
 * text input. Every public show method goes through setup(), which resets each view it touches
 * (message visible, input hidden, cancel visible, cancelable) and then shows the dialog. The
 * variants adjust views after that call. Because the instance can be reused, this reset keeps an
 * earlier forced or input form from carrying over into the next one.
 */
package com.zlw.read.anime.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zlw.read.anime.R;

/**
 * A question with a title, a message or a text field, and its two answers.
 */
public class WarnDialog extends Dialog {

    private TextView titleText;
    private TextView messageText;
    private EditText input;
    private TextView cancelButton;
    private TextView okButton;

    public WarnDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_warn);
        titleText = findViewById(R.id.warn_title);
        messageText = findViewById(R.id.warn_message);
        input = findViewById(R.id.warn_input);
        cancelButton = findViewById(R.id.warn_cancel);
        okButton = findViewById(R.id.warn_ok);
    }

    /**
     * setup ends by calling show(), so the changes the callers make afterwards apply to a dialog
     * already on screen.
     */
    public void setup(String title, String message, String okText, String cancelText,
                      View.OnClickListener ok, View.OnClickListener cancel) {
        titleText.setText(title);
        messageText.setText(message);
        messageText.setVisibility(View.VISIBLE);
        input.setVisibility(View.GONE);
        okButton.setText(okText);
        cancelButton.setText(cancelText);
        okButton.setOnClickListener(ok);
        cancelButton.setOnClickListener(cancel);
        cancelButton.setVisibility(View.VISIBLE);
        setCancelable(true);
        show();
    }

    public void show(String title, String message, View.OnClickListener cancel, View.OnClickListener ok) {
        // This method takes cancel before ok, while setup takes ok before cancel; the arguments
        // are swapped here.
        setup(title, message, getContext().getString(R.string.ok), getContext().getString(R.string.cancel), ok, cancel);
    }

    /**
     * A forced answer has no cancel button and can't be dismissed.
     */
    public void show(String title, String message, boolean forced, View.OnClickListener ok) {
        // Cancel dismisses; for a forced dialog the lines below then hide the button and block
        // back-press cancel, undoing setup's defaults.
        show(title, message, v -> dismiss(), ok);
        cancelButton.setVisibility(forced ? View.GONE : View.VISIBLE);
        setCancelable(!forced);
    }

    public void showInput(String title, String hint, View.OnClickListener cancel, View.OnClickListener ok) {
        // A null message is fine, because the message view is hidden right after.
        show(title, null, cancel, ok);
        messageText.setVisibility(View.GONE);
        input.setVisibility(View.VISIBLE);
        input.setHint(hint);
        // Clears any text left from an earlier use of the same dialog.
        input.setText(null);
    }

    public String getInputText() {
        // Returns an empty string when nothing was typed.
        return input.getText().toString();
    }
}
