/*
 * Shows the pool of unclaimed work orders as a paged, searchable, sortable list, and lets the user
 * open an order, call about it, ignore it, dispatch it or accept it. WorkOrderPoolPresenter loads
 * pages and calls back getPoolBillList. A second presenter, WorkOrderOperationPresenter, performs
 * accept and ignore and calls back receiveBill or ignoreBill. Every full reload goes through
 * requestData, which restarts at page 1 with the current sort flag and search text. One
 * TwoButtonDialog field is reused for the ignore, accept and accept-succeeded prompts, and
 * sureBtnClick tells them apart by their message text while acting on the row saved by the last
 * child click.
 */
package com.taldarex.wuye.V2.works.work_order.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.Utils.SignInUtil;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.works.work_order.activity.DispatchOrderActivity;
import com.taldarex.wuye.V2.works.work_order.activity.WorkOrderDetailActivity;
import com.taldarex.wuye.V2.works.work_order.adapter.WorkOrderPoolAdapter;
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderDetailBean;
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderPoolBean;
import com.taldarex.wuye.V2.works.work_order.listener.WorkOrderListListener;
import com.taldarex.wuye.V2.works.work_order.model.WorkOrderOperationModel;
import com.taldarex.wuye.V2.works.work_order.model.WorkOrderPoolModel;
import com.taldarex.wuye.V2.works.work_order.presenter.WorkOrderOperationPresenter;
import com.taldarex.wuye.V2.works.work_order.presenter.WorkOrderPoolPresenter;
import com.taldarex.wuye.V2.works.work_order.util.WatchSearchUtil;
import com.taldarex.wuye.V2.works.work_order.view.IgnoreBillView;
import com.taldarex.wuye.V2.works.work_order.view.ReceiveBillView;
import com.taldarex.wuye.V2.works.work_order.view.WorkOrderPoolView;
import com.taldarex.wuye.sas.quality.dialog.TelephoneHelper;
import com.taldarex.wuye.widget.CommonToast;
import com.taldarex.wuye.widget.TwoButtonDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 工单池
 */

public class WorkOrderPoolFragment extends HSFragment<WorkOrderPoolPresenter> implements
        WorkOrderPoolView,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemChildClickListener,
        TwoButtonDialog.DialogClickListener, ReceiveBillView, IgnoreBillView {
    /**
     * Bundle key under which the sort flag survives recreation; onCreate reads it back.
     */
    private static final String SORT = "SORT";
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.search_tv)
    EditText       search_tv;
    @BindView(R.id.btn_search)
    TextView       btn_search;

    /**
     * Page sent with the next request; requestData resets it to 1, and the value
     * AdapterUtilKt.putData returns after each response replaces it, so load-more continues from
     * there.
     */
    private int                   page         = 1;
    private int                   pageSize     = 10;
    /**
     * Sort flag sent with every list request and passed to the listener for its sort icon;
     * workOrderSort sets it and onCreate restores it from SORT.
     */
    private boolean               order        = false;
    private WorkOrderPoolAdapter  workOrderPoolAdapter;
    private TwoButtonDialog       twoButtonDialog;
    /**
     * Search filter sent with each request; the search action sets it and pull-to-refresh clears
     * it.
     */
    private String                searchText   = "";
    private WorkOrderListListener workOrderListListener;
    private WorkOrderOperationPresenter orderOperationPresenter;
    private TelephoneHelper telephoneHelper;
    /**
     * Row whose child button was clicked last; dispatchAndReceive and the dialog callbacks read it
     * later, so onItemChildClick must set it before any of them run.
     */
    private WorkOrderPoolBean workOrderPoolBean;
    public boolean isOrder() {
        return order;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is null on first creation, so the flag stays false then; otherwise the sort
        // chosen before recreation is kept.
        if (savedInstanceState != null) {
            order = savedInstanceState.getBoolean(SORT);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(SORT, order);
    }

    public void setWorkOrderListListener(WorkOrderListListener workOrderListListener) {
        this.workOrderListListener = workOrderListListener;
    }

    @Override
    protected int getLayoutId() {
        return com.taldarex.wuye.R.layout.fragment_work_pool_layout;
    }

    @Override
    protected void initView() {
        telephoneHelper = new TelephoneHelper(requireActivity());
        workOrderPoolAdapter = new WorkOrderPoolAdapter(com.taldarex.wuye.R.layout.item_work_order_pool_layout);
        workOrderPoolAdapter.setAdapterStatus("工单池");
        mRecyclerView.setAdapter(workOrderPoolAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        swipeRefreshLayout.setOnRefreshListener(this);
        workOrderPoolAdapter.setOnLoadMoreListener(this, mRecyclerView);
        workOrderPoolAdapter.setOnItemClickListener(this);
        workOrderPoolAdapter.setOnItemChildClickListener(this);
        // The recycler's parent is passed only so the empty view gets layout params; attachToRoot
        // is false because the adapter adds the view itself.
        View view = LayoutInflater.from(requireContext()).inflate(com.taldarex.wuye.R.layout.no_jobs_week_list_record_layout, (ViewGroup) mRecyclerView.getParent(), false);
        view.setVisibility(View.VISIBLE);
        workOrderPoolAdapter.setEmptyView(view);
        // A search replaces the filter and reloads from the first page instead of appending to the
        // current list.
        WatchSearchUtil.watchSearch(search_tv, btn_search,
                new WatchSearchUtil.OnSearchActionListener() {
            @Override
            public void search(String text) {
                searchText = text;
                resetToFirstLoad();
                requestData();
            }
        });

    }

    @Override
    protected void initPresenter() {
        mPresenter = new WorkOrderPoolPresenter();
        mPresenter.initPresenter(new WorkOrderPoolModel(), this);
        // Accept and ignore go through a separate presenter bound to this same view, because they
        // report through receiveBill and ignoreBill, not through the list callback.
        orderOperationPresenter = new WorkOrderOperationPresenter();
        orderOperationPresenter.initPresenter(new WorkOrderOperationModel(), this);
    }

    @Override
    protected void fragmentVisible() {
        // Visibility and restart both sync the sort icon before reloading, so the icon and the
        // list order stay in step.
        if (workOrderListListener != null)
            workOrderListListener.setImageResBySort(order);
        resetToFirstLoad();
        requestData();

    }

    @Override
    protected void onFragmentRestart() {
        if (workOrderListListener != null)
            workOrderListListener.setImageResBySort(order);
        resetToFirstLoad();
        requestData();
    }

    private void requestData() {
        // Every full reload starts at page 1, and load-more is switched off while that page is in
        // flight, so the adapter cannot ask for a next page with a stale page number.
        page = 1;
        workOrderPoolAdapter.setEnableLoadMore(false);
        mPresenter.getPoolBillList(order, page, pageSize, searchText);
    }

    /**
     * 根据这个值进行排序并重新加载列表
     */
    public void workOrderSort(boolean order) {
        this.order = order;
        resetToFirstLoad();
        requestData();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh drops the search filter and reloads the whole pool from page 1.
        searchText = "";
        requestData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the page left by the last putData call and keeps the current sort and filter, so
        // the new rows continue the same list.
        mPresenter.getPoolBillList(order, page, pageSize, searchText);
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Clears the swipe spinner only when it is showing, so a load that was not started by a
        // swipe leaves the spinner alone.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void getPoolBillList(PagingBean<WorkOrderPoolBean> workOrderPoolBeanPagingBean) {
        if (workOrderListListener != null)
            workOrderListListener.setWorkOrderPoolCount(workOrderPoolBeanPagingBean.getTotal());
        List<WorkOrderPoolBean> datas = workOrderPoolBeanPagingBean.getDatas();
        // putData places the rows in the adapter using the current page and pageSize, and its
        // return value becomes the page that the next onLoadMoreRequested sends.
        page = AdapterUtilKt.putData(workOrderPoolAdapter, datas, page, pageSize);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A local variable shadows the field here, so opening the detail screen leaves the row
        // saved for the button handlers unchanged.
        WorkOrderPoolBean workOrderPoolBean = workOrderPoolAdapter.getData().get(position);
        Intent intent = new Intent(context, WorkOrderDetailActivity.class);
        intent.putExtra("WorkOrderId", workOrderPoolBean.getId());
        // The second extra tells the detail screen that it was opened from the pool.
        intent.putExtra("WorkOrderPool", true);
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Stored in the field because the confirm dialog and the sign-in callback act on this row
        // later, after this method has returned.
        workOrderPoolBean = workOrderPoolAdapter.getData().get(position);
        int id = view.getId();
        // The phone button hands both the row's phone and its work phone to TelephoneHelper.
        if (id == com.taldarex.wuye.R.id.btn_phone) {

            String phone=workOrderPoolBean.getPhone();
            String workPhone=workOrderPoolBean.getWorkPhone();
            telephoneHelper.telephone(phone,workPhone);
        }
        else if(id == com.taldarex.wuye.R.id.button_one || id == com.taldarex.wuye.R.id.button_two){
            TextView textView = (TextView) view;
            String action = textView.getText().toString();
            // Ignoring only asks for confirmation. Other actions must first pass the sign-in
            // check, and dispatchAndReceive runs only when SignInUtil invokes the callback.
            if (action.equals("忽略")) {
                twoButtonDialog = new TwoButtonDialog(context, "您确定忽略吗?", "", this);
                twoButtonDialog.showDialog();
            } else {
                SignInUtil.checkSignInStatus(requireContext(), new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        dispatchAndReceive(action);
                        // Returning null satisfies the Function0<Unit> signature when it is
                        // implemented from Java.
                        return null;
                    }
                });
            }
        }
    }


    /**
     * Handles the two actions that need sign-in. Dispatch opens DispatchOrderActivity with a
     * WorkOrderDetailBean built from the saved row's id, project and three levels of work type.
     * Accept opens a confirm dialog whose answer reaches sureBtnClick. Any other label does
     * nothing.
     */
    public void dispatchAndReceive(String action) {

        if (action.equals("派单")) {
            Intent intent = new Intent(context, DispatchOrderActivity.class);
            WorkOrderDetailBean workOrderDetailBean = new WorkOrderDetailBean();
            workOrderDetailBean.setId(workOrderPoolBean.getId());
            workOrderDetailBean.setProjectId(workOrderPoolBean.getProjectId());
            workOrderDetailBean.setWorkTypeParentId(workOrderPoolBean.getWorkTypeParentId());
            workOrderDetailBean.setWorkTypeParentName(workOrderPoolBean.getWorkTypeParentName());
            workOrderDetailBean.setWorkTypeSecondId(workOrderPoolBean.getWorkTypeSecondId());
            workOrderDetailBean.setWorkTypeSecondName(workOrderPoolBean.getWorkTypeSecondName());
            workOrderDetailBean.setWorkTypeId(workOrderPoolBean.getWorkTypeId());
            workOrderDetailBean.setWorkTypeName(workOrderPoolBean.getWorkTypeName());
            intent.putExtra("workOrderDetailBean", workOrderDetailBean);
            startActivityForResult(intent, 1103);
        } else if (action.equals("接单")) {
            twoButtonDialog = new TwoButtonDialog(requireContext(), "您确定接单吗?", "", this);
            twoButtonDialog.showDialog();

        }
    }

    /**
     * The dialog field holds whichever prompt was shown last, so the branch is chosen by its
     * message; each contains check must match the text used where that dialog is created.
     */
    @Override
    public void sureBtnClick() {
        String message = twoButtonDialog.getMessage();
        if (message.contains("您确定接单吗")) {
            String id = workOrderPoolBean.getId();
            String billDetailId = workOrderPoolBean.getBillDetailId();
            // reworkTimes goes into an Object map as an Integer, so Gson writes it as a JSON
            // number while the ids stay strings.
            int reworkTimes = workOrderPoolBean.getReworkTimes();
            Map<String,Object> map=new HashMap<>();
            map.put("billId", id);
            map.put("billDetailId", billDetailId);
            map.put("reworkTimes",reworkTimes);
            resetToFirstLoad();
            String json = GsonUtils.getGsson().toJson(map);
            orderOperationPresenter.receiveBill(json);
        } else if (message.contains("您确定忽略吗")) {
            String id = workOrderPoolBean.getId();
            Map<String,String> map=new HashMap<>();
            map.put("billId", id);
            resetToFirstLoad();
            String json = GsonUtils.getGsson().toJson(map);
            orderOperationPresenter.ignoreBill(json);
        }else if(message.contains("接单成功")){
            requestData();
            Intent intent=new Intent(context, WorkOrderDetailActivity.class);
            intent.putExtra("WorkOrderId", workOrderPoolBean.getId());
            intent.putStringArrayListExtra("OperationOption",workOrderPoolBean.getOperationOption());
            startActivity(intent);
        }
    }


    @Override
    public void negativeClick() {
        String message = twoButtonDialog.getMessage();
        // Cancel only matters for the success dialog; in that case the list reloads with the
        // spinner shown.
        if(message.contains("接单成功")){
            swipeRefreshLayout.setRefreshing(true);
            requestData();
        }
    }

    @Override
    public void receiveBill(String data) {
        // The success dialog uses the constructor that takes two button labels, and its message
        // text is what sureBtnClick and negativeClick match on.
        twoButtonDialog = new TwoButtonDialog(context, "接单成功!", "前往处理", "取消", this);
        twoButtonDialog.showDialog();

    }

    @Override
    public void ignoreBill(String data) {
        // After a successful ignore, the list reloads from page 1 with the spinner showing.
        CommonToast.getInstance("忽略成功").show();
        swipeRefreshLayout.setRefreshing(true);
        requestData();
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The operation presenter is created in initPresenter apart from mPresenter, so it is
        // released here explicitly.
        orderOperationPresenter.onDestroy();
    }
}
