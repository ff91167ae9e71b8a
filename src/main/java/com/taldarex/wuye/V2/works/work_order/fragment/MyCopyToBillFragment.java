/*
 * Lists the work orders copied to the current user, using WorkOrderPoolAdapter in 抄送我 mode.
 * Filters are collected from the unread checkbox, the search box and pull-to-refresh. A first-page
 * request goes through WorkOrderPoolPresenter, and results return in getPoolBillList, which stores
 * the next page for load-more. Marking records read also goes through the presenter. Its
 * callbacks, setCopyRecordRead and setAllCopyRecordRead, then update the loaded rows in place
 * through resetCopyRecordRead instead of reloading.
 */
package com.taldarex.wuye.V2.works.work_order.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taldarex.wuye.Base.HSFragment;
import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.AdapterUtilKt;
import com.taldarex.wuye.Utils.Utils;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.works.work_order.activity.WorkOrderDetailActivity;
import com.taldarex.wuye.V2.works.work_order.adapter.WorkOrderPoolAdapter;
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderPoolBean;
import com.taldarex.wuye.V2.works.work_order.listener.WorkOrderListListener;
import com.taldarex.wuye.V2.works.work_order.model.WorkOrderPoolModel;
import com.taldarex.wuye.V2.works.work_order.presenter.WorkOrderPoolPresenter;
import com.taldarex.wuye.V2.works.work_order.util.WatchSearchUtil;
import com.taldarex.wuye.V2.works.work_order.view.SetCopyRecordReadView;
import com.taldarex.wuye.V2.works.work_order.view.WorkOrderPoolView;
import com.taldarex.wuye.widget.CommonToast;

import java.util.List;

/**
 * 抄送我的
 */
public class MyCopyToBillFragment extends HSFragment<WorkOrderPoolPresenter> implements
        WorkOrderPoolView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, SetCopyRecordReadView {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_copy_to_bill;
    }

    /**
     * Optional. When it is set, it is given the total count from each list response.
     */
    private WorkOrderListListener workOrderListListener;

    public void setWorkOrderListListener(WorkOrderListListener workOrderListListener) {
        this.workOrderListListener = workOrderListListener;
    }

    @BindView(com.taldarex.saas.R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(com.taldarex.saas.R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(com.taldarex.saas.R.id.btn_search)
    TextView btn_search;

    @BindView(com.taldarex.saas.R.id.search_tv)
    EditText search_tv;

    private WorkOrderPoolAdapter workOrderPoolAdapter;

    @BindView(R.id.read_check_box)
    CheckBox read_check_box;
    @BindView(R.id.btn_all_read)
    TextView btn_all_read;

    //参数设置
    private int page = 1;
    /**
     * page is overwritten by each response in getPoolBillList and reset to 1 by requestData.
     * pageSize stays at 10 for every request.
     */
    private int pageSize = 10;
    /**
     * Mirrors read_check_box and is sent with every request.
     */
    private boolean isFilterUnRead = false;
    private String queryString = "";
    /**
     * requestData sets these two to "2000-01-01" and today's date, and load-more reuses the stored
     * values.
     */
    private String beginDate = "";
    private String endDate = "";
    /**
     * Changed only by a search, which sets it, and by pull-to-refresh, which clears it.
     */
    private String searchText = "";

    @Override
    protected void initView() {

        workOrderPoolAdapter = new WorkOrderPoolAdapter(R.layout.item_work_order_pool_layout);
        workOrderPoolAdapter.setAdapterStatus("抄送我");
        workOrderPoolAdapter.setOnItemClickListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(workOrderPoolAdapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        workOrderPoolAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Inflated against the list's parent but not attached. The adapter shows it when it has no
        // rows.
        View empty_view = LayoutInflater.from(requireContext()).inflate(R.layout.no_jobs_week_list_record_layout,
                (ViewGroup) mRecyclerView.getParent(), false);
        empty_view.setVisibility(View.VISIBLE);
        workOrderPoolAdapter.setEmptyView(empty_view);

        read_check_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggling the filter restarts from page 1 with the new flag.
                isFilterUnRead = isChecked;
                resetToFirstLoad();
                requestData();
            }
        });
        btn_all_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCopyRecordRead();
            }
        });

        watchSearch();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new WorkOrderPoolPresenter();
        mPresenter.initPresenter(new WorkOrderPoolModel(), this);
    }

    private void watchSearch(){
        // Each search stores the query and reloads from page 1. The query stays in place for later
        // pages and filter changes until a refresh clears it.
        WatchSearchUtil.watchSearch(search_tv, btn_search, new WatchSearchUtil.OnSearchActionListener() {
            @Override
            public void search(String query) {
                searchText = query;
                resetToFirstLoad();
                requestData();
            }
        });
    }

    /**
     * Resets loading state first. The rows are only updated later, when the presenter calls back
     * setAllCopyRecordRead.
     */
    private void setCopyRecordRead() {
        resetToFirstLoad();
        mPresenter.setAllCopyRecordRead();
    }

    @Override
    protected void fragmentVisible() {
        resetToFirstLoad();
        requestData();
    }

    private void requestData() {
        // Every entry into this method requests page 1. Load-more is switched off here so a
        // load-more request cannot run alongside this first-page request.
        page = 1;
        queryString = "";
        beginDate = "2000-01-01";
        endDate = Utils.getCurrentDate();
        workOrderPoolAdapter.setEnableLoadMore(false);
        mPresenter.getMyCopyToBillList(queryString, isFilterUnRead, beginDate, endDate, page, pageSize, searchText);
    }

    @Override
    public void onRefresh() {
        // Refreshing drops the search text but keeps the unread filter.
        searchText = "";
        requestData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the filters and page stored by the last requestData and response. No values are
        // reset here.
        mPresenter.getMyCopyToBillList(queryString, isFilterUnRead, beginDate, endDate, page, pageSize, searchText);
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Also ends the pull-to-refresh spinner, so it stops whether the refresh succeeded or
        // failed.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    //获取列表数据
    @Override
    public void getPoolBillList(PagingBean<WorkOrderPoolBean> pagingBean) {

        List<WorkOrderPoolBean> datas = pagingBean.getDatas();
        // putData receives the current page and pageSize. Its return value is stored in page and
        // used by the next load-more request.
        page = AdapterUtilKt.putData(workOrderPoolAdapter, datas, page, pageSize);

        if (workOrderListListener != null) {
            workOrderListListener.setMyCopyToBillCount(pagingBean.getTotal());
        }

        // The unread filter is only shown after the first response has arrived.
        read_check_box.setVisibility(View.VISIBLE);

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        WorkOrderPoolBean workOrderPoolBean = workOrderPoolAdapter.getData().get(position);

        Intent detail = new Intent(context, WorkOrderDetailActivity.class);
        // The detail screen is opened by getBillId, while marking as read below uses getId, the
        // copy record's own id.
        detail.putExtra("WorkOrderId", workOrderPoolBean.getBillId());
        detail.putExtra("NoActionButton", true);
        startActivity(detail);

        // Only unread rows cause a request. The row changes when the presenter calls back
        // setCopyRecordRead with the record id.
        if (!workOrderPoolBean.isRead()) {//未读改为已读
            mPresenter.setCopyRecordRead(workOrderPoolBean.getId());
        }

    }

    @Override
    public void setCopyRecordRead(String recordId) {
        resetCopyRecordRead(recordId);
    }

    @Override
    public void setAllCopyRecordRead() {
        resetCopyRecordRead(null);

        CommonToast.getInstance("一键已读成功!").show();
    }

    /**
     * Updates the loaded rows without a new request. A non-empty recordId affects that one record,
     * found by getId. A null or empty recordId affects every loaded row. An id not found among the
     * loaded rows changes nothing.
     */
    public void resetCopyRecordRead(String recordId) {

        List<WorkOrderPoolBean> dataList = workOrderPoolAdapter.getData();

        boolean isCheck = read_check_box.isChecked();

        if (!TextUtils.isEmpty(recordId)) {
            WorkOrderPoolBean recordBean = null;
            for (WorkOrderPoolBean tempBean : dataList) {
                if (recordId.equals(tempBean.getId())) {
                    recordBean = tempBean;
                    break;
                }
            }
            if (recordBean != null) {
                // With the unread-only box checked, a record that is now read is removed from the
                // list, not flagged. The list therefore keeps matching the filter.
                if (isCheck) {
                    dataList.remove(recordBean);
                } else {
                    recordBean.setRead(true);
                }
            }
        } else {
            // Same rule for 一键已读: with the filter on, every loaded row becomes read, so the list
            // is emptied and the empty view appears.
            if (isCheck) {
                dataList.clear();
            } else {
                for (WorkOrderPoolBean tempBean : dataList) {
                    tempBean.setRead(true);
                }
            }
        }

        // A full redraw is used because rows may have been removed as well as changed.
        workOrderPoolAdapter.notifyDataSetChanged();
    }

}
