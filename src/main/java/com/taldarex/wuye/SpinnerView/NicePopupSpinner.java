package com.taldarex.wuye.SpinnerView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 标题栏右侧的下拉选择；the first commit names only its type (ActivityRightListTitleLayoutBinding),
 * so it is the plain text view a layout inflates.
 */
public class NicePopupSpinner extends TextView {

    public NicePopupSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
