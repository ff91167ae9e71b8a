package com.taldarex.wuye.V2.performance.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.taldarex.wuye.Base.BaseViewBindActivity;
import com.taldarex.wuye.V2.performance.adapter.AssessmentItemAdapter;
import com.taldarex.wuye.V2.performance.bean.AssessmentDetailBean;
import com.taldarex.wuye.V2.performance.model.PerformanceModel;
import com.taldarex.wuye.V2.performance.presenter.AssessmentDetailPresenter;
import com.taldarex.wuye.V2.performance.view.AssessmentConfirmView;
import com.taldarex.wuye.databinding.ActivityPerfomanceConfirmBinding;

/**
 * Confirming one appraisal ("id"): the scored items; 确认 asks to agree or to object with a reason.
 */
public class PerfomanceConfirmActivity extends BaseViewBindActivity<ActivityPerfomanceConfirmBinding, AssessmentDetailPresenter>
        implements AssessmentConfirmView {

    private final AssessmentItemAdapter adapter = new AssessmentItemAdapter(false, null);

    @Override
    protected ActivityPerfomanceConfirmBinding getmViewBinding() {
        return ActivityPerfomanceConfirmBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initPresenter() {
        mPresenter = new AssessmentDetailPresenter();
        mPresenter.initPresenter(new PerformanceModel(), this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.mRecyclerView.setAdapter(adapter);
        mViewBinding.btnConfirm.setOnClickListener(v -> {
            final EditText reasonEt = new EditText(this);
            reasonEt.setHint("异议原因");
            new AlertDialog.Builder(this).setTitle("确认考核结果").setView(reasonEt)
                    .setPositiveButton("同意", (d, w) -> mPresenter.affirm(getIntent().getStringExtra("id"), "", "同意"))
                    .setNegativeButton("异议", (d, w) -> {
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
    public void initData() {
        mPresenter.getDetails(getIntent().getStringExtra("id"));
    }

    @Override
    public void getDetails(AssessmentDetailBean bean) {
        mViewBinding.mTitleLayout.setContentTitle(bean.name);
        adapter.setNewData(bean.items);
    }

    @Override
    public void affirm(String s) {
        showMessage("确认成功");
        finish();
    }
}
