/*
 * Shows either the exam list or the evaluation list in one adapter, switched by the evaluation
 * flag that the two tabs set before reloading. Exams load through ExamPresenter's getExamList
 * callback. Evaluation lists, evaluation details, exam papers and messages arrive through the
 * LearnEvaluationManager singleton, which calls update with an argument told apart by its class.
 * In evaluation mode a tapped row first shows a detail dialog; in exam mode it goes straight to
 * the paper. The paper is shown as a dialog of single-choice questions, scored on the device and
 * submitted as one total.
 */
package com.taldarex.wuye.V2.learn.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.learn.bean.ExamDetailBean;
import com.taldarex.wuye.V2.learn.bean.ExamPaperData;
import com.taldarex.wuye.V2.learn.bean.LearnEvaluationInfo;
import com.taldarex.wuye.V2.learn.bean.LearnEvaluationBean;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.learn.manager.LearnEvaluationManager;
import com.taldarex.wuye.V2.learn.model.ExamModel;
import com.taldarex.wuye.V2.learn.presenter.ExamPresenter;
import com.taldarex.wuye.V2.learn.view.ExamView;
import com.taldarex.wuye.widget.CommonToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 我的考试：考试列表，点击开始考试，答完提交得分；测评列表，看过测评详情后开始测评
 */
public class ExamListActivity extends BaseActivity<ExamPresenter> implements ExamView, Observer {

    /**
     * One adapter serves both tabs, so each load replaces the rows from the other tab.
     */
    private BaseQuickAdapter<LearnEvaluationBean, BaseViewHolder> examAdapter;
    private LearnEvaluationManager evaluationManager;
    /**
     * false shows exams and true shows evaluations. It starts false, so the first load is the exam
     * list.
     */
    private boolean evaluation;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_list;
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        examAdapter = new BaseQuickAdapter<LearnEvaluationBean, BaseViewHolder>(R.layout.item_learn_course) {
            @Override
            protected void convert(BaseViewHolder helper, LearnEvaluationBean item) {
                // Only rows in state 已完成 show a score, for example state 已完成 with score 85 gives
                // 已完成  85分; other states show alone.
                String state = "已完成".equals(item.getState()) ? item.getState() + "  " + item.getScore() + "分" : item.getState();
                helper.setText(R.id.course_name_tv, item.getName())
                        .setText(R.id.course_info_tv, state);
            }
        };
        recyclerView.setAdapter(examAdapter);
        examAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LearnEvaluationBean exam = examAdapter.getItem(position);
                // Both paths go through the manager, so the reply (a detail or a paper) arrives in
                // update.
                if (evaluation) {
                    evaluationManager.requestExamDetail(exam.getId(), exam.getEpPurposeType(), exam.getSourceType());
                } else {
                    evaluationManager.requestExamContent(exam.getId(), exam.getEpPurposeType(), exam.getSourceType());
                }
            }
        });
        evaluationManager = LearnEvaluationManager.getInstance();
        evaluationManager.addObserver(this);
        // Each tab sets the flag before calling initData, which reads it to choose the source.
        findViewById(R.id.exam_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                evaluation = false;
                initData();
            }
        });
        findViewById(R.id.evaluation_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                evaluation = true;
                initData();
            }
        });
    }

    @Override
    public void initPresenter() {
        mPresenter = new ExamPresenter();
        mPresenter.initPresenter(new ExamModel(), this);
    }

    @Override
    public void initData() {
        if (evaluation) {
            // Evaluations are fetched as page 1 of 50 with ALL through the manager, and the result
            // comes back in update.
            evaluationManager.request("1", "50", "ALL");
        } else {
            // Exams are fetched as page 1 of 50 through the presenter, and the result comes back
            // in getExamList.
            mPresenter.getExamList(1, 50);
        }
    }

    @Override
    public void getExamList(PagingBean<LearnEvaluationBean> examList) {
        examAdapter.setNewData(examList.getDatas());
    }

    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof LearnEvaluationInfo) {
            examAdapter.setNewData(((LearnEvaluationInfo) arg).getDatas());
        } else if (arg instanceof ExamDetailBean) {
            showDetail((ExamDetailBean) arg);
        } else if (arg instanceof ExamPaperData) {
            showPaper((ExamPaperData) arg);
        } else if (arg instanceof String && !TextUtils.isEmpty((String) arg)) {
            CommonToast.getInstance((String) arg).show();
            initData();
        }
    }

    /*** 测评详情：题数、总分、及格分，确认后开始测评*/
    private void showDetail(final ExamDetailBean detail) {
        // With 10 questions, total 100 and pass 60, the message reads 共10题，总分100，及格60分.
        new AlertDialog.Builder(this)
                .setTitle(detail.getName())
                .setMessage("共" + detail.getQuestionNum() + "题，总分" + detail.getTotalScore() + "，及格" + detail.getPassScore() + "分")
                .setPositiveButton("开始测评", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The paper is fetched with the detail's purpose id and type, not the list
                        // row's id.
                        evaluationManager.requestExamContent(detail.getPurposeId(), detail.getPurposeType(), detail.getSourceType());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /*** 试卷：每题单选，提交时按答对题目的分值计分*/
    private void showPaper(final ExamPaperData paper) {
        final Dialog dialog = new Dialog(this, R.style.widget_dialog);
        dialog.setContentView(R.layout.dialog_exam_paper);
        LinearLayout questionLayout = dialog.findViewById(R.id.question_layout);
        // Holds one RadioGroup per question in paper order, so index i in the submit loop matches
        // the i-th question.
        final List<RadioGroup> groups = new ArrayList<>();
        for (ExamPaperData.QuestionBean question : paper.getQuestions()) {
            TextView title = new TextView(this);
            title.setText(question.getTitle());
            questionLayout.addView(title);
            // RadioGroup gives an id to each child button added without one, which lets
            // getCheckedRadioButtonId identify the chosen option.
            RadioGroup group = new RadioGroup(this);
            for (String option : question.getOptions()) {
                RadioButton button = new RadioButton(this);
                button.setText(option);
                group.addView(button);
            }
            questionLayout.addView(group);
            groups.add(group);
        }
        Button submit = dialog.findViewById(R.id.exam_submit_btn);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The score is summed on the device before anything is sent.
                int score = 0;
                for (int i = 0; i < groups.size(); i++) {
                    RadioGroup group = groups.get(i);
                    // With nothing checked the id is -1 and findViewById returns null. The submit
                    // then stops and names the first blank question, for example 请回答第3题.
                    View checked = group.findViewById(group.getCheckedRadioButtonId());
                    if (checked == null) {
                        CommonToast.getInstance("请回答第" + (i + 1) + "题").show();
                        return;
                    }
                    ExamPaperData.QuestionBean question = paper.getQuestions().get(i);
                    // An answer counts only when the chosen option's text equals the answer string
                    // exactly. Two right answers worth 5 and 10 give 15.
                    if (((RadioButton) checked).getText().toString().equals(question.getAnswer())) {
                        score += question.getScore();
                    }
                }
                // The dialog closes only after every question is answered; then only the total is
                // sent with the exam record id.
                dialog.dismiss();
                evaluationManager.requestSubmitExam(paper.getExamRecordId(), score);
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the singleton manager from calling update after this activity is destroyed.
        evaluationManager.deleteObserver(this);
    }
}
