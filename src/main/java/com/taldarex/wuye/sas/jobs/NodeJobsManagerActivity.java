/*
 * Drives the instructor's node-plan screen through the JobsManager singleton, which it observes
 * from onCreate to onDestroy. Start-up is a chain: the type list, then the executor list, then the
 * chosen type's templates, then the first template's detail and the plan page. mWaiting names the
 * list reply expected next, because all three lists arrive as bare List values. Picking a plan
 * loads its JobsInfo into the task list, and the task picked there is the target of the progress
 * and rating buttons. Success replies reload the plan page and the open plan.
 */
package com.taldarex.wuye.sas.jobs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.Base.TaldarexBaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.SpinnerView.NiceSpinnerMaxHeight;
import com.taldarex.wuye.V2.ehs.bean.GridItem;
import com.taldarex.wuye.V2.system.TimeUtils;
import com.taldarex.wuye.sas.jobs.adpter.JobsManagerAdapter;
import com.taldarex.wuye.sas.jobs.bean.JobsExecutor;
import com.taldarex.wuye.sas.jobs.bean.JobsInfo;
import com.taldarex.wuye.sas.jobs.bean.JobsTemplateBean;
import com.taldarex.wuye.sas.jobs.bean.UpdateJobsTask;
import com.taldarex.wuye.sas.jobs.bean.UploadWeekPlant;
import com.taldarex.wuye.sas.jobs.bean.WeeksBean;
import com.taldarex.wuye.widget.CommonToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 节点作业（首页 app_0051，指导人视角）。第一次提交只留下了类名与 JobsManager 的接口：按岗位类型列出我指导的计划；
 * 选执行人与模板新建一周计划；点计划看其节点任务，更新任务进度、为任务评分。
 * JobsManager 把每个回复广播给所有观察者，三种列表回复（类型、执行人、模板）依次请求，由 mWaiting 区分。
 */
public class NodeJobsManagerActivity extends TaldarexBaseActivity implements Observer {

    /**
     * Plans are fetched only as page 1 of this size; no later page is requested.
     */
    private static final int PAGE_SIZE = 20;

    private final List<GridItem> mTypes = new ArrayList<>();
    private final List<JobsExecutor> mExecutors = new ArrayList<>();
    private final List<JobsTemplateBean> mTemplates = new ArrayList<>();
    private final List<JobsInfo> mPlans = new ArrayList<>();
    /**
     * Holds "type", "executor", "template" or null. onList reads it and clears it, so a list that
     * arrives while it is null is dropped.
     */
    private String mWaiting;
    private GridItem mType;
    private JobsExecutor mExecutor;
    /**
     * Set only from a template detail reply, never from the template list. Saving needs it, so a
     * new plan waits until that detail has arrived.
     */
    private JobsTemplateBean mTemplate;
    /**
     * The plan whose detail arrived last; it is reloaded after each success reply.
     */
    private JobsInfo mPlan;
    /**
     * Target of the update and rate buttons; it is reset whenever a new plan detail arrives.
     */
    private JobsInfo.JobsTask mTask;

    private NiceSpinnerMaxHeight mTypeView;
    private NiceSpinnerMaxHeight mExecutorView;
    private NiceSpinnerMaxHeight mTemplateView;
    private EditText mNameView;
    private TextView mPlanView;
    private TextView mTaskView;
    private EditText mProgressView;
    private EditText mGradeView;
    private EditText mMemoView;
    private JobsManagerAdapter mPlanAdapter;
    private BaseQuickAdapter<JobsInfo.JobsTask, BaseViewHolder> mTaskAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_jobs_manager);
        mTypeView = findViewById(R.id.node_jobs_type);
        mExecutorView = findViewById(R.id.node_jobs_executor);
        mTemplateView = findViewById(R.id.node_jobs_template);
        mNameView = findViewById(R.id.node_jobs_name_et);
        mPlanView = findViewById(R.id.node_jobs_plan_tv);
        mTaskView = findViewById(R.id.node_jobs_task_tv);
        mProgressView = findViewById(R.id.node_jobs_progress_et);
        mGradeView = findViewById(R.id.node_jobs_grade_et);
        mMemoView = findViewById(R.id.node_jobs_memo_et);

        RecyclerView planList = findViewById(R.id.node_jobs_list);
        planList.setLayoutManager(new LinearLayoutManager(this));
        mPlanAdapter = new JobsManagerAdapter(R.layout.item_jobs_manager, mPlans);
        // A plan click requests that plan's detail, which comes back to update() as a JobsInfo.
        mPlanAdapter.setOnItemClickListener((adapter, view, position) ->
                JobsManager.getInstance().requestWeeksDetailByNode(mPlans.get(position).id));
        planList.setAdapter(mPlanAdapter);

        RecyclerView taskList = findViewById(R.id.node_jobs_task_list);
        taskList.setLayoutManager(new LinearLayoutManager(this));
        mTaskAdapter = new BaseQuickAdapter<JobsInfo.JobsTask, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(BaseViewHolder helper, JobsInfo.JobsTask item) {
                // nonNull keeps missing fields blank instead of printing null; for example, a task
                // with no grade shows "评分：" with nothing after it.
                helper.setText(android.R.id.text1, item.name + "  进度：" + nonNull(item.progress)
                        + "  评分：" + nonNull(item.grade) + "  " + nonNull(item.evaluate));
            }
        };
        mTaskAdapter.setOnItemClickListener((adapter, view, position) -> {
            mTask = mTaskAdapter.getItem(position);
            mTaskView.setText(mTask.name);
        });
        taskList.setAdapter(mTaskAdapter);

        // Choosing a type reloads its templates, and mTemplate stays empty until the new
        // template's detail returns.
        mTypeView.setOnItemSelectedListener(new Selected(position -> {
            mType = mTypes.get(position);
            requestTemplates();
        }));
        mExecutorView.setOnItemSelectedListener(new Selected(position -> mExecutor = mExecutors.get(position)));
        // Choosing a template only asks for its detail; mTemplate changes when that reply arrives.
        mTemplateView.setOnItemSelectedListener(new Selected(position ->
                JobsManager.getInstance().getJobsTemplateDetail(mTemplates.get(position).id)));
        findViewById(R.id.taldarex_back).setOnClickListener(v -> finish());
        findViewById(R.id.node_jobs_save_btn).setOnClickListener(v -> savePlan());
        findViewById(R.id.node_jobs_update_btn).setOnClickListener(v -> updateTask());
        findViewById(R.id.node_jobs_rate_btn).setOnClickListener(v -> rateTask());

        JobsManager.getInstance().addObserver(this);
        // mWaiting must be set before the request so that the reply is routed as the type list.
        mWaiting = "type";
        JobsManager.getInstance().requestLeaderJobsTypeList();
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * Clearing mTemplate first stops savePlan from pairing the new type with the previous type's
     * template.
     */
    private void requestTemplates() {
        mTemplate = null;
        mWaiting = "template";
        JobsManager.getInstance().getJobsTemplateList(mType.getCode());
    }

    private void requestPlans() {
        // Always asks for page 1. With no type selected, the type code passed is null.
        JobsManager.getInstance().requestWeeksList(1, PAGE_SIZE, null, null, mType == null ? null : mType.getCode());
    }

    /** 新建一周计划（今天起 7 天），节点任务取自所选模板 */
    private void savePlan() {
        // Checks run in this order: a blank name is reported before a missing executor, template
        // or type.
        String name = mNameView.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            CommonToast.getInstance("请输入计划名称").show();
            return;
        }
        if (mExecutor == null || mTemplate == null || mType == null) {
            CommonToast.getInstance("请选择执行人和模板").show();
            return;
        }
        UploadWeekPlant plant = new UploadWeekPlant();
        plant.name = name;
        plant.typeId = mType.getCode();
        plant.fowUserId = mExecutor.id;
        plant.fowUserName = mExecutor.name;
        long now = System.currentTimeMillis();
        plant.startdate = TimeUtils.getTimeByLongM(now);
        // The end date is six days after now (6 × 86,400,000 = 518,400,000 ms), so a plan that
        // starts on a Monday ends on Sunday, seven days inclusive.
        plant.enddate = TimeUtils.getTimeByLongM(now + 6 * 24 * 3600_000L);
        plant.tasks = mTemplate.tasks;
        JobsManager.getInstance().createWeekPlant(plant);
    }

    /**
     * Progress is sent trimmed, as typed; an empty field still sends an empty string.
     */
    private void updateTask() {
        if (mTask == null) {
            CommonToast.getInstance("请选择任务").show();
            return;
        }
        UpdateJobsTask task = new UpdateJobsTask();
        task.taskId = mTask.id;
        task.progress = mProgressView.getText().toString().trim();
        JobsManager.getInstance().updateJobTask(task);
    }

    private void rateTask() {
        String grade = mGradeView.getText().toString().trim();
        // A grade is required, but the memo may be empty.
        if (mTask == null || TextUtils.isEmpty(grade)) {
            CommonToast.getInstance("请选择任务并输入评分").show();
            return;
        }
        JobsManager.getInstance().leaderEvaluation(mTask.id, mMemoView.getText().toString().trim(), grade);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Replies are told apart by runtime type: lists go to onList, a WeeksBean is a plan page,
        // a JobsTemplateBean is a template detail and a JobsInfo is a plan detail.
        if (arg instanceof List) {
            onList((List<?>) arg);
        } else if (arg instanceof WeeksBean) {
            mPlans.clear();
            // A page with null datas empties the list instead of keeping the old rows.
            if (((WeeksBean) arg).datas != null) {
                mPlans.addAll(((WeeksBean) arg).datas);
            }
            mPlanAdapter.notifyDataSetChanged();
        } else if (arg instanceof JobsTemplateBean) {
            mTemplate = (JobsTemplateBean) arg;
        } else if (arg instanceof JobsInfo) {
            mPlan = (JobsInfo) arg;
            mPlanView.setText(mPlan.name);
            // The previous task belongs to the old plan, so it is cleared together with its label.
            mTask = null;
            mTaskView.setText("");
            // A plan without tasks gets an empty list, so the adapter shows no rows.
            mTaskAdapter.setNewData(mPlan.tasks == null ? new ArrayList<>() : mPlan.tasks);
        } else if ("Success".equals(arg) || Boolean.TRUE.equals(arg)) {
            // 新建计划、评分或更新任务成功：刷新计划列表与当前计划
            requestPlans();
            // The open plan is reloaded only if one was picked before; otherwise only the plan
            // list refreshes.
            if (mPlan != null) {
                JobsManager.getInstance().requestWeeksDetailByNode(mPlan.id);
            }
        }
    }

    private void onList(List<?> list) {
        // The expected kind is read and cleared before branching, so a branch sets it again only
        // when it starts the next request.
        String waiting = mWaiting;
        mWaiting = null;
        List<String> names = new ArrayList<>();
        if ("type".equals(waiting)) {
            mTypes.clear();
            // The cast is unchecked; only mWaiting decides the element type.
            mTypes.addAll((List<GridItem>) list);
            for (GridItem item : mTypes) {
                names.add(item.getName());
            }
            mTypeView.attachDataSource(names);
            // The first type becomes current, or null on an empty list; the executor request
            // follows in either case.
            mType = mTypes.isEmpty() ? null : mTypes.get(0);
            mTypeView.setText(mType == null ? "" : mType.getName());
            mWaiting = "executor";
            JobsManager.getInstance().requestExecutors();
        } else if ("executor".equals(waiting)) {
            mExecutors.clear();
            mExecutors.addAll((List<JobsExecutor>) list);
            for (JobsExecutor executor : mExecutors) {
                names.add(executor.name);
            }
            mExecutorView.attachDataSource(names);
            mExecutor = mExecutors.isEmpty() ? null : mExecutors.get(0);
            mExecutorView.setText(mExecutor == null ? "" : mExecutor.name);
            // With no type, no templates are requested, so the chain stops here and no plan page
            // is loaded.
            if (mType != null) {
                requestTemplates();
            }
        } else if ("template".equals(waiting)) {
            mTemplates.clear();
            mTemplates.addAll((List<JobsTemplateBean>) list);
            for (JobsTemplateBean template : mTemplates) {
                names.add(template.name);
            }
            mTemplateView.attachDataSource(names);
            mTemplateView.setText(mTemplates.isEmpty() ? "" : mTemplates.get(0).name);
            // The first template's detail is requested so that mTemplate gets filled without a
            // spinner pick; an empty list leaves mTemplate null.
            if (!mTemplates.isEmpty()) {
                JobsManager.getInstance().getJobsTemplateDetail(mTemplates.get(0).id);
            }
            requestPlans();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JobsManager.getInstance().deleteObserver(this);
    }

    private interface OnPosition {
        void select(int position);
    }

    /**
     * Adapts a spinner's selection listener to a one-method lambda; clearing the selection does
     * nothing.
     */
    private static class Selected implements AdapterView.OnItemSelectedListener {
        private final OnPosition mOnPosition;

        Selected(OnPosition onPosition) {
            mOnPosition = onPosition;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            mOnPosition.select(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
