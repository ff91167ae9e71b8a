package com.taldarex.wuye.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.taldarex.wuye.R;

/**
 * Offers the daily sign-in; the sign-in button closes it and tells the listener.
 */
public class SignInAlertDialog extends Dialog {

    public interface SignInListener {
        void toSignIn();
    }

    private SignInListener mListener;

    public SignInAlertDialog(Context context) {
        super(context, R.style.widget_dialog);
        setContentView(R.layout.widget_sign_in_alert_dialog);
        findViewById(R.id.sign_in_alert_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.toSignIn();
                }
            }
        });
    }

    public void setSignInListener(SignInListener listener) {
        mListener = listener;
    }
}
