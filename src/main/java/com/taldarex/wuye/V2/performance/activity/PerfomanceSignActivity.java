/*
 * Extends the shared detail screen with the self and lead grades and remarks, plus a sign step. 签字
 * starts SquareUserSignActivity for a result. On return, its Constants.USER_SIGN_BITMAP_URL extra
 * is sent to the presenter with the appraisal id and state 已签字. The presenter's answer arrives in
 * signature, which reports success and closes the screen.
 */
package com.taldarex.wuye.V2.performance.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.taldarex.wuye.V2.performance.bean.AssessmentDetailBean;
import com.taldarex.wuye.V2.performance.view.AssessmentSignView;
import com.taldarex.wuye.V2.works.work_order.activity.SquareUserSignActivity;
import com.taldarex.wuye.config.Constants;
import com.taldarex.wuye.databinding.ActivityPerfomanceSignBinding;

/**
 * Signing one appraisal ("id"): the items with my and the lead's scores and remarks; 签字 opens the
 * signature pad and sends the signature.
 */
public class PerfomanceSignActivity extends AssessmentDetailActivity<ActivityPerfomanceSignBinding>
        implements AssessmentSignView {
    /**
     * Request code that tells the signature pad's result apart in onActivityResult; results with
     * any other code are ignored here.
     */
    private static final int SIGN = 1017;

    @Override
    protected ActivityPerfomanceSignBinding getmViewBinding() {
        return ActivityPerfomanceSignBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mViewBinding.btnSign.setOnClickListener(v -> startActivityForResult(new Intent(this, SquareUserSignActivity.class), SIGN));
    }

    @Override
    public void getDetails(AssessmentDetailBean bean) {
        // super sets the title and item list; the four grade and remark fields then come straight
        // from the bean.
        super.getDetails(bean);
        mViewBinding.selfGradeTv.setText(bean.selfGrade);
        mViewBinding.selfEvaluateTv.setText(bean.selfEvaluate);
        mViewBinding.leadGradeTv.setText(bean.leadGrade);
        mViewBinding.leadEvaluateTv.setText(bean.leadEvaluate);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs RESULT_OK and non-null data. A cancelled or empty return sends nothing, so the
        // appraisal stays unsigned until the pad is used again.
        if (requestCode == SIGN && resultCode == Activity.RESULT_OK && data != null) {
            mPresenter.signature(getIntent().getStringExtra("id"), "已签字", data.getStringExtra(Constants.USER_SIGN_BITMAP_URL));
        }
    }

    @Override
    public void signature(String s) {
        showMessage("签字成功");
        finish();
    }
}
