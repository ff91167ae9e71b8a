/*
 * Shows the signed-in employee's job types in a title spinner, together with the paged weekly
 * plans of the type chosen in it. The screen registers with the shared JobsManager, asks for the
 * job-type list, selects the first type, and then requests that type's plans. Replies come back
 * through update(), which tells them apart by payload type: a List fills the spinner, and a
 * WeeksBean fills the plan list. An EventBus string event hides the evaluate button after the user
 * evaluates on StaffEvaluationActivity.
 */
package com.taldarex.wuye.sas.jobs;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldarex.saas.R;
import com.taldarex.wuye.Base.TaldarexBaseActivity;
import com.taldarex.wuye.SpinnerView.NiceSpinnerMaxHeight;
import com.taldarex.wuye.V2.system.TimeUtils;
import com.taldarex.wuye.sas.jobs.adpter.JobsManagerAdapter;
import com.taldarex.wuye.sas.jobs.bean.JobsInfo;
import com.taldarex.wuye.sas.jobs.bean.StaffJobsType;
import com.taldarex.wuye.sas.jobs.bean.WeeksBean;
import com.taldarex.wuye.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JobsManagerActivity extends TaldarexBaseActivity implements Observer {

    @BindView(R.id.taldarex_back)
    ImageView mBack;
    @BindView(R.id.taldarex_title)
    NiceSpinnerMaxHeight mTitle;
    @BindView(com.taldarex.wuye.R.id.jobs_content)
    LinearLayout mContentLayout;
    @BindView(com.taldarex.wuye.R.id.no_record_layout)
    LinearLayout mNoRecordLayout;
    @BindView(com.taldarex.wuye.R.id.recycler_jobs_detail)
    RecyclerView mPositionRecord;
    @BindView(com.taldarex.wuye.R.id.tv_average)
    TextView mTvAverage;
    @BindView(com.taldarex.wuye.R.id.tv_counselor_name)
    TextView mTvName;
    @BindView(com.taldarex.wuye.R.id.tv_evaluation)
    TextView mTvEvaluation;

    /**
     * Job types from the last List reply; spinner positions map one-to-one onto this list because
     * mList is filled from it in the same order.
     */
    List<StaffJobsType> mJobsTypes;

    JobsManagerAdapter mManagerAdapter;

    /**
     * The type now selected; its id is passed on as fowuser_id when opening the evaluation screen.
     */
    StaffJobsType mStaffJobsType;

    private List<JobsInfo> mJobsInfos;

    private LoadingDialog mLoadingDialog;
    /**
     * Next page to request, starting at 1; setData clears the list when it is 1 and adds one after
     * each non-empty page.
     */
    private int mPageNum;
    private int mPageSize;
    private String mfowuserId;

    private List<String> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.taldarex.wuye.R.layout.activity_jobs_manager);
        ButterKnife.bind(this);
        initView();
        setOnListener();
    }

    /**
     * Paging starts at page 1 with 10 items a page. The observer is added before the first request
     * so that the reply is not broadcast before this screen is listening.
     */
    private void initView() {
        mPageNum = 1;
        mPageSize = 10;
        mPositionRecord.setLayoutManager(new LinearLayoutManager(this));
        mLoadingDialog = new LoadingDialog(this).createLoadingDialog("数据加载中...");

        mJobsInfos = new ArrayList<>();
        mList = new ArrayList<>();
        mManagerAdapter = new JobsManagerAdapter(com.taldarex.wuye.R.layout.item_jobs_manager, mJobsInfos);
        mPositionRecord.setAdapter(mManagerAdapter);
        JobsManager.getInstance().addObserver(this);
        JobsManager.getInstance().requestEmployeesJobsTypeList();

        // The spinner stays hidden until update() receives a non-empty job-type list.
        mTitle.setVisibility(View.GONE);
        mTitle.setTextSize(16);
    }

    private void setOnListener() {
        mTvEvaluation.setOnClickListener(v -> {
            Intent intent = new Intent(JobsManagerActivity.this, StaffEvaluationActivity.class);
            intent.putExtra("fowuser_id", mfowuserId);
            startActivity(intent);
        });

        mTitle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                mTitle.setTextColor(getResources().getColor(com.taldarex.wuye.R.color.white));
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mTitle.setTextColor(getResources().getColor(com.taldarex.wuye.R.color.white));
                // Going back to page 1 makes setData replace the list instead of appending the new
                // type's plans to the old ones.
                mPageNum = 1;
                mStaffJobsType = mJobsTypes.get(position);
                mfowuserId = mStaffJobsType.id;
                setStaffJobs();
                JobsManager.getInstance().requestWeeksDetail(mJobsTypes.get(position).fowTypeId, mPageNum, mPageSize);
            }
        });

        mBack.setOnClickListener(v -> finish());
        // Registered here and unregistered in onDestroy, so recever only gets events while this
        // screen exists.
        EventBus.getDefault().register(this);
    }

    /**
     * A null argument is ignored completely, and the loading dialog is not hidden for it either.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (arg != null) {
            // The only List this screen asks JobsManager for is the staff job-type list, so any
            // List payload is cast to StaffJobsType.
            if (arg instanceof List) {
                mJobsTypes = (List<StaffJobsType>) arg;
                mTitle.setVisibility(View.VISIBLE);
                mNoRecordLayout.setVisibility(View.GONE);
                mContentLayout.setVisibility(View.VISIBLE);
                // An empty list shows the no-record layout instead of the content layout, and no
                // plan request follows.
                if (mJobsTypes.size() > 0) {
                    for (StaffJobsType type : mJobsTypes) {
                        mList.add(type.fowTypeName);
                    }
                    mTitle.attachDataSource(mList);
                    //默认获取并显示第一个的值
                    mStaffJobsType = mJobsTypes.get(0);
                    mTitle.setText(mStaffJobsType.fowTypeName);
                    mfowuserId = mStaffJobsType.id;
                    setStaffJobs();
                    JobsManager.getInstance().requestWeeksDetail(mJobsTypes.get(0).fowTypeId, mPageNum, mPageSize);
                } else {
                    mTitle.setVisibility(View.GONE);
                    mNoRecordLayout.setVisibility(View.VISIBLE);
                    mContentLayout.setVisibility(View.GONE);
                }
            } else if (arg instanceof WeeksBean) {
                setData((WeeksBean) arg);
            }
            if (mLoadingDialog != null) {
                mLoadingDialog.setGone();
            }
        }
    }

    /**
     * The evaluate button shows only when the type is not yet evaluated and its end date is still
     * in the future. For example, an enddate of yesterday hides it even when no evaluation exists.
     */
    private void setStaffJobs() {
        if (mStaffJobsType.hasEvaluation()) {
            mTvEvaluation.setVisibility(View.GONE);
        } else if (TimeUtils.parseDate(mStaffJobsType.enddate).getTime() <= System.currentTimeMillis()) {
            mTvEvaluation.setVisibility(View.GONE);
        } else {
            mTvEvaluation.setVisibility(View.VISIBLE);
        }
        mTvAverage.setText(mStaffJobsType.avgscroe);
        mTvName.setText(mStaffJobsType.instructorName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recever(String data) {
        if (TextUtils.equals(data, "evaluation_success")) {
            mTvEvaluation.setVisibility(View.GONE);
            mStaffJobsType.grade = 1;
        }
    }

    /**
     * Page size 10 works like this: a reply with 7 items ends loading, while a reply with 10
     * allows another load and moves mPageNum from 1 to 2.
     */
    private void setData(WeeksBean weeksBean) {
        if (weeksBean.datas != null && weeksBean.datas.size() > 0) {
            List<JobsInfo> infos = weeksBean.datas;
            // a short page means there is nothing more to load
            if (infos.size() < mPageSize) {
                mManagerAdapter.loadMoreEnd();
            } else {
                mManagerAdapter.loadMoreComplete();
            }
            if (mPageNum == 1) {
                mJobsInfos.clear();
            }
            mJobsInfos.addAll(infos);
            mManagerAdapter.notifyDataSetChanged();
            mPageNum++;

        } else {
            // An empty first page still clears the rows from the previous type, so an empty type
            // shows no old plans.
            if (mPageNum == 1) {
                mJobsInfos.clear();
                mManagerAdapter.notifyDataSetChanged();
            }
            mManagerAdapter.loadMoreEnd();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared JobsManager outlives this screen, so without removing the observer it would
        // keep this activity and call update() after the activity is destroyed.
        JobsManager.getInstance().deleteObserver(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
