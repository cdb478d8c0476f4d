/*
 * Stand-in for Android-PickerView 3.x's TimePickerView (com.bigkoo.pickerview, not served): a dialog
 * with the platform's date picker between the given range, a title, and cancel and submit buttons;
 * submit hands the picked date to the listener. Only year, month and day are picked.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView implements View.OnClickListener {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public final Dialog dialog;
    public final DatePicker picker;
    private final OnTimeSelectListener listener;

    TimePickerView(Builder builder) {
        Context context = builder.context;
        listener = builder.listener;
        picker = new DatePicker(context);
        if (builder.startDate != null) picker.setMinDate(builder.startDate.getTimeInMillis());
        if (builder.endDate != null) picker.setMaxDate(builder.endDate.getTimeInMillis());
        if (builder.date != null) {
            picker.updateDate(builder.date.get(Calendar.YEAR), builder.date.get(Calendar.MONTH), builder.date.get(Calendar.DAY_OF_MONTH));
        }
        TextView title = new TextView(context);
        title.setText(builder.title);
        LinearLayout bar = new LinearLayout(context);
        bar.addView(button(context, "cancel", builder.cancelText, builder.cancelColor));
        bar.addView(button(context, "submit", builder.submitText, builder.submitColor));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(title);
        layout.addView(picker);
        layout.addView(bar);
        dialog = new Dialog(context);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(builder.cancelable);
    }

    private Button button(Context context, String tag, String text, int color) {
        Button button = new Button(context);
        button.setTag(tag);
        button.setText(text);
        if (color != 0) button.setTextColor(color);
        button.setOnClickListener(this);
        return button;
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        if ("submit".equals(v.getTag())) {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            // clear() zeroes the hour, minute, second and millisecond, so the Date is local
            // midnight of the picked day; the library returns the time its wheels show.
            picked.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
            // The library skips a null listener, but this stub calls it without a check.
            listener.onTimeSelect(picked.getTime(), v);
        }
        dialog.dismiss();
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private String submitText = "OK", cancelText = "Cancel", title = "";
        private int submitColor, cancelColor;
        private boolean cancelable = true;
        private Calendar date, startDate, endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Year, month, day, hour, minute, second; the date picker shows the first three. */
        public Builder setType(boolean[] type) {
            return this;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setTitleText(String text) {
            title = text;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        /** The date picker's own wheels do not wrap around. */
        public Builder isCyclic(boolean cyclic) {
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** The date picker names its columns itself. */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
