/*
 * A dialog shows one standard's text, pass and fail radio buttons, and a reason box that is
 * visible only while fail is checked. show(content, result, reason) loads an earlier judgement
 * into it. The sure button sends the choice and the trimmed reason to the AuditListener, but keeps
 * the dialog open when fail has no reason. Cancel closes it without any callback.
 */
package com.taldarex.wuye.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.taldarex.wuye.R;

/**
 * Judges one standard: pass or fail, with a reason required on fail.
 */
public class AuditAlertDialog extends Dialog {

    public interface AuditListener {
        void onAudit(boolean pass, String reason);
    }

    private final TextView mContentTv;
    private final RadioGroup mResultGroup;
    private final EditText mReasonEt;
    private AuditListener mListener;

    public AuditAlertDialog(Context context) {
        super(context, R.style.widget_dialog);
        setContentView(R.layout.widget_audit_alert_dialog);
        mContentTv = findViewById(R.id.audit_content_tv);
        mResultGroup = findViewById(R.id.audit_result_group);
        mReasonEt = findViewById(R.id.audit_reason_edit);
        mResultGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Hiding the box does not clear it, so a reason typed before switching to pass is
                // kept.
                mReasonEt.setVisibility(checkedId == R.id.audit_fail ? View.VISIBLE : View.GONE);
            }
        });
        findViewById(R.id.audit_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.audit_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any checked id other than the pass button counts as fail.
                boolean pass = mResultGroup.getCheckedRadioButtonId() == R.id.audit_pass;
                String reason = mReasonEt.getText().toString().trim();
                // On fail with an empty reason a toast asks for one and the dialog stays open. On
                // pass the reason is sent as it stands, even if the box is hidden and still holds
                // text from an earlier fail.
                if (!pass && TextUtils.isEmpty(reason)) {
                    CommonToast.getInstance(getContext().getString(R.string.widget_audit_reason_hint)).show();
                    return;
                }
                // The dialog is dismissed before the listener runs, so the listener sees it
                // already closed.
                dismiss();
                if (mListener != null) {
                    mListener.onAudit(pass, reason);
                }
            }
        });
    }

    public void setAuditListener(AuditListener listener) {
        mListener = listener;
    }

    /**
     * result: the current judgement, null when not judged yet (shown as pass).
     */
    public void show(String content, Boolean result, String reason) {
        mContentTv.setText(content);
        ((RadioButton) findViewById(result == null || result ? R.id.audit_pass : R.id.audit_fail)).setChecked(true);
        mReasonEt.setText(reason);
        show();
    }
}
