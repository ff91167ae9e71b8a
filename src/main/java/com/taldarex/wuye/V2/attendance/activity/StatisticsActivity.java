/*
 * Attendance statistics of one month: the counts of days, normal, late, early-leave, missed and
 * field-work punches, computed by the server from my punches. The arrows step to the month before
 * or after.
 */
package com.taldarex.wuye.V2.attendance.activity;

import android.widget.TextView;

import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.attendance.bean.StatisticsBean;
import com.taldarex.wuye.V2.attendance.model.ClockInModel;
import com.taldarex.wuye.V2.attendance.presenter.StatisticsPresenter;
import com.taldarex.wuye.V2.attendance.view.StatisticsView;

import java.util.Calendar;

public class StatisticsActivity extends BaseActivity<StatisticsPresenter> implements StatisticsView {
    /**
     * The month shown, starting at the current time; changeMonth shifts it in place.
     */
    private final Calendar month = Calendar.getInstance();
    /**
     * Found in initView; changeMonth writes to it, so it must be set before the first changeMonth
     * call.
     */
    private TextView month_tv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_statistics;
    }

    @Override
    public void initView() {
        month_tv = findViewById(R.id.month_tv);
        findViewById(R.id.last_month_tv).setOnClickListener(v -> changeMonth(-1));
        findViewById(R.id.next_month_tv).setOnClickListener(v -> changeMonth(1));
    }

    @Override
    public void initPresenter() {
        mPresenter = new StatisticsPresenter();
        mPresenter.initPresenter(new ClockInModel(), this);
    }

    @Override
    public void initData() {
        changeMonth(0);
    }

    /**
     * Calendar.add rolls across years; MONTH is zero-based, so +1 gives 1–12 for the label and the
     * request.
     */
    private void changeMonth(int step) {
        month.add(Calendar.MONTH, step);
        int m = month.get(Calendar.MONTH) + 1;
        int y = month.get(Calendar.YEAR);
        month_tv.setText(y + "年" + m + "月");
        resetToFirstLoad();
        // The presenter takes month first, then year, as unpadded strings.
        mPresenter.statistic(String.valueOf(m), String.valueOf(y));
    }

    @Override
    public void statistic(StatisticsBean bean) {
        // A null reply becomes a fresh bean whose int fields are all 0, so every count reads 0
        // instead of keeping the previous month's numbers.
        if (bean == null) {
            bean = new StatisticsBean();
        }
        setCount(R.id.attendance_days_tv, bean.getAttendanceDays());
        setCount(R.id.normal_count_tv, bean.getNormalCount());
        setCount(R.id.late_count_tv, bean.getLateCount());
        setCount(R.id.early_count_tv, bean.getEarlyCount());
        setCount(R.id.missing_count_tv, bean.getMissingCount());
        setCount(R.id.work_outside_count_tv, bean.getWorkOutsideCount());
    }

    /**
     * Looks the TextView up on each call and shows the count as plain decimal text.
     */
    private void setCount(int id, int count) {
        ((TextView) findViewById(id)).setText(String.valueOf(count));
    }
}
