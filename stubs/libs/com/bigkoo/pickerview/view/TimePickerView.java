/*
 * Stand-in for Android-PickerView com.bigkoo.pickerview.view.TimePickerView: a plain dialog with one
 * NumberPicker per shown field (content description = the field's label). "确定" builds the date
 * from the picked fields (hidden fields keep the values of setDate), clamps it to the range and
 * reports it to the select listener with the view given to show(View).
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final String[] labels;
    private final Calendar startDate;
    private final Calendar endDate;
    private final boolean outSideCancelable;
    private Calendar date = Calendar.getInstance();

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, String[] labels,
                          Calendar startDate, Calendar endDate, boolean outSideCancelable) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.labels = labels;
        this.startDate = startDate;
        this.endDate = endDate;
        this.outSideCancelable = outSideCancelable;
    }

    public void setDate(Calendar date) {
        this.date = date == null ? Calendar.getInstance() : (Calendar) date.clone();
    }

    public void show() {
        show(null);
    }

    public void show(final View clickView) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            if (i >= type.length || !type[i]) {
                continue;
            }
            NumberPicker picker = new NumberPicker(context);
            picker.setContentDescription(labels[i]);
            picker.setMinValue(min(i));
            picker.setMaxValue(max(i));
            int value = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            picker.setValue(Math.max(min(i), Math.min(max(i), value)));
            pickers[i] = picker;
            row.addView(picker);
            TextView label = new TextView(context);
            label.setText(labels[i]);
            row.addView(label);
        }
        new AlertDialog.Builder(context)
                .setView(row)
                .setCancelable(outSideCancelable)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    Calendar picked = (Calendar) date.clone();
                    picked.set(Calendar.DAY_OF_MONTH, 1);
                    for (int i = 0; i < 2; i++) {
                        if (pickers[i] != null) {
                            picked.set(FIELDS[i], pickers[i].getValue() - (i == 1 ? 1 : 0));
                        }
                    }
                    int day = pickers[2] != null ? pickers[2].getValue() : date.get(Calendar.DAY_OF_MONTH);
                    // The day picker runs from 1 to 31 whatever the month, and the pick is cut to
                    // the month's last day on confirm (31 in April gives the 30th), unlike
                    // Android-PickerView, whose day wheel follows the chosen month.
                    picked.set(Calendar.DAY_OF_MONTH, Math.min(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    for (int i = 3; i < FIELDS.length; i++) {
                        if (pickers[i] != null) {
                            picked.set(FIELDS[i], pickers[i].getValue());
                        }
                    }
                    // Only the year column is bounded while picking, and a date outside the range
                    // is replaced by the range's end here, unlike Android-PickerView, whose wheels
                    // offer no dates outside it.
                    if (startDate != null && picked.before(startDate)) {
                        picked = (Calendar) startDate.clone();
                    }
                    if (endDate != null && picked.after(endDate)) {
                        picked = (Calendar) endDate.clone();
                    }
                    if (listener != null) {
                        listener.onTimeSelect(picked.getTime(), clickView);
                    }
                })
                .show();
    }

    private int min(int i) {
        switch (i) {
            case 0:
                return startDate != null ? startDate.get(Calendar.YEAR) : 1900;
            case 1:
            case 2:
                return 1;
            default:
                return 0;
        }
    }

    private int max(int i) {
        switch (i) {
            case 0:
                return endDate != null ? endDate.get(Calendar.YEAR) : 2100;
            case 1:
                return 12;
            case 2:
                return 31;
            case 3:
                return 23;
            default:
                return 59;
        }
    }
}
