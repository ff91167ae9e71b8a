/*
 * Shows the recorded steps of one work order and lets the user call the person on a step. The
 * order id arrives through the arguments set by newInstance; initData reads it and asks
 * WorkOrderPoolPresenter for the record. Every reload, whether by swipe or by refreshData, repeats
 * that same request. getTrackRecord replaces the whole list with the response, and stopLoading
 * clears the swipe spinner.
 */
package com.taldarex.wuye.V2.works.work_order.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taldarex.saas.R;
import com.taldarex.wuye.Base.HSFragment;
import com.taldarex.wuye.V2.works.work_order.adapter.WorkOrderTrackAdapter;
import com.taldarex.wuye.V2.works.work_order.bean.TrackRecordBean;
import com.taldarex.wuye.V2.works.work_order.model.WorkOrderPoolModel;
import com.taldarex.wuye.V2.works.work_order.presenter.WorkOrderPoolPresenter;
import com.taldarex.wuye.V2.works.work_order.view.TrackRecordView;
import com.taldarex.wuye.sas.quality.dialog.TelephoneHelper;

import java.util.List;

/**
 * 工单轨迹
 */

public class WorkOrderTrackFragment extends HSFragment<WorkOrderPoolPresenter> implements TrackRecordView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {


    private WorkOrderTrackAdapter workOrderTrackAdapter;
    /**
     * Read once from the arguments in initData and reused by every later reload.
     */
    private String                workOrderId;

    @BindView(R.id.mRecyclerView)
    RecyclerView       mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private TelephoneHelper telephoneHelper;


    /**
     * Create the fragment through this factory so the id is in its arguments, since initData reads
     * them without a null check.
     */
    public static WorkOrderTrackFragment newInstance(String workOrderId) {
        WorkOrderTrackFragment workOrderTrackFragment = new WorkOrderTrackFragment();
        Bundle bundle = new Bundle();
        bundle.putString("workOrderId", workOrderId);
        workOrderTrackFragment.setArguments(bundle);
        return workOrderTrackFragment;
    }

    @Override
    protected int getLayoutId() {
        return com.taldarex.wuye.R.layout.fragment_work_order_track;
    }

    @Override
    protected void initView() {
        telephoneHelper = new TelephoneHelper(requireActivity());
        workOrderTrackAdapter = new WorkOrderTrackAdapter(com.taldarex.wuye.R.layout.item_work_order_track_layout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(workOrderTrackAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        workOrderTrackAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new WorkOrderPoolPresenter();
        mPresenter.initPresenter(new WorkOrderPoolModel(), this);

    }

    @Override
    protected void initData() {
        workOrderId = getArguments().getString("workOrderId");
        mPresenter.getTrackRecord(workOrderId);
    }

    @Override
    public void onRefresh() {
        // The swipe gesture already shows the spinner, so only the request is needed here.
        mPresenter.getTrackRecord(workOrderId);
    }

    /**
     * For callers outside the swipe gesture: the spinner is turned on by hand so that stopLoading
     * has something to clear when the response arrives.
     */
    public void refreshData() {
        mSwipeRefreshLayout.setRefreshing(true);
        mPresenter.getTrackRecord(workOrderId);
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void getTrackRecord(List<TrackRecordBean> trackRecordBeans) {
        // Replaces the list instead of appending, since the record is always requested whole,
        // without paging.
        workOrderTrackAdapter.setNewData(trackRecordBeans);
    }

    @Override
    public String getTitle() {
        return "工单轨迹";
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // getItem returns null for a position outside the data, and the check below skips that
        // case.
        TrackRecordBean trackRecordBean = workOrderTrackAdapter.getItem(position);
        if (trackRecordBean != null) {
            // A click on any child of a row dials, using that step's operator phone and work
            // phone.
            String phone1=trackRecordBean.getOperatorPhone();
            String workPhone=trackRecordBean.getWorkPhone();
            telephoneHelper.telephone(phone1,workPhone);

        }
    }
}
