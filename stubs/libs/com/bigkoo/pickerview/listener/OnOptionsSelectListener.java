/*
 * Stand-in for Android-PickerView com.bigkoo.pickerview.listener.OnOptionsSelectListener: receives
 * the picked index (options2/options3 are always 0: the project uses one level) and the view
 * given to show(View), or null.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
