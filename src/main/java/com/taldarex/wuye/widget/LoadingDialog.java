/*
 * Holds one Dialog built by createLoadingDialog. setVisible and setGone show and hide it, and do
 * nothing before it is built or when it is already in that state.
 */
package com.taldarex.wuye.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.taldarex.wuye.R;

/**
 * A loading spinner with a tip, built by createLoadingDialog and shown by setVisible.
 */
public class LoadingDialog {

    private final Context mContext;
    private Dialog mDialog;

    public LoadingDialog(Context context) {
        mContext = context;
    }

    public LoadingDialog createLoadingDialog(String tip) {
        // Each call builds a new dialog and replaces the one held before, so setGone reaches only
        // the latest one.
        mDialog = new Dialog(mContext, R.style.taldarex_loading_dialog);
        mDialog.setContentView(R.layout.widget_loading_custom_dialog);
        ((TextView) mDialog.findViewById(R.id.loading_tip_text)).setText(tip);
        // Not cancelable: neither the back key nor an outside touch closes it, only setGone does.
        mDialog.setCancelable(false);
        return this;
    }

    public void setVisible() {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void setGone() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
