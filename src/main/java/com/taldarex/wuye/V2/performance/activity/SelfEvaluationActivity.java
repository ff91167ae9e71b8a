/*
 * Loads the appraisal named by the "id" extra, shows its items in an editable adapter and keeps a
 * running total of the self scores as they change. The title's right button checks every score
 * against 0 and the item's full score. It then sends the id, all items, the total and the remark
 * as one JSON string to the presenter's grade, whose answer closes the screen.
 */
package com.taldarex.wuye.V2.performance.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.taldarex.wuye.Base.BaseViewBindActivity;
import com.taldarex.wuye.V2.performance.adapter.AssessmentItemAdapter;
import com.taldarex.wuye.V2.performance.bean.AssessmentDetailBean;
import com.taldarex.wuye.V2.performance.model.PerformanceModel;
import com.taldarex.wuye.V2.performance.presenter.AssessmentDetailPresenter;
import com.taldarex.wuye.V2.performance.view.SelfEvaluationView;
import com.taldarex.wuye.databinding.ActivitySelfEvaluationBinding;

import java.math.BigDecimal;

/**
 * Self-evaluation of one appraisal ("id"): a score per item (0 to its full score), the total and a
 * remark, sent with the title's 提交; 获取扣分 asks the system's deduction.
 */
public class SelfEvaluationActivity extends BaseViewBindActivity<ActivitySelfEvaluationBinding, AssessmentDetailPresenter>
        implements SelfEvaluationView {

    /**
     * true with this::showTotal makes the adapter report edits, so the total refreshes as scores
     * are typed.
     */
    private final AssessmentItemAdapter adapter = new AssessmentItemAdapter(true, this::showTotal);
    /**
     * Stays null until the detail arrives; rightOnClick does nothing before then.
     */
    private AssessmentDetailBean detail;

    @Override
    protected ActivitySelfEvaluationBinding getmViewBinding() {
        return ActivitySelfEvaluationBinding.inflate(getLayoutInflater());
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
        mViewBinding.btnGetDeduction.setOnClickListener(v -> mPresenter.getSysgrate(getIntent().getStringExtra("id")));
    }

    @Override
    public void initData() {
        mPresenter.getDetails(getIntent().getStringExtra("id"));
    }

    @Override
    public void getDetails(AssessmentDetailBean bean) {
        detail = bean;
        mViewBinding.mTitleLayout.setContentTitle(bean.name);
        adapter.setNewData(bean.items);
        mViewBinding.selfEvaluateTv.setText(bean.selfEvaluate);
        // The lead's grade block is hidden while there is no lead grade.
        mViewBinding.leadEvaluateLayout.setVisibility(bean.leadGrade == null ? View.GONE : View.VISIBLE);
        mViewBinding.leadGradeTv.setText(bean.leadGrade);
        mViewBinding.leadEvaluateTv.setText(bean.leadEvaluate);
        // Shows the total of the scores the loaded items already carry.
        showTotal();
    }

    /** The sum of the scores typed so far. */
    private BigDecimal total() {
        BigDecimal total = BigDecimal.ZERO;
        for (AssessmentDetailBean.ItemBean item : adapter.getData()) {
            // Catching RuntimeException covers both a null score (NullPointerException) and
            // unparsable text (NumberFormatException). BigDecimal adds decimals exactly: 8.5 and
            // 9.5 give 18.0.
            try {
                total = total.add(new BigDecimal(item.selfScore));
            } catch (RuntimeException notANumber) {
                // an empty or partial score counts as nothing yet
            }
        }
        return total;
    }

    private void showTotal() {
        // stripTrailingZeros with toPlainString prints 18.0 as 18, and 100 as 100 rather than
        // 1E+2.
        mViewBinding.selfGradeTv.setText(total().stripTrailingZeros().toPlainString());
    }

    @Override
    public void rightOnClick() {
        if (detail == null) {
            return;
        }
        for (AssessmentDetailBean.ItemBean item : adapter.getData()) {
            BigDecimal score;
            try {
                // Same parse as total, but here the first missing or bad score stops the submit
                // and names its item.
                score = new BigDecimal(item.selfScore);
            } catch (RuntimeException notANumber) {
                showMessage("请填写" + item.name + "的自评分");
                return;
            }
            // The bounds are inclusive: with a full score of 10, both 0 and 10 pass, while -1 or
            // 10.5 is refused.
            if (score.signum() < 0 || score.compareTo(new BigDecimal(item.fullScore)) > 0) {
                showMessage(item.name + "的分数须在0-" + item.fullScore + "之间");
                return;
            }
        }
        JsonObject json = new JsonObject();
        json.addProperty("id", detail.id);
        // Items go as the adapter holds them, with their typed selfScore values serialized by
        // Gson.
        json.add("items", new Gson().toJsonTree(adapter.getData()));
        // The total is recomputed rather than read from the screen, and formatted the same way as
        // showTotal.
        json.addProperty("selfGrade", total().stripTrailingZeros().toPlainString());
        json.addProperty("selfEvaluate", mViewBinding.selfEvaluateTv.getText().toString().trim());
        mPresenter.grade(json.toString());
    }

    @Override
    public void getSysgrate(String s) {
        // The system deduction is only shown in a message; nothing on the screen is filled in from
        // it.
        showMessage("系统扣分：" + s);
    }

    @Override
    public void grade(String s) {
        showMessage("自评提交成功");
        finish();
    }
}
