/*
 * One application to approve: the applicant, state and form values; the approver agrees or
 * rejects (with an optional reason), the applicant may revoke it while it waits.
 */
package com.taldarex.wuye.V2.attendance.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.taldarex.wuye.Base.BaseViewBindActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.Utils.UserInfoUtil;
import com.taldarex.wuye.V2.attendance.bean.MapBean;
import com.taldarex.wuye.V2.attendance.bean.MyLeaveApprovalBean;
import com.taldarex.wuye.V2.attendance.model.ApprovalLeaveModel;
import com.taldarex.wuye.V2.attendance.presenter.ApprovalLeavePresenter;
import com.taldarex.wuye.V2.attendance.view.ApprovalLeaveView;
import com.taldarex.wuye.databinding.ActivityPendingApprovalBinding;
import com.taldarex.wuye.widget.CommonToast;

import java.util.List;

/**
 * Shows one application taken from the intent and offers approve, reject or revoke by its state
 * and by who is viewing; each finished request toasts, returns RESULT_OK to the starting activity
 * and closes the screen.
 */
public class PendingApprovalActivity extends BaseViewBindActivity<ActivityPendingApprovalBinding, ApprovalLeavePresenter>
        implements ApprovalLeaveView {
    /**
     * Set once in initView from the "LeaveRecordDetail" extra; the buttons read its record id, so
     * the extra must hold a MyLeaveApprovalBean before initView runs.
     */
    private MyLeaveApprovalBean bean;

    @Override
    protected ActivityPendingApprovalBinding getmViewBinding() {
        return ActivityPendingApprovalBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initPresenter() {
        mPresenter = new ApprovalLeavePresenter();
        mPresenter.initPresenter(new ApprovalLeaveModel(), this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bean = (MyLeaveApprovalBean) getIntent().getSerializableExtra("LeaveRecordDetail");
        mViewBinding.mTitleLayout.setContentTitle(bean.getBusinessType());
        mViewBinding.applicantTv.setText(bean.getOriginator().getUsername());
        mViewBinding.stateTv.setText(bean.getState());
        // Clearing first keeps only the rows parsed below, even if initView runs again on the same
        // layout.
        mViewBinding.infoDetailLayout.removeAllViews();
        // formComponentValues is JSON text holding an array of key/value objects, parsed into
        // MapBean rows; e.g. one object with key "Type" and value "Annual" yields one label/value
        // row.
        List<MapBean> rows = GsonUtils.getGsson().fromJson(bean.getFormComponentValues(), new TypeToken<List<MapBean>>() {}.getType());
        for (MapBean row : rows) {
            // With attachToRoot false the row itself is returned, so its two TextViews can be
            // filled before addView attaches it.
            View view = LayoutInflater.from(this).inflate(R.layout.attendance_record_detail_layout, mViewBinding.infoDetailLayout, false);
            ((TextView) view.findViewById(R.id.key_tv)).setText(row.getKey());
            ((TextView) view.findViewById(R.id.value_tv)).setText(row.getValue());
            mViewBinding.infoDetailLayout.addView(view);
        }
        boolean waiting = "待审批".equals(bean.getState());
        // The logged-in id is turned into a string to compare with the originator's string id,
        // e.g. 42 matches "42".
        boolean mine = String.valueOf(UserInfoUtil.getInstance().getUserId()).equals(bean.getOriginator().getUserId());
        mViewBinding.approverTv.setText(UserInfoUtil.getInstance().getName());
        // Pending and not mine shows the approval panel and reason box; pending and mine shows
        // only revoke; any other state hides all three.
        mViewBinding.approvalLayout.setVisibility(waiting && !mine ? View.VISIBLE : View.GONE);
        mViewBinding.reasonLayout.setVisibility(waiting && !mine ? View.VISIBLE : View.GONE);
        mViewBinding.btnRevoke.setVisibility(waiting && mine ? View.VISIBLE : View.GONE);
        // Both buttons go through decide; they differ only in the fixed result string sent to the
        // server.
        mViewBinding.btnAgree.setOnClickListener(v -> decide("同意"));
        mViewBinding.btnRefuse.setOnClickListener(v -> decide("驳回"));
        mViewBinding.btnRevoke.setOnClickListener(v -> {
            resetToFirstLoad();
            mPresenter.revoke(bean.getRecordId());
        });
    }

    /**
     * Sends the result, the trimmed reason (empty when none was typed) and the record id; the
     * reply comes back in approve.
     */
    private void decide(String result) {
        resetToFirstLoad();
        mPresenter.approve(result, mViewBinding.approveReasonTv.getText().toString().trim(), bean.getRecordId());
    }

    /**
     * The reply string is not read; reaching here means the approval request came back through the
     * presenter.
     */
    @Override
    public void approve(String result) {
        CommonToast.getInstance("审批完成").show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void revoke(String result) {
        CommonToast.getInstance("已撤回").show();
        setResult(RESULT_OK);
        finish();
    }
}
