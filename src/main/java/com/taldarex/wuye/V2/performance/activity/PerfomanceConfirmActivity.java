/*
 * Adds a confirm button to the shared detail screen; its dialog holds a reason field. 同意 sends the
 * appraisal id with an empty reason. 异议 sends the typed reason and refuses an empty one. The
 * presenter's answer arrives in affirm, which reports success and closes the screen so the list
 * behind it reloads.
 */
package com.taldarex.wuye.V2.performance.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.EditText;

import com.taldarex.wuye.V2.performance.view.AssessmentConfirmView;
import com.taldarex.wuye.databinding.ActivityPerfomanceConfirmBinding;

/**
 * Confirming one appraisal ("id"): the scored items; 确认 asks to agree or to object with a reason.
 */
public class PerfomanceConfirmActivity extends AssessmentDetailActivity<ActivityPerfomanceConfirmBinding>
        implements AssessmentConfirmView {

    @Override
    protected ActivityPerfomanceConfirmBinding getmViewBinding() {
        return ActivityPerfomanceConfirmBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // super binds the item list, so it runs before the button is wired.
        super.initView(savedInstanceState);
        mViewBinding.btnConfirm.setOnClickListener(v -> {
            final EditText reasonEt = new EditText(this);
            reasonEt.setHint("异议原因");
            new AlertDialog.Builder(this).setTitle("确认考核结果").setView(reasonEt)
                    .setPositiveButton("同意", (d, w) -> mPresenter.affirm(getIntent().getStringExtra("id"), "", "同意"))
                    .setNegativeButton("异议", (d, w) -> {
                        // Trimmed, so a reason of only spaces counts as empty. The dialog still
                        // closes on either button, so the user reopens it with 确认 to try again.
                        String reason = reasonEt.getText().toString().trim();
                        if (reason.isEmpty()) {
                            showMessage("请填写异议原因");
                            return;
                        }
                        mPresenter.affirm(getIntent().getStringExtra("id"), reason, "异议");
                    }).show();
        });
    }

    @Override
    public void affirm(String s) {
        showMessage("确认成功");
        // Closing returns to PerformanceManagementActivity, whose onActivityResult reloads the
        // appraisal list.
        finish();
    }
}
