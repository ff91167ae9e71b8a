/*
 * Shows one status tab of a paged work-order list. The status string comes in through the
 * newInstance arguments. Every load path resets or reuses the shared QueryWorkOrderBean, turns it
 * into JSON with Gson and passes that to WorkOrderPoolPresenter, which answers through the
 * MyToDoBillView methods this fragment implements. The page field is shared between building the
 * request and AdapterUtilKt.putData, whose return value becomes the next page. The adapter made in
 * initView and the bean made in initData must exist before any request runs. A HouseTreePresenter
 * runs alongside and forwards house trees and work-type parents to the host listener.
 */
package com.taldarex.wuye.V2.works.work_order.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taldarex.wuye.Base.HSFragment;
import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.AdapterUtilKt;
import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.Utils.ShapeDrawableUtil;
import com.taldarex.wuye.Utils.Utils;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.works.work_order.activity.SuperviseListActivity;
import com.taldarex.wuye.V2.works.work_order.activity.WorkOrderDetailActivity;
import com.taldarex.wuye.V2.works.work_order.adapter.WorkOrderPoolAdapter;
import com.taldarex.wuye.V2.works.work_order.bean.CheckBean;
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean;
import com.taldarex.wuye.V2.works.work_order.bean.MyToDoBillBean;
import com.taldarex.wuye.V2.works.work_order.bean.QueryWorkOrderBean;
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderPoolBean;
import com.taldarex.wuye.V2.works.work_order.bean.WorkTypeParentBean;
import com.taldarex.wuye.V2.works.work_order.listener.WorkOrderListListener;
import com.taldarex.wuye.V2.works.work_order.model.HouseTreeModel;
import com.taldarex.wuye.V2.works.work_order.model.WorkOrderPoolModel;
import com.taldarex.wuye.V2.works.work_order.presenter.HouseTreePresenter;
import com.taldarex.wuye.V2.works.work_order.presenter.WorkOrderPoolPresenter;
import com.taldarex.wuye.V2.works.work_order.view.BaseHouseTreeView;
import com.taldarex.wuye.V2.works.work_order.view.MyToDoBillView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的待办
 */
public class MyToDoBillFragment extends HSFragment<WorkOrderPoolPresenter> implements MyToDoBillView, BaseHouseTreeView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(com.taldarex.saas.R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(com.taldarex.saas.R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.btn_supervise)
    ImageView btn_supervise;

    /**
     * Created in initView; every response handler writes into it through AdapterUtilKt.putData.
     */
    private WorkOrderPoolAdapter workOrderPoolAdapter;
    /**
     * Page sent with the next request. resetQueryWorkOrderBean sets it to 1, and each response
     * overwrites it with the value putData returns. It is protected so MyWorkOrderFragment can
     * reuse it.
     */
    protected int page = 1;
    protected int pageSize = 10;
    /**
     * The tab's own status, read from the arguments in initData. When it is empty, refresh,
     * load-more and requestData send nothing.
     */
    private String orderStatus = "";//工单状态
    private static final String SORT = "SORT";
    /**
     * Sort flag that resetQueryWorkOrderBean copies into the query as orderByAsc. It survives
     * recreation through the SORT key.
     */
    private boolean order = false;//排序

    public boolean isOrder() {
        return order;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated fragment has saved state; a fresh one keeps false.
        if (savedInstanceState != null) {
            order = savedInstanceState.getBoolean(SORT);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(SORT, order);
    }


    /**
     * Optional host callback. Every use checks it for null, so without it the fragment still
     * loads, but the sort icon, total count and tree data are not reported.
     */
    private WorkOrderListListener workOrderListListener;

    public void setWorkOrderListListener(WorkOrderListListener workOrderListListener) {
        this.workOrderListListener = workOrderListListener;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mytodobill_layout;
    }

    /**
     * 工单状态参数键
     */
    public static final String statusKey = "orderStatus";

    /**
     * Stores the status under statusKey. initData reads it back and calls equals on it with no
     * null check, so instances must be created through this method.
     */
    public static MyToDoBillFragment newInstance(String orderStatus) {
        Bundle args = new Bundle();
        args.putString(statusKey, orderStatus);
        MyToDoBillFragment fragment = new MyToDoBillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        workOrderPoolAdapter = new WorkOrderPoolAdapter(R.layout.item_work_order_pool_layout);
        workOrderPoolAdapter.setAdapterStatus("我的待办");
        workOrderPoolAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(workOrderPoolAdapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        workOrderPoolAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The empty view is inflated against the RecyclerView's parent only to get layout params
        // (attach is false). The adapter shows it when it holds no rows.
        View emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.no_jobs_week_list_record_layout, (ViewGroup) mRecyclerView.getParent(), false);
        emptyView.setVisibility(View.VISIBLE);
        workOrderPoolAdapter.setEmptyView(emptyView);
    }

    @BindView(R.id.dispatch_layout)
    LinearLayout dispatch_layout;
    @BindView(R.id.processing_layout)
    LinearLayout processing_layout;
    @BindView(R.id.receive_layout)
    LinearLayout receive_layout;

    @BindView(R.id.dispatch_count_tv)
    TextView dispatch_count_tv;
    @BindView(R.id.processing_count_tv)
    TextView processing_count_tv;
    @BindView(R.id.receive_count_tv)
    TextView receive_count_tv;

    @BindView(R.id.filter_status_layout)
    LinearLayout filter_status_layout;


    /**
     * Builds a rounded shape with all four corners at 4dp converted to pixels, filled with the
     * given colour, for the status tiles.
     */
    private Drawable getHeadDrawable(@ColorInt int color) {
        float normalRadius = Utils.dip2px(4);
        return ShapeDrawableUtil.INSTANCE.getNormalShapeDrawable(normalRadius, normalRadius, normalRadius, normalRadius, color);
    }

    @Override
    protected void initPresenter() {
        // Both presenters take this fragment as their view, so their results come back through the
        // MyToDoBillView and BaseHouseTreeView methods below.
        mPresenter = new WorkOrderPoolPresenter();
        mPresenter.initPresenter(new WorkOrderPoolModel(), this);
        houseTreePresenter = new HouseTreePresenter();
        houseTreePresenter.initPresenter(new HouseTreeModel(), this);

    }

    @Override
    protected void initData() {
        orderStatus = getArguments().getString(statusKey);///状态展示
        queryWorkOrderBean = new QueryWorkOrderBean();
        // The business source and page size are set only here. Later resets keep them and
        // overwrite page, sort, project, work types and search text.
        queryWorkOrderBean.setBusinessSource("员工App");
        queryWorkOrderBean.setSize(pageSize);
        // The "全部" tab shows the three coloured status tiles with their counts. Every other tab
        // hides them.
        if (orderStatus.equals("全部")) {
            filter_status_layout.setVisibility(View.VISIBLE);
            dispatch_layout.setBackground(getHeadDrawable(Color.parseColor("#47A7FF")));
            processing_layout.setBackground(getHeadDrawable(Color.parseColor("#51CEB4")));
            receive_layout.setBackground(getHeadDrawable(Color.parseColor("#FCB267")));
        } else {
            filter_status_layout.setVisibility(View.GONE);
        }
    }


    /**
     * 工单排序
     */
    public void workOrderSort(boolean asc) {
        // The new direction is stored first because requestData runs resetQueryWorkOrderBean,
        // which copies order into the query.
        this.order = asc;
        resetToFirstLoad();
        requestData();
    }

    /**
     * 首次到用户可见
     */
    @Override
    protected void fragmentVisible() {
        // Reports the current sort direction so the host's sort image matches this tab.
        if (workOrderListListener != null) {
            workOrderListListener.setImageResBySort(order);
        }
        resetToFirstLoad();
        requestData();
    }


    /**
     * fragment不可见--->可见
     */
    @Override
    protected void onFragmentRestart() {
        if (workOrderListListener != null) {
            workOrderListListener.setImageResBySort(order);
        }
        // This path never calls resetQueryWorkOrderBean. The last status, search text, project and
        // work-type filters are resent, and only the page goes back to 1.
        page = 1;
        queryWorkOrderBean.setPage(page);
        resetToFirstLoad();
        requestMyToDoBillList();
    }

    @Override
    public void onRefresh() {
        // A refresh restores the tab's own status and drops any search text, project or work-type
        // filter.
        if (!TextUtils.isEmpty(orderStatus)) {
            resetQueryWorkOrderBean();
            queryWorkOrderBean.setStatus(orderStatus);
            requestMyToDoBillList();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (!TextUtils.isEmpty(orderStatus)) {
            // page holds whatever putData returned after the previous response. Every other field
            // of the last query is sent again unchanged.
            queryWorkOrderBean.setPage(page);
            requestMyToDoBillList();
        }
    }

    private void requestMyToDoBillList() {
        String data = GsonUtils.getGsson().toJson(queryWorkOrderBean);
        mPresenter.getMyToDoBillList(data);
    }

    /**
     * Returns the query to page 1 with the current sort and no project, work-type or search
     * filter. Status is left as it was, so callers set it afterwards. It also turns off load-more
     * on the adapter, so it must run after initView.
     */
    public void resetQueryWorkOrderBean() {
        if (queryWorkOrderBean == null) {
            queryWorkOrderBean = new QueryWorkOrderBean();
        }
        page = 1;
        queryWorkOrderBean.setOrderByAsc(order);
        queryWorkOrderBean.setPage(page);
        //项目ID为空
        queryWorkOrderBean.setProjectId("");
        //查询的工作类型前置ID
        queryWorkOrderBean.setWorkTypeParentIds(null);
        //工作内容
        queryWorkOrderBean.setSearchText("");
        workOrderPoolAdapter.setEnableLoadMore(false);
    }


    /**
     * Keeps the tab's status but swaps any filter for just the search text.
     */
    public void search(String workContent) {
        resetToFirstLoad();
        resetQueryWorkOrderBean();
        queryWorkOrderBean.setStatus(orderStatus);
        queryWorkOrderBean.setSearchText(workContent);
        requestMyToDoBillList();
    }


    /**
     * 按当前状态请求第一页数据
     */
    public void requestData() {
        if (!TextUtils.isEmpty(orderStatus)) {
            resetQueryWorkOrderBean();
            queryWorkOrderBean.setStatus(orderStatus);
            String gsonString = GsonUtils.getGsson().toJson(queryWorkOrderBean);
            // Only when isFirstLoad is set and the tab is "全部" does the request go through
            // getMyToDoBillListFirst, with two extra empty arguments. Every other case uses
            // getMyToDoBillList.
            if(isFirstLoad && orderStatus.equals("全部")){
                mPresenter.getMyToDoBillListFirst(gsonString,"","");
            } else {
                mPresenter.getMyToDoBillList(gsonString);
            }
        }
    }


    @Override
    public void stopLoading() {
        super.stopLoading();
        // Also stops the pull-to-refresh spinner that onRefresh leaves running.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public String getTitle() {
        return null;
    }


    @OnClick({R.id.btn_supervise, R.id.dispatch_layout, R.id.processing_layout, R.id.receive_layout})
    public void onClick(View view) {
        // Tile clicks query a single status without changing orderStatus. A later refresh or
        // requestData therefore goes back to the tab's own status.
        switch (view.getId()) {
            case R.id.btn_supervise:
                Intent intent = new Intent(context, SuperviseListActivity.class);
                intent.putExtra(statusKey, "待督办");
                startActivity(intent);
                break;
            case R.id.dispatch_layout://待派单

                filterBillByStatus("待派单");
                break;
            case R.id.processing_layout://进行中

                filterBillByStatus("进行中");
                break;
            case R.id.receive_layout://待接单

                filterBillByStatus("待接单");
                break;
        }
    }

    private QueryWorkOrderBean queryWorkOrderBean;

    /**
     * Does the same reset as search, but narrows to the given status instead of text.
     */
    public void filterBillByStatus(String type) {
        resetToFirstLoad();
        resetQueryWorkOrderBean();
        queryWorkOrderBean.setStatus(type);
       String data = GsonUtils.getGsson().toJson(queryWorkOrderBean);
        mPresenter.getMyToDoBillList(data);
    }

    /**
     * Each list is scanned to the end, and every checked entry overwrites the one before, so the
     * last checked entry wins. For example, if statuses A and B are both checked, B is sent. If no
     * status is checked, the previous status stays, because the reset does not clear it. A checked
     * work type with an empty id clears that filter, while a non-empty id is sent as a one-element
     * list.
     */
    public void filterBill(List<CheckBean> orderStatus, List<CheckBean> projectList, List<CheckBean> workTypeList) {
        resetQueryWorkOrderBean();
        for (CheckBean orderStatu : orderStatus) {
            if (orderStatu.isTreeNodeChecked()) {
                queryWorkOrderBean.setStatus(orderStatu.getTreeNodeName());
            }
        }
        for (CheckBean project : projectList) {
            if (project.isTreeNodeChecked()) {
                queryWorkOrderBean.setProjectId(project.getTreeNodeId());
            }
        }
        for (CheckBean workType : workTypeList) {
            if (workType.isTreeNodeChecked()) {
                String id = workType.getTreeNodeId();
                if (TextUtils.isEmpty(id)) {
                    queryWorkOrderBean.setWorkTypeParentIds(null);
                } else {
                    List<String> workTypeIds = new ArrayList<>();
                    workTypeIds.add(id);
                    queryWorkOrderBean.setWorkTypeParentIds(workTypeIds);
                }
            }
        }
        resetToFirstLoad();
        String data = GsonUtils.getGsson().toJson(queryWorkOrderBean);
        mPresenter.getMyToDoBillList(data);
    }

    /**
     * MyToDoBillView impl
     *
     * @param bean
     */
    @Override
    public void getMyToDoBillList(MyToDoBillBean bean) {
        // A null response leaves the list, the counts and the supervise button unchanged.
        if (bean == null) {
            return;
        }
        setWorkOrderCount(bean);

        // The supervise button appears only on the "全部" tab when the count is positive, and hides
        // whenever the count is zero. A positive count on any other tab leaves its visibility
        // unchanged.
        if(bean.getPrepare_supervise_count() > 0){
            if("全部".equals(orderStatus)) {
                btn_supervise.setVisibility(View.VISIBLE);
            }
        } else {
            btn_supervise.setVisibility(View.GONE);
        }

        PagingBean<WorkOrderPoolBean> pageData = bean.getPageResultData();
        // If the page block is missing, null data goes to putData, and its return still replaces
        // page.
        List<WorkOrderPoolBean> data = null;
        if (pageData != null) {
            data = pageData.getDatas();
        }
        page = AdapterUtilKt.putData(workOrderPoolAdapter, data, page, pageSize);
    }

    @Override
    public void getBillList(PagingBean<WorkOrderPoolBean> pageBean) {
        // Only appends rows and updates page. The counts and the supervise button are left alone.
        List<WorkOrderPoolBean> data = pageBean.getDatas();
        page = AdapterUtilKt.putData(workOrderPoolAdapter, data, page, pageSize);
    }

    /**
     * The host's total comes from the page block, or 0 when it is missing. The three tile counts
     * come straight from the bean and are set even while the tiles are hidden.
     */
    public void setWorkOrderCount(MyToDoBillBean bean) {
        PagingBean<WorkOrderPoolBean> pageData = bean.getPageResultData();
        int totalBills = 0;
        if (pageData != null) {
            totalBills = pageData.getTotal();
        }
        if (workOrderListListener != null) {
            workOrderListListener.setMyToDoCount(totalBills);
        }

        dispatch_count_tv.setText(String.valueOf(bean.getPrepare_dispatch_count()));
        processing_count_tv.setText(String.valueOf(bean.getProcessing_count()));
        receive_count_tv.setText(String.valueOf(bean.getPrepare_receive_count()));
    }

    @Override
    public void queryWorkTypeParentForQuery(List<WorkTypeParentBean> workTypeParentBeansList) {
        if (workOrderListListener != null) {
            workOrderListListener.queryWorkTypeParentForQuery(workTypeParentBeansList);
        }
    }
    private HouseTreePresenter houseTreePresenter;

    @Override
    public void houseTree(List<HouseTreeBean> houseTreeBeans) {
        if (workOrderListListener != null) {
            // A null list is replaced with an empty one so the listener never receives null.
            if (houseTreeBeans == null) {
                houseTreeBeans = new ArrayList<>();
            }
            workOrderListListener.houseTree(houseTreeBeans);
        }
    }

    /**
     * Item点击监听器
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the "待督办" status sends Supervise as true and opens the detail for a result, with
        // request code 1116. Every other tab starts it plainly.
        boolean isSupervise = TextUtils.equals(orderStatus,"待督办");
        WorkOrderPoolBean bean = (WorkOrderPoolBean) workOrderPoolAdapter.getData().get(position);
        Intent intent = new Intent(context, WorkOrderDetailActivity.class);
        intent.putExtra("WorkOrderId", bean.getId());
        intent.putExtra("Supervise",isSupervise);
        if(isSupervise){
            startActivityForResult(intent,1116);
        }else {
            startActivity(intent);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter made in initPresenter; this method does not touch mPresenter.
        houseTreePresenter.onDestroy();
    }
}
