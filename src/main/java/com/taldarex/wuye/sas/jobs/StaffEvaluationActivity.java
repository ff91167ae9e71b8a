/*
 * Lets a staff member score the instructor named by the fowuser_id extra, with optional text. It
 * observes JobsManager from onCreate to onDestroy and sends the evaluation on submit. On a
 * "Success" reply it posts the string evaluation_success on the default EventBus and closes.
 */
package com.taldarex.wuye.sas.jobs;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.taldarex.wuye.Base.TaldarexBaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CommonToast;

import org.greenrobot.eventbus.EventBus;

import java.util.Observable;
import java.util.Observer;

/**
 * 员工评价指导人（fowuser_id）：分数与评价内容，提交成功后通知岗位管理页隐藏评价按钮
 */
public class StaffEvaluationActivity extends TaldarexBaseActivity implements Observer {

    private String mFowuserId;
    private EditText mGradeView;
    private EditText mMemoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_evaluation);
        // May be null if the extra is absent; it is passed on unchanged.
        mFowuserId = getIntent().getStringExtra("fowuser_id");
        mGradeView = findViewById(R.id.evaluation_grade_et);
        mMemoView = findViewById(R.id.evaluation_memo_et);
        findViewById(R.id.taldarex_back).setOnClickListener(v -> finish());
        findViewById(R.id.evaluation_submit_btn).setOnClickListener(v -> submit());
        JobsManager.getInstance().addObserver(this);
    }

    private void submit() {
        String grade = mGradeView.getText().toString().trim();
        // Only the score is required; an empty memo is sent as an empty string.
        if (TextUtils.isEmpty(grade)) {
            CommonToast.getInstance("请输入评分").show();
            return;
        }
        JobsManager.getInstance().staffEvaluation(mFowuserId, mMemoView.getText().toString().trim(), grade);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Any "Success" from the manager triggers this, whichever request it answers.
        if ("Success".equals(arg)) {
            EventBus.getDefault().post("evaluation_success");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JobsManager.getInstance().deleteObserver(this);
    }
}
