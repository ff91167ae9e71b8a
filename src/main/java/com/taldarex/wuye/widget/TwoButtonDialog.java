/*
 * Wraps a platform Dialog that shows an optional title, a message and sure/cancel buttons. The
 * dialog is built once, in the private constructor that every public constructor delegates to.
 * Either button dismisses the dialog and then calls the matching listener method, if a listener
 * was given. With singleButton, the cancel button is hidden and the dialog cannot be cancelled, so
 * the sure button is the only way to close it. The message can be replaced when the dialog is
 * shown again, and getMessage returns the last message set.
 */
package com.taldarex.wuye.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taldarex.wuye.R;

/**
 * A message with a sure and a cancel button. With singleButton only the sure button shows and
 * the dialog cannot be cancelled by back or outside touch.
 */
public class TwoButtonDialog {

    public interface DialogClickListener {

        void sureBtnClick();

        void negativeClick();
    }

    /**
     * Created once in the constructor; showDialog and isShow both act on this same instance.
     */
    private final Dialog mDialog;
    private final TextView mTitleTv;
    private final TextView mMessageTv;
    private final DialogClickListener mListener;
    /**
     * Kept separately from the TextView, so getMessage returns exactly the string that was passed
     * in, null included.
     */
    private String mMessage;

    public TwoButtonDialog(Context context, DialogClickListener listener) {
        this(context, null, null, null, false, listener);
    }

    public TwoButtonDialog(Context context, String message, DialogClickListener listener) {
        this(context, message, null, null, false, listener);
    }

    public TwoButtonDialog(Context context, String message, boolean singleButton, DialogClickListener listener) {
        this(context, message, null, null, singleButton, listener);
    }

    /**
     * title: shown above the message unless empty.
     */
    public TwoButtonDialog(Context context, String message, String title, DialogClickListener listener) {
        // Only this constructor calls setTitle. The other constructors leave the title view as the
        // layout defines it.
        this(context, message, null, null, false, listener);
        setTitle(title);
    }

    public TwoButtonDialog(Context context, String message, String sureText, String cancelText, DialogClickListener listener) {
        this(context, message, sureText, cancelText, false, listener);
    }

    private TwoButtonDialog(Context context, String message, String sureText, String cancelText,
                            boolean singleButton, DialogClickListener listener) {
        mListener = listener;
        mDialog = new Dialog(context, R.style.widget_dialog);
        mDialog.setContentView(R.layout.widget_two_button_dialog);
        mTitleTv = mDialog.findViewById(R.id.two_button_dialog_title);
        mMessageTv = mDialog.findViewById(R.id.two_button_dialog_message);
        TextView sureTv = mDialog.findViewById(R.id.two_button_dialog_sure);
        TextView cancelTv = mDialog.findViewById(R.id.two_button_dialog_cancel);
        // A null or empty text keeps the layout's default label for that button.
        if (!TextUtils.isEmpty(sureText)) {
            sureTv.setText(sureText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelTv.setText(cancelText);
        }
        if (singleButton) {
            cancelTv.setVisibility(View.GONE);
            // Back presses and outside touches no longer close the dialog. With cancel hidden,
            // only the sure button dismisses it.
            mDialog.setCancelable(false);
        }
        setMessage(message);
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is already closed when sureBtnClick runs, so isShow returns false
                // inside the callback.
                mDialog.dismiss();
                if (mListener != null) {
                    mListener.sureBtnClick();
                }
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (mListener != null) {
                    mListener.negativeClick();
                }
            }
        });
    }

    private void setTitle(String title) {
        mTitleTv.setText(title);
        // Example: a null or empty title hides the title view with GONE; any other text makes it
        // visible.
        mTitleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    private void setMessage(String message) {
        mMessage = message;
        mMessageTv.setText(message);
    }

    public String getMessage() {
        return mMessage;
    }

    public void showDialog() {
        mDialog.show();
    }

    /**
     * The message is replaced before the dialog is shown, so one instance can be reused for
     * different messages.
     */
    public void showDialog(String message) {
        setMessage(message);
        mDialog.show();
    }

    public boolean isShow() {
        return mDialog.isShowing();
    }
}
