/*
 * Shows the current user's handled work orders in a paged list with pull-to-refresh, search, a
 * sort direction and a handle-type and date filter. Each of these actions resets paging and asks
 * WorkOrderPoolPresenter for a page. Results come back through getPoolBillList, which fills the
 * adapter, stores the page number for the next load-more call and passes the total to the optional
 * WorkOrderListListener. Tapping a row opens WorkOrderDetailActivity without action buttons, while
 * a child-view tap fetches that order's handle types for HandleTypeDialogFragment. The sort flag
 * survives recreation through the saved instance state.
 */
package com.taldarex.wuye.V2.works.work_order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taldarex.saas.R;
import com.taldarex.wuye.Base.HSFragment;
import com.taldarex.wuye.Utils.AdapterUtilKt;
import com.taldarex.wuye.Utils.Utils;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.works.work_order.activity.WorkOrderDetailActivity;
import com.taldarex.wuye.V2.works.work_order.adapter.WorkOrderPoolAdapter;
import com.taldarex.wuye.V2.works.work_order.bean.HandleTypeBean;
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderPoolBean;
import com.taldarex.wuye.V2.works.work_order.dialog.HandleTypeDialogFragment;
import com.taldarex.wuye.V2.works.work_order.listener.WorkOrderListListener;
import com.taldarex.wuye.V2.works.work_order.model.WorkOrderPoolModel;
import com.taldarex.wuye.V2.works.work_order.presenter.WorkOrderPoolPresenter;
import com.taldarex.wuye.V2.works.work_order.util.WatchSearchUtil;
import com.taldarex.wuye.V2.works.work_order.view.WorkOrderHandleTypeView;
import com.taldarex.wuye.V2.works.work_order.view.WorkOrderPoolView;
import com.taldarex.wuye.widget.CommonToast;

import java.util.List;

/**
 * 我的经办fragment
 */
public class MyHandleBillFragment extends HSFragment<WorkOrderPoolPresenter> implements
        WorkOrderPoolView,
        WorkOrderHandleTypeView,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.search_tv)
    EditText search_tv;
    @BindView(R.id.btn_search)
    TextView btn_search;
    /**
     * 工单列表监听
     */
    private WorkOrderListListener workOrderListListener;
    /**
     * 工单适配器
     **/
    private WorkOrderPoolAdapter workOrderPoolAdapter;
    /**
     * 搜索字
     **/
    private String searchText = "";
    /**
     * 当前页
     **/
    private int page = 1;
    /**
     * 每页大小
     **/
    private int pageSize = 10;
    /**
     * 经办筛选类型
     **/
    private String handleType = "全部";
    /**
     * 开始时间
     **/
    private String beginDate = "";
    /**
     * 结束时间
     **/
    private String endDate = "";
    /**
     * 保存排序状态的key
     **/
    private static final String SORT = "SORT";
    /**
     * false 降序，true：升序
     **/
    private boolean order = false;
    /**
     * 单据状态dialog
     **/
    private HandleTypeDialogFragment handleTypeDialogFragment = new HandleTypeDialogFragment();

    public MyHandleBillFragment() {
    }

    /**
     * @param workOrderListListener
     * @函数功能 :设置监听
     */
    public void setWorkOrderListListener(WorkOrderListListener workOrderListListener) {
        this.workOrderListListener = workOrderListListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the sort direction that onSaveInstanceState wrote under SORT; on a fresh
            // start order stays false, which is descending.
            order = savedInstanceState.getBoolean(SORT);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(SORT, order);
    }

    @Override
    protected void initView() {
        workOrderPoolAdapter = new WorkOrderPoolAdapter(com.taldarex.wuye.R.layout.item_work_order_pool_layout);
        workOrderPoolAdapter.setAdapterStatus("我的经办");
        workOrderPoolAdapter.setOnItemClickListener(this);
        workOrderPoolAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(workOrderPoolAdapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        workOrderPoolAdapter.setOnLoadMoreListener(this, mRecyclerView);
        //暂无数据
        View view = LayoutInflater.from(requireContext()).inflate(com.taldarex.wuye.R.layout.no_jobs_week_list_record_layout
                , (ViewGroup) mRecyclerView.getParent(), false);
        view.setVisibility(View.VISIBLE);
        workOrderPoolAdapter.setEmptyView(view);
        //搜索事件监听
        WatchSearchUtil.watchSearch(search_tv, btn_search, new WatchSearchUtil.OnSearchActionListener() {
            @Override
            public void search(String editText) {
                // The typed text stays in searchText, so later load-more calls send it too until
                // onRefresh clears it.
                searchText = editText;
                resetToFirstLoad();
                requestData();
            }
        });
    }

    @Override
    protected void initPresenter() {
        mPresenter = new WorkOrderPoolPresenter();
        mPresenter.initPresenter(new WorkOrderPoolModel(), this);
    }

    @Override
    protected int getLayoutId() {
        return com.taldarex.wuye.R.layout.fragment_my_handle_bill_layout;
    }

    @Override
    protected void fragmentVisible() {
        // Each time the fragment becomes visible, the listener's sort icon is matched to order and
        // page 1 is reloaded, so switching back always fetches fresh data.
        if (workOrderListListener != null) {
            workOrderListListener.setImageResBySort(order);
        }
        resetToFirstLoad();
        requestData();
    }

    /**
     * @函数功能 :请求数据
     */
    private void requestData() {
        // requestData always restarts at page 1 with the type 全部, the fixed start date and today's
        // date. A filter set through filterMyHandleBill is therefore replaced by these defaults on
        // the next search, refresh, sort change or visibility change.
        page = 1;
        handleType = "全部";
        beginDate = "2000-01-01";
        endDate = Utils.getCurrentDate();
        // Load-more is switched off while the first page is pending, so a scroll cannot ask for a
        // later page before page 1 arrives.
        workOrderPoolAdapter.setEnableLoadMore(false);
        mPresenter.getMyHandleBillList(handleType, beginDate, endDate, order, page, pageSize, searchText);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh drops the search term and reloads page 1 with the default filter.
        searchText = "";
        requestData();
    }

    /**
     * @param order
     * @函数功能 :排序
     */
    public void workOrderSort(boolean order) {
        this.order = order;
        resetToFirstLoad();
        requestData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for whatever page number getPoolBillList last stored, with the current filter,
        // order and search text.
        mPresenter.getMyHandleBillList(handleType, beginDate, endDate, order, page, pageSize, searchText);
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // After the base class ends its own loading state, the refresh spinner is switched off,
        // but only if it is showing.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void getPoolBillList(PagingBean<WorkOrderPoolBean> data) {
        List<WorkOrderPoolBean> workOrderPoolBeanList = data.getDatas();
        // page is replaced by the value that AdapterUtilKt.putData returns for this batch of up to
        // pageSize items, and onLoadMoreRequested sends that value next.
        page = AdapterUtilKt.putData(workOrderPoolAdapter,workOrderPoolBeanList,page,pageSize);
        if (workOrderListListener != null) {
            // The listener receives the total from the paging result, not the size of this page.
            workOrderListListener.setMyHandleCount(data.getTotal());
        }
    }

    /**
     * @param handleType
     * @param beginDate
     * @param endDate
     * @函数功能 :过滤单据
     */
    public void filterMyHandleBill(String handleType, String beginDate, String endDate) {
        page = 1;
        this.handleType = handleType;
        // If either date is empty, both fall back, to the fixed start date and to today. The
        // parameters are overwritten as well, so the presenter call below sends the same values as
        // the fields.
        if (TextUtils.isEmpty(beginDate) || TextUtils.isEmpty(endDate)) {//如果时间为空
            this.endDate = endDate = Utils.getCurrentDate();
            this.beginDate = beginDate = "2000-01-01";
        } else {
            this.beginDate = beginDate;
            this.endDate = endDate;
        }
        //每次重新加载，都把loadMore disable
        workOrderPoolAdapter.setEnableLoadMore(false);
        //加载提示
        resetToFirstLoad();
        // This overload takes no search text, unlike the calls in requestData and
        // onLoadMoreRequested.
        mPresenter.getMyHandleBillList(handleType, beginDate, endDate, order, page, pageSize);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        WorkOrderPoolBean workOrderPoolBean = workOrderPoolAdapter.getData().get(position);
        goToWorkOrderDetail(getWorkOrderId(workOrderPoolBean));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        //加载提示
        resetToFirstLoad();
        WorkOrderPoolBean workOrderPoolBean = workOrderPoolAdapter.getData().get(position);
        // The id comes from getWorkOrderId, so the request uses billId when an order has one.
        mPresenter.getMyHandleTypeDetail(getWorkOrderId(workOrderPoolBean));
    }

    /**
     * @param data 经办类型
     * @函数功能 :显示单据状态
     */
    @Override
    public void getHandleTypeList(List<HandleTypeBean> data) {
        // A null or empty list shows a toast instead of an empty dialog; the same dialog instance
        // is filled and shown again on each call.
        if (data != null && data.size() > 0) {
            handleTypeDialogFragment.putData(data);
            handleTypeDialogFragment.show(getChildFragmentManager(), "handleType");
        } else {
            CommonToast.getInstance("未获取到经办类型数据").show();
        }
    }

    /**
     * @param workOrderPoolBean
     * @函数功能 :获取工单id。有的工单显示billId有的显示id
     */
    private String getWorkOrderId(WorkOrderPoolBean workOrderPoolBean) {
        // billId wins when it is non-empty. For example, a billId of "" or null falls back to
        // getId(), because TextUtils.isEmpty treats both as empty.
        String workOrderId = workOrderPoolBean.getBillId();
        if (!TextUtils.isEmpty(workOrderId)) {
            return workOrderId;
        } else {
            return workOrderPoolBean.getId();
        }
    }

    /**
     * @param workOrderId
     * @函数功能 :传递工单详情所需数据
     */
    private void goToWorkOrderDetail(String workOrderId) {
        Intent intent = new Intent(context, WorkOrderDetailActivity.class);
        // WorkOrderDetailActivity reads the id under the key WorkOrderId, so any rename must match
        // on both sides.
        intent.putExtra("WorkOrderId", workOrderId);
        //不需要出现任何action
        intent.putExtra("NoActionButton", true);
        startActivity(intent);
    }
}
