/*
 * Shows a bare progress-bar dialog held in one static field; show dismisses any earlier one first,
 * and dismiss clears the field even when the dialog is not showing.
 */
package com.zlw.base.ui.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * One progress dialog at a time, over the screen that shows it.
 */
public class LoadingProgress {

    private static Dialog dialog;

    public static void show(Context context, boolean cancelable) {
        dismiss();
        dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
