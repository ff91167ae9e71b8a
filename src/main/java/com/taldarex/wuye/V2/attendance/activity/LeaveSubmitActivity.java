/*
 * The leave form for one leave type: start and end are picked, the server computes the duration
 * for the type, and the application (type, times, duration, reason) is submitted as JSON.
 */
package com.taldarex.wuye.V2.attendance.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.V2.attendance.bean.HolidayRulesBean;
import com.taldarex.wuye.V2.attendance.model.LeaveSubmitModel;
import com.taldarex.wuye.V2.attendance.presenter.LeaveSubmitPresenter;
import com.taldarex.wuye.V2.attendance.view.LeaveSubmitView;
import com.taldarex.wuye.widget.CommonToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Differs from the overtime form in two ways. The holiday rule passed in the intent supplies the
 * type id sent for the duration and the unit shown after it. Success also sets RESULT_OK for the
 * type list.
 */
public class LeaveSubmitActivity extends BaseActivity<LeaveSubmitPresenter> implements LeaveSubmitView {
    private final SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    /**
     * The rule chosen on the type screen. It must be present, because initData reads its name at
     * once and later steps use its id and unit.
     */
    private HolidayRulesBean holidayRulesBean;
    private TextView start_time_tv;
    private TextView end_time_tv;
    private TextView duration_tv;
    private EditText reason_et;
    private String duration = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_leave_submit;
    }

    @Override
    public void initView() {
        start_time_tv = findViewById(R.id.start_time_tv);
        end_time_tv = findViewById(R.id.end_time_tv);
        duration_tv = findViewById(R.id.duration_tv);
        reason_et = findViewById(R.id.reason_et);
        start_time_tv.setOnClickListener(v -> selectTime(start_time_tv));
        end_time_tv.setOnClickListener(v -> selectTime(end_time_tv));
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    @Override
    public void initPresenter() {
        mPresenter = new LeaveSubmitPresenter();
        mPresenter.initPresenter(new LeaveSubmitModel(), this);
    }

    @Override
    public void initData() {
        // Read under the key holidayRulesBean, which LeaveTypeActivity writes; a missing extra
        // makes the next line throw.
        holidayRulesBean = (HolidayRulesBean) getIntent().getSerializableExtra("holidayRulesBean");
        ((TextView) findViewById(R.id.leave_type_tv)).setText(holidayRulesBean.getName());
    }

    /**
     * The picker opens at the current time each time, not at the value already chosen, and offers
     * year to minute only.
     */
    private void selectTime(final TextView view) {
        Calendar now = Calendar.getInstance();
        com.bigkoo.pickerview.view.TimePickerView pickerView = new TimePickerBuilder(this, (date, v) -> {
            view.setText(sf.format(date));
            view.setTag(date);
            requestDuration();
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒").build();
        pickerView.setDate(now);
        pickerView.show();
    }

    /**
     * 开始、结束都已选择且结束晚于开始时，请服务端计算时长
     */
    private void requestDuration() {
        if (!(start_time_tv.getTag() instanceof Date) || !(end_time_tv.getTag() instanceof Date)) {
            return;
        }
        // An end equal to or before the start, for example 14:00 to 13:30, clears any earlier
        // duration and shows a toast, so stale values cannot be submitted.
        if (((Date) end_time_tv.getTag()).getTime() <= ((Date) start_time_tv.getTag()).getTime()) {
            duration = "";
            duration_tv.setText("");
            CommonToast.getInstance("结束时间必须大于开始时间").show();
            return;
        }
        resetToFirstLoad();
        // The rule id lets the server compute the duration for this leave type, and the times go
        // as the displayed text.
        mPresenter.getDuration(start_time_tv.getText().toString(), end_time_tv.getText().toString(), holidayRulesBean.getId());
    }

    @Override
    public void getDuration(String duration) {
        this.duration = duration == null ? "" : duration;
        // A null reply stores an empty duration, shown as the unit alone, and submit stays
        // blocked.
        duration_tv.setText(this.duration + holidayRulesBean.getUnit());
    }

    private void submit() {
        String startDt = start_time_tv.getText().toString();
        String endDt = end_time_tv.getText().toString();
        String reason = reason_et.getText().toString().trim();
        if (TextUtils.isEmpty(startDt)) {
            CommonToast.getInstance("请选择开始时间").show();
            return;
        }
        if (TextUtils.isEmpty(endDt)) {
            CommonToast.getInstance("请选择结束时间").show();
            return;
        }
        // Also empty while a duration request is still pending, so the user has to wait for the
        // reply.
        if (TextUtils.isEmpty(duration)) {
            CommonToast.getInstance("结束时间必须大于开始时间").show();
            return;
        }
        if (TextUtils.isEmpty(reason)) {
            CommonToast.getInstance("请填写请假事由").show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The body names the leave type by both id and name, alongside the times, the duration and
        // the trimmed reason.
        map.put("holidayId", holidayRulesBean.getId());
        map.put("holidayName", holidayRulesBean.getName());
        map.put("startDt", startDt);
        map.put("endDt", endDt);
        map.put("duration", duration);
        map.put("reason", reason);
        resetToFirstLoad();
        mPresenter.submitHoliday(GsonUtils.getGsson().toJson(map));
    }

    @Override
    public void submitHoliday(String result) {
        CommonToast.getInstance("提交成功").show();
        // RESULT_OK lets LeaveTypeActivity close as well, which takes the user back past the type
        // list.
        setResult(RESULT_OK);
        finish();
    }
}
