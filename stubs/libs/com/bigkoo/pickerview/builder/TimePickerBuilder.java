/*
 * Stand-in for Android-PickerView com.bigkoo.pickerview.builder.TimePickerBuilder: keeps the
 * context, select listener, shown fields (year, month, day, hour, minute, second), labels, date
 * range and outside-cancel flag, and builds a TimePickerView.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener listener;
    /**
     * All six fields are shown by default here, unlike Android-PickerView, whose default type
     * shows only year, month and day.
     */
    private boolean[] type = {true, true, true, true, true, true};
    private String[] labels = {"年", "月", "日", "时", "分", "秒"};
    private Calendar startDate;
    private Calendar endDate;
    private boolean outSideCancelable = true;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        this.outSideCancelable = cancelable;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day,
                                      String hours, String mins, String seconds) {
        this.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener, type, labels, startDate, endDate, outSideCancelable);
    }
}
