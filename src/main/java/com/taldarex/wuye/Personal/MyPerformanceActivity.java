/*
 * Queries the user's repair performance for a date range. initView fills the end field with today
 * and the start field with the first of this month. The query button checks the two texts and asks
 * the shared MyRepairPerformDetaileManager for the data. Results arrive through update, which
 * shows either the counts and rate or a message string. The activity registers as an observer in
 * initView and removes itself in onDestroy.
 */
package com.taldarex.wuye.Personal;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.Personal.Manager.MyRepairPerformDetaileManager;
import com.taldarex.wuye.Personal.bean.MyRepairPerformDetaileInfo;
import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.Utils;
import com.taldarex.wuye.widget.CommonToast;

import java.util.Calendar;
import java.util.Observable;
import java.util.Observer;

/**
 * 我的 → 我的绩效（入口隐藏）：输入起止日期（默认本月初到今天），查这段时间我的维修工单数、完成数和完成率。
 */
public class MyPerformanceActivity extends BaseActivity implements Observer {

    private EditText mStartView;
    private EditText mEndView;
    private TextView mResultView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_performance;
    }

    @Override
    public void initView() {
        titleLayout.setContentTitle("我的绩效");
        mStartView = findViewById(R.id.perform_start_et);
        mEndView = findViewById(R.id.perform_end_et);
        mResultView = findViewById(R.id.perform_result_tv);
        // The end text is written before the calendar is moved back, so both fields come from one
        // Calendar. On the 17th, for example, they read that day and the 1st of the same month.
        Calendar calendar = Calendar.getInstance();
        mEndView.setText(Utils.ymdLongParseString(calendar.getTimeInMillis()));
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        mStartView.setText(Utils.ymdLongParseString(calendar.getTimeInMillis()));
        findViewById(R.id.perform_query_btn).setOnClickListener(v -> query());
        MyRepairPerformDetaileManager.getIntance().addObserver(this);
    }

    private void query() {
        String start = mStartView.getText().toString().trim();
        String end = mEndView.getText().toString().trim();
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            CommonToast.getInstance("请选择开始和结束时间").show();
        } else if (start.compareTo(end) > 0) {
            CommonToast.getInstance("开始时间不能晚于结束时间").show();
        } else {
            // Clears the previous result, so old figures are not shown while the new request runs.
            mResultView.setText("");
            MyRepairPerformDetaileManager.getIntance().getMyPerformDetaileData(start, end);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Any other argument type is ignored and leaves the result text unchanged.
        if (arg instanceof MyRepairPerformDetaileInfo) {
            MyRepairPerformDetaileInfo info = (MyRepairPerformDetaileInfo) arg;
            mResultView.setText("维修工单：" + info.billCount + "  已完成：" + info.finishCount + "  完成率：" + info.finishRate);
        } else if (arg instanceof String) {
            mResultView.setText((String) arg);
        }
    }

    @Override
    protected void onDestroy() {
        MyRepairPerformDetaileManager.getIntance().deleteObserver(this);
        super.onDestroy();
    }
}
