/*
 * A dialog that cannot be cancelled shows the agreement layout. Only the agree button closes it,
 * and it reports nothing to the caller.
 */
package com.taldarex.wuye.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.taldarex.wuye.R;

/**
 * Shows the user agreement notice; the agree button closes it.
 */
public class ProtocolDialog extends Dialog {

    public ProtocolDialog(Context context) {
        super(context, R.style.widget_dialog);
        setContentView(R.layout.widget_protocol_dialog);
        // The back key and outside touches are ignored.
        setCancelable(false);
        findViewById(R.id.protocol_agree_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
