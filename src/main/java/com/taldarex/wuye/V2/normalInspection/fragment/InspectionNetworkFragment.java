/*
 * Shows one tab of task bills and keeps that tab's count on the host screen. initView reads the
 * tab number from the arguments. refreshList picks the source: presenter requests for tabs 0 and
 * 1, whose answer arrives in getNormalInspectionList, and the device store for tabs 2 and 3.
 * showList fills the adapter and reports the count. The host activity is cast to
 * InspectionNumberView, and on tab 3 to NormalInspectionListActivity, without checks, so it must
 * be both. Presenter messages arriving in onCallResult reload the tab.
 */
package com.taldarex.wuye.V2.normalInspection.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.Base.BaseFragment;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.normalInspection.activity.InspectionLineActivity;
import com.taldarex.wuye.V2.normalInspection.activity.NormalInspectionDetailActivity;
import com.taldarex.wuye.V2.normalInspection.activity.NormalInspectionListActivity;
import com.taldarex.wuye.V2.normalInspection.bean.InspectionOperationInfo;
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionBean;
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionDetail;
import com.taldarex.wuye.V2.normalInspection.bean.PointCount;
import com.taldarex.wuye.V2.normalInspection.helper.NormalInspectionDbHelper;
import com.taldarex.wuye.V2.normalInspection.model.NormalInspectionModel;
import com.taldarex.wuye.V2.normalInspection.presenter.NormalInspectionPresenter;
import com.taldarex.wuye.V2.normalInspection.view.InspectionNumberView;
import com.taldarex.wuye.V2.normalInspection.view.NormalInspectionListView;
import com.taldarex.wuye.V2.normalInspection.view.NormalInspectionView;
import com.taldarex.wuye.V2.normalInspection.view.UploadInspectionView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the task list ("flag"): 0 the pool (待接单) and 1 my not-started bills come from the
 * server; 2 the bills in progress and 3 the finished bills waiting for upload are the ones stored on
 * the device. A row opens the bill's detail, its 查看路线 the route map; the tab's count goes to the screen's title.
 */
public class InspectionNetworkFragment extends BaseFragment<NormalInspectionPresenter>
        implements NormalInspectionListView, NormalInspectionView, UploadInspectionView {

    /**
     * Missing arguments give 0. Values above 1 read the store: 2 as in-progress bills, and any
     * other value as finished bills.
     */
    private int flag;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Created together with the fragment, before initView, so the listeners attached there always
     * find it. Its data is the list that showList set last.
     */
    private final BaseQuickAdapter<NormalInspectionDetail, BaseViewHolder> adapter =
            new BaseQuickAdapter<NormalInspectionDetail, BaseViewHolder>(R.layout.item_inspection_task) {
                @Override
                protected void convert(BaseViewHolder helper, NormalInspectionDetail item) {
                    helper.setText(R.id.inspection_task_name_tv, item.getName() == null ? "" : item.getName());
                    helper.setText(R.id.inspection_task_project_tv, item.getProjectName() == null ? "" : item.getProjectName());
                    helper.setText(R.id.inspection_task_time_tv, item.getPlanstarttime() + " ~ " + item.getPlanendtime());
                    helper.setText(R.id.inspection_task_state_tv, item.getBillstatus() == null ? "" : item.getBillstatus());
                    // Registers the route text view so that its taps go to the item-child listener
                    // and not to the row listener.
                    helper.addOnClickListener(R.id.inspection_task_line_tv);
                }
            };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inspection_network;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new NormalInspectionPresenter();
        mPresenter.initPresenter(new NormalInspectionModel(), this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // getInt returns 0 when the key is absent, so a missing bundle and a missing key both open
        // the pool tab.
        flag = getArguments() == null ? 0 : getArguments().getInt("flag");
        refreshLayout = view.findViewById(R.id.inspection_swipe_refresh);
        RecyclerView recyclerView = view.findViewById(R.id.inspection_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this::refreshList);
        adapter.setOnItemClickListener((a, v, position) -> {
            NormalInspectionDetail item = adapter.getData().get(position);
            // Server tabs pass id, which holds the server id of a bill that was never stored.
            // Stored tabs pass beanId, the key that getInspectionDetailByDb searches by. The flag
            // and the row position go along with it.
            String taskBillId = flag < 2 ? String.valueOf(item.getId()) : item.getBeanId();
            startActivity(new Intent(getContext(), NormalInspectionDetailActivity.class)
                    .putExtra("taskBillId", taskBillId).putExtra("fragmentFlag", flag).putExtra("position", position));
        });
        // 查看路线: the bill's points on the map
        adapter.setOnItemChildClickListener((a, v, position) -> {
            NormalInspectionDetail item = adapter.getData().get(position);
            startActivity(new Intent(getContext(), InspectionLineActivity.class)
                    .putExtra("taskBillId", flag < 2 ? String.valueOf(item.getId()) : item.getBeanId()));
        });
    }

    @Override
    protected void initData() {
        refreshList();
    }

    /**
     * Casts the host without a check. A host that does not implement InspectionNumberView throws
     * ClassCastException, and a detached fragment gets null.
     */
    private InspectionNumberView numberView() {
        return (InspectionNumberView) getActivity();
    }

    /** Reloads this tab with the sort order and project chosen on the screen. */
    public void refreshList() {
        // Skips a call made before initPresenter or after detach, when numberView would have no
        // activity to return.
        if (mPresenter == null || getActivity() == null) {
            return;
        }
        String sort = numberView().getSortOrder();
        String projectId = numberView().getProjectId();
        if (flag == 0) {
            // Both server tabs always ask for page 1; this class requests no further pages.
            mPresenter.requestWaitList(1, sort, projectId);
        } else if (flag == 1) {
            mPresenter.requestNotStartList(1, sort, projectId);
        } else {
            List<NormalInspectionDetail> details = new ArrayList<>();
            // Fetches bills with status "进行中" for tab 2 and "已完成" otherwise, filtered by the
            // chosen project and ordered by getInspectionDetails according to sort.
            for (NormalInspectionDetail detail : NormalInspectionDbHelper.getInstance()
                    .getInspectionDetails(flag == 2 ? "进行中" : "已完成", projectId, sort)) {
                // Tab 2 keeps every bill. Tab 3 drops bills that isUploaded reports as sent; for
                // example, a bill with one sent point and no finished point still waiting is
                // hidden.
                if (flag == 2 || !NormalInspectionDbHelper.getInstance().isUploaded(detail)) {
                    details.add(detail);
                }
            }
            // For the store tabs the count is the number of rows kept, while the server tabs use
            // the server's total.
            showList(details, details.size());
        }
    }

    private void showList(List<NormalInspectionDetail> details, int total) {
        // Stops the spinner on every path, whether the refresh was started by a swipe or by code.
        refreshLayout.setRefreshing(false);
        adapter.setNewData(details);
        numberView().resetInspectionNumber(flag, total);
        // Only the upload tab drives the submit button, which is enabled when the tab has rows.
        if (flag == 3) {
            ((NormalInspectionListActivity) getActivity()).resetSubmitButton(!details.isEmpty());
        }
    }

    /** A bill of the pool was taken or dispatched from the row at position. */
    public void refreshWaitingList(String operationType, int position) {
        // Ignores positions outside the current list, for example after a refresh has shortened
        // it. Otherwise it drops the row locally and asks the host to reset the pool count,
        // without a new request. operationType is not read.
        if (position >= 0 && position < adapter.getData().size()) {
            adapter.getData().remove(position);
            adapter.notifyDataSetChanged();
            numberView().resetWaitListNumber();
        }
    }

    public void refreshListAndShowDialog(int currentItem) {
        // currentItem is not read; this method only reloads the tab.
        refreshList();
    }

    /** Downloads the bills in progress to the device. */
    public void syncInspectionData() {
        mPresenter.syncData();
    }

    /** Uploads every finished bill stored on the device. */
    public void submitData() {
        // Sends one upload request per row currently shown, keyed by the row's beanId. Results
        // come back one at a time through uploadInspectionResult.
        for (NormalInspectionDetail detail : adapter.getData()) {
            mPresenter.uploadNormalInspection(detail.getBeanId());
        }
    }

    @Override
    public void getNormalInspectionList(NormalInspectionBean normalInspectionBean) {
        List<NormalInspectionDetail> datas = normalInspectionBean.getDatas();
        // Null datas becomes an empty list, so the adapter and the submit-button check never see
        // null.
        showList(datas == null ? new ArrayList<>() : datas, normalInspectionBean.getTotal());
    }

    /**
     * Required by the view interfaces; this tab ignores point counts, bill answers and object
     * answers.
     */
    @Override
    public void getPointNumber(PointCount pointCount) {
    }

    @Override
    public void onCallResult(String msg) {
        // Any presenter message reloads the tab so that the rows show the new state.
        showMessage(msg);
        refreshList();
    }

    @Override
    public void normalInspectionBean(NormalInspectionBean normalInspectionBean) {
    }

    @Override
    public void getNormalObject(Object object) {
    }

    @Override
    public void uploadInspectionResult(String result) {
        showMessage(result);
        // Passes the same text to every EventBus subscriber of InspectionOperationInfo. This tab
        // does not reload here.
        EventBus.getDefault().post(new InspectionOperationInfo(result));
    }
}
