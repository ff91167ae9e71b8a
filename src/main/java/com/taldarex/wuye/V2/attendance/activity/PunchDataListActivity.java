/*
 * My punches of one month that are missed ("缺卡") or late ("迟到"), as the "type" extra says. A
 * missed punch opens the patch-card form, a late one the delay form, each with the punch record id
 * and the punch time. The arrows step to the month before or after.
 */
package com.taldarex.wuye.V2.attendance.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.Base.BaseViewBindActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.attendance.bean.PunchTimeBean;
import com.taldarex.wuye.V2.attendance.bean.PunchTimeDetailBean;
import com.taldarex.wuye.V2.attendance.model.ClockInModel;
import com.taldarex.wuye.V2.attendance.presenter.PunchDataListPresenter;
import com.taldarex.wuye.V2.attendance.view.PunchDataListView;
import com.taldarex.wuye.config.Constants;
import com.taldarex.wuye.databinding.ActivityPatchCardListBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One screen serves two lists picked by the "type" extra: "缺卡" selects the patch-card title and
 * PatchCardActivity, any other value the delay title and ApplyDelayActivity.
 */
public class PunchDataListActivity extends BaseViewBindActivity<ActivityPatchCardListBinding, PunchDataListPresenter>
        implements PunchDataListView {
    /**
     * Starts at the current time; changeMonth shifts it in place and every request reads its year
     * and month from here.
     */
    private final Calendar month = Calendar.getInstance();
    /**
     * Passed unchanged to the presenter as the punch filter, and also decides the title and the
     * form opened on a click.
     */
    private String type;
    private BaseQuickAdapter<PunchTimeDetailBean, BaseViewHolder> mAdapter;

    @Override
    protected ActivityPatchCardListBinding getmViewBinding() {
        return ActivityPatchCardListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initPresenter() {
        mPresenter = new PunchDataListPresenter();
        mPresenter.initPresenter(new ClockInModel(), this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        mViewBinding.mTitleLayout.setContentTitle("缺卡".equals(type) ? "补卡申请" : "申请延时");
        mViewBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<PunchTimeDetailBean, BaseViewHolder>(R.layout.item_punch_data_layout) {
            @Override
            protected void convert(BaseViewHolder helper, PunchTimeDetailBean item) {
                helper.setText(R.id.punch_time_tv, item.getAttendanceDt());
                // Builds the second line as "上班" or "下班" from the on-duty flag, a space, then the
                // server's punch type text.
                helper.setText(R.id.punch_title_tv, (item.isIsOnduty() ? "上班" : "下班") + " " + item.getPunchType());
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            PunchTimeDetailBean bean = mAdapter.getItem(position);
            // Started for result with REFRESH_ATTENDANCE_RECORD so onActivityResult reloads the
            // shown month when the form returns.
            Intent intent = new Intent(this, "缺卡".equals(type) ? PatchCardActivity.class : ApplyDelayActivity.class);
            intent.putExtra("punchRecordId", bean.getRecordId());
            intent.putExtra("time", bean.getAttendanceDt());
            startActivityForResult(intent, Constants.REFRESH_ATTENDANCE_RECORD);
        });
        mViewBinding.mRecyclerView.setAdapter(mAdapter);
        mViewBinding.lastMonthTime.setOnClickListener(v -> changeMonth(-1));
        mViewBinding.nextMonthTime.setOnClickListener(v -> changeMonth(1));
    }

    @Override
    public void initData() {
        // A step of 0 leaves the calendar untouched, so the first load is the current month.
        changeMonth(0);
    }

    /**
     * Calendar.add rolls across years, so stepping back from January gives December of the year
     * before; MONTH is zero-based, hence the +1, e.g. MONTH 0 is shown and sent as "1".
     */
    private void changeMonth(int step) {
        month.add(Calendar.MONTH, step);
        String y = String.valueOf(month.get(Calendar.YEAR));
        String m = String.valueOf(month.get(Calendar.MONTH) + 1);
        mViewBinding.newDateTv.setText(y + "年" + m + "月");
        resetToFirstLoad();
        // Year and month go as unpadded strings, with null for the second argument.
        mPresenter.punchData(type, null, y, m);
    }

    @Override
    public void punchData(List<PunchTimeBean> punchTimeBeans) {
        List<PunchTimeDetailBean> rows = new ArrayList<>();
        if (punchTimeBeans != null) {
            for (PunchTimeBean day : punchTimeBeans) {
                if (day.getPunchTimeDetailVos() != null) {
                    rows.addAll(day.getPunchTimeDetailVos());
                }
            }
        }
        mAdapter.setNewData(rows);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return from the forms re-requests the shown month;
        // step 0 keeps it where it is.
        if (requestCode == Constants.REFRESH_ATTENDANCE_RECORD) {
            changeMonth(0);
        }
    }
}
