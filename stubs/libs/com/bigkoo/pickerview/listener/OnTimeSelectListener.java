/*
 * Stand-in for Android-PickerView com.bigkoo.pickerview.listener.OnTimeSelectListener: receives the
 * picked date and the view given to show(View), or null.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
