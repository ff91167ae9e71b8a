/*
 * A dialog made from the loading layout, in the loading theme unless the two-argument constructor
 * is given another one. setTipText can change the message at any time.
 */
package com.taldarex.wuye.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.taldarex.wuye.R;

/**
 * A spinner with a tip text; shown while a request runs.
 */
public class LoadingCustomDialog extends Dialog {

    private TextView mTipText;

    public LoadingCustomDialog(Context context) {
        this(context, R.style.taldarex_loading_dialog);
    }

    public LoadingCustomDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.widget_loading_custom_dialog);
        mTipText = findViewById(R.id.loading_tip_text);
        // A touch outside does not close it. The back key still can, because cancelable is left as
        // it is.
        setCanceledOnTouchOutside(false);
    }

    public void setTipText(String text) {
        mTipText.setText(text);
    }
}
