/*
 * My attendance applications (leave, overtime, go-out, patch card, delay), newest first, with
 * their state. A tap opens the detail; a record submitted there reloads the list.
 */
package com.taldarex.wuye.V2.attendance.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.attendance.bean.MyLeaveApprovalBean;
import com.taldarex.wuye.V2.attendance.model.ApplyRecordModel;
import com.taldarex.wuye.V2.attendance.presenter.ApplyRecordPresenter;
import com.taldarex.wuye.V2.attendance.view.ApplyRecordView;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.config.Constants;

/**
 * The list is loaded once in initData and reloaded only when the detail screen returns RESULT_OK
 * for this screen's request.
 */
public class ApplyRecordActivity extends BaseActivity<ApplyRecordPresenter> implements ApplyRecordView {
    private BaseQuickAdapter<MyLeaveApprovalBean, BaseViewHolder> mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_record;
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows show business type, state and creation time as given, with no formatting.
        mAdapter = new BaseQuickAdapter<MyLeaveApprovalBean, BaseViewHolder>(R.layout.item_apply_record_layout) {
            @Override
            protected void convert(BaseViewHolder helper, MyLeaveApprovalBean item) {
                helper.setText(R.id.business_type_tv, item.getBusinessType());
                helper.setText(R.id.state_tv, item.getState());
                helper.setText(R.id.create_time_tv, item.getCreateTime());
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, ApplyDetailActivity.class);
            // The whole record goes to the detail screen as an extra, so MyLeaveApprovalBean has
            // to be parcelable or serializable for this call to compile.
            intent.putExtra("LeaveRecordDetail", mAdapter.getItem(position));
            startActivityForResult(intent, Constants.REFRESH_ATTENDANCE_RECORD);
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initPresenter() {
        mPresenter = new ApplyRecordPresenter();
        mPresenter.initPresenter(new ApplyRecordModel(), this);
    }

    @Override
    public void initData() {
        // Requests page 1 with a size of 100 and a null third argument. Records past the first
        // hundred are never fetched, because no further page is requested.
        mPresenter.myApplyRecord(1, 100, null);
    }

    @Override
    public void myApplyRecord(PagingBean<MyLeaveApprovalBean> pagingBean) {
        // A null page is passed on as null, which clears the list rather than keeping the old
        // rows.
        mAdapter.setNewData(pagingBean == null ? null : pagingBean.getDatas());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled returns leave the list as it is.
        if (requestCode == Constants.REFRESH_ATTENDANCE_RECORD && resultCode == RESULT_OK) {
            resetToFirstLoad();
            mPresenter.myApplyRecord(1, 100, null);
        }
    }
}
