/*
 * Shows a confirmation dialog for the daily sign-in, with a confirm button and a cancel button.
 * Both buttons close the dialog. Confirm then calls the SignInListener if one has been set, and
 * with no listener it only closes.
 */
package com.taldarex.wuye.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.taldarex.wuye.R;

/**
 * 每日签到确认框，确认后由SignInListener发起签到
 */
public class SignInAlertDialog extends Dialog {

    /**
     * This may stay null; the confirm handler checks it before calling it.
     */
    private SignInListener signInListener;

    public interface SignInListener {
        void toSignIn();
    }

    public SignInAlertDialog(Context context) {
        super(context, R.style.widget_dialog);
    }

    /**
     * The field is read when confirm is tapped, not when the dialog is built, so the listener can
     * be set or replaced after the dialog is shown.
     */
    public void setSignInListener(SignInListener signInListener) {
        this.signInListener = signInListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign_in_alert);
        findViewById(R.id.sign_in_sure_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so the sign-in it starts runs
                // with the dialog already closed.
                dismiss();
                if (signInListener != null) {
                    signInListener.toSignIn();
                }
            }
        });
        findViewById(R.id.sign_in_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
