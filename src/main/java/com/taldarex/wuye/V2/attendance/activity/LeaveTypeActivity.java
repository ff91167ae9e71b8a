/*
 * Lists the leave types I may apply for (holiday rules from the server). Choosing one opens the
 * leave form for that type; a submitted form closes this screen too.
 */
package com.taldarex.wuye.V2.attendance.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.attendance.bean.HolidayRulesBean;
import com.taldarex.wuye.V2.attendance.model.LeaveTypeModel;
import com.taldarex.wuye.V2.attendance.presenter.LeaveTypePresenter;
import com.taldarex.wuye.V2.attendance.view.LeaveTypeView;
import com.taldarex.wuye.config.Constants;

import java.util.List;

/**
 * Loads the leave types once in initData and shows only their names. Each row forwards its whole
 * rule to the form.
 */
public class LeaveTypeActivity extends BaseActivity<LeaveTypePresenter> implements LeaveTypeView {
    private BaseQuickAdapter<HolidayRulesBean, BaseViewHolder> mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_leave_type;
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<HolidayRulesBean, BaseViewHolder>(R.layout.item_leave_type) {
            @Override
            protected void convert(BaseViewHolder helper, HolidayRulesBean item) {
                helper.setText(R.id.leave_type_name_tv, item.getName());
            }
        };
        // The rule goes under the key holidayRulesBean, the one LeaveSubmitActivity reads. The
        // form is started for a result so this screen learns of a successful submit.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, LeaveSubmitActivity.class);
            intent.putExtra("holidayRulesBean", mAdapter.getItem(position));
            startActivityForResult(intent, Constants.LEAVE_SUBMIT);
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initPresenter() {
        mPresenter = new LeaveTypePresenter();
        mPresenter.initPresenter(new LeaveTypeModel(), this);
    }

    @Override
    public void initData() {
        // Requests the types with no arguments; the reply arrives in appList.
        mPresenter.appList();
    }

    @Override
    public void appList(List<HolidayRulesBean> holidayRulesBeans) {
        // The list is replaced as given, so a null list leaves the screen empty.
        mAdapter.setNewData(holidayRulesBeans);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful submit closes this screen; leaving the form without submitting returns
        // to the type list unchanged.
        if (requestCode == Constants.LEAVE_SUBMIT && resultCode == RESULT_OK) {
            finish();
        }
    }
}
