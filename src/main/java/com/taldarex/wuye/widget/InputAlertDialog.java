/*
 * A dialog with one text field. show() empties the field each time. Cancel closes without a
 * callback. Sure closes and then passes the trimmed text to the InputListener set through
 * setOnClickListener.
 */
package com.taldarex.wuye.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.taldarex.wuye.R;

/**
 * Asks for a number; the sure button hands the typed text to the listener and closes.
 */
public class InputAlertDialog extends Dialog {

    public interface InputListener {
        void onInput(String text);
    }

    private final EditText mInputEt;
    private InputListener mListener;

    public InputAlertDialog(Context context) {
        super(context, R.style.widget_dialog);
        setContentView(R.layout.widget_input_alert_dialog);
        mInputEt = findViewById(R.id.input_alert_edit);
        findViewById(R.id.input_alert_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.input_alert_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    // Nothing is checked here, so the listener can receive an empty string.
                    mListener.onInput(mInputEt.getText().toString().trim());
                }
            }
        });
    }

    public void setOnClickListener(InputListener listener) {
        mListener = listener;
    }

    @Override
    public void show() {
        // The field is cleared before the dialog shows, so reopening never shows the previous
        // entry.
        mInputEt.setText("");
        super.show();
    }
}
