/*
 * The overtime form: start and end are picked, the server computes the overtime hours, and the
 * application (times, hours, reason) is submitted as JSON.
 */
package com.taldarex.wuye.V2.attendance.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.V2.attendance.model.ApplyOvertimeModel;
import com.taldarex.wuye.V2.attendance.presenter.ApplyOvertimePresenter;
import com.taldarex.wuye.V2.attendance.view.ApplyOvertimeView;
import com.taldarex.wuye.widget.CommonToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Keeps the picked start and end both as displayed text and as Date tags. Only the tags are
 * compared, while the text is what the server receives.
 */
public class ApplyOvertimeActivity extends BaseActivity<ApplyOvertimePresenter> implements ApplyOvertimeView {
    private final SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private TextView start_time_tv;
    private TextView end_time_tv;
    private TextView duration_tv;
    private EditText reason_et;
    /**
     * The last duration from the server. It is empty until a reply arrives, and again after an end
     * that is not later than the start, which blocks submit.
     */
    private String duration = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_overtime;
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
        mPresenter = new ApplyOvertimePresenter();
        mPresenter.initPresenter(new ApplyOvertimeModel(), this);
    }

    /**
     * The picker shows year to minute with seconds hidden and opens at the current time each time.
     * On confirm it writes text and tag to the given view, then tries a duration request.
     */
    private void selectTime(final TextView view) {
        com.bigkoo.pickerview.view.TimePickerView pickerView = new TimePickerBuilder(this, (date, v) -> {
            view.setText(sf.format(date));
            view.setTag(date);
            requestDuration();
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒").build();
        pickerView.setDate(Calendar.getInstance());
        pickerView.show();
    }

    private void requestDuration() {
        // Nothing is requested until both fields hold a Date, so the first pick alone does
        // nothing.
        if (!(start_time_tv.getTag() instanceof Date) || !(end_time_tv.getTag() instanceof Date)) {
            return;
        }
        // Equal times are rejected too: start 09:00 and end 09:00 clear the old duration, so a
        // value computed for an earlier pair cannot be submitted.
        if (((Date) end_time_tv.getTag()).getTime() <= ((Date) start_time_tv.getTag()).getTime()) {
            duration = "";
            duration_tv.setText("");
            CommonToast.getInstance("结束时间必须大于开始时间").show();
            return;
        }
        resetToFirstLoad();
        mPresenter.calculateDuration(start_time_tv.getText().toString(), end_time_tv.getText().toString());
    }

    @Override
    public void calculateDuration(String duration) {
        // A null reply stores an empty duration, which shows only the 小时 suffix and keeps submit
        // blocked.
        this.duration = duration == null ? "" : duration;
        duration_tv.setText(this.duration + "小时");
    }

    /**
     * Checks run in the order start, end, duration, reason and stop at the first failure with its
     * own toast. An empty duration also covers a reply that has not come back yet.
     */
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
        if (TextUtils.isEmpty(duration)) {
            CommonToast.getInstance("结束时间必须大于开始时间").show();
            return;
        }
        if (TextUtils.isEmpty(reason)) {
            CommonToast.getInstance("请填写加班事由").show();
            return;
        }
        // The JSON body carries the four keys as strings, with the duration exactly as the server
        // returned it.
        Map<String, Object> map = new HashMap<>();
        map.put("startDt", startDt);
        map.put("endDt", endDt);
        map.put("duration", duration);
        map.put("reason", reason);
        resetToFirstLoad();
        mPresenter.overtimeApply(GsonUtils.getGsson().toJson(map));
    }

    @Override
    public void overtimeApply(String result) {
        // Closes the form without setting a result.
        CommonToast.getInstance("加班申请成功，等待审核").show();
        finish();
    }
}
