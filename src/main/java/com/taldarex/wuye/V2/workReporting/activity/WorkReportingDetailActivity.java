/*
 * Shows one work report ("pk_workreport", "pk_staff"). While the report has no end time it can be
 * submitted: the work content (as finally done) and a memo are sent with the current time as the
 * end time, and the detail is read again.
 */
package com.taldarex.wuye.V2.workReporting.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taldarex.wuye.Base.TaldarexBaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.workReporting.bean.WorkReportDetailBean;
import com.taldarex.wuye.V2.workReporting.manager.WorkReportingManager;
import com.taldarex.wuye.widget.CommonToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

/**
 * The screen hears about its detail query and its submit only through update, because it is
 * registered as an observer of its own manager in onCreate and removed in onDestroy.
 */
public class WorkReportingDetailActivity extends TaldarexBaseActivity implements Observer {

    private final WorkReportingManager manager = new WorkReportingManager();
    private String pkWorkreport;
    private String pkStaff;
    private EditText contentEt;
    private EditText memoEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_reporting_detail);
        findViewById(com.taldarex.saas.R.id.taldarex_back).setOnClickListener(v -> finish());
        // Both keys come from the starting intent and are sent unchanged with every detail query;
        // the report key is also sent with the submit.
        pkWorkreport = getIntent().getStringExtra("pk_workreport");
        pkStaff = getIntent().getStringExtra("pk_staff");
        contentEt = findViewById(R.id.work_content_et);
        memoEt = findViewById(R.id.memo_et);
        findViewById(R.id.report_submit_tv).setOnClickListener(v -> submit());
        // The observer is added before the first query so that the answer to that query cannot
        // arrive unheard.
        manager.addObserver(this);
        manager.queryworkreprtdetails(pkWorkreport, pkStaff);
    }

    private void submit() {
        // The text is trimmed, so content made only of spaces counts as empty and stops the submit
        // with a toast asking for the work content.
        String content = contentEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            CommonToast.getInstance("请填写工作内容").show();
            return;
        }
        // The phone's current time becomes the end time; once a later detail read returns a
        // non-empty end time, update hides the submit area.
        String endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        // The progress dialog opened here is closed by the next update call, whatever kind of
        // result it carries.
        showAtDialog();
        manager.submitworkreport(pkWorkreport, content, endTime, memoEt.getText().toString().trim());
    }

    @Override
    public void update(Observable o, Object arg) {
        dismissAtDialog();
        if (arg instanceof WorkReportDetailBean) {
            WorkReportDetailBean detail = (WorkReportDetailBean) arg;
            ((TextView) findViewById(com.taldarex.saas.R.id.taldarex_title)).setText(detail.getStaffname() + "的工作上报");
            ((TextView) findViewById(R.id.work_content_tv)).setText(detail.getWorkcontent());
            ((TextView) findViewById(R.id.location_tv)).setText(detail.getWorkposition());
            ((TextView) findViewById(R.id.begin_time_tv)).setText(detail.getWorkstarttime());
            ((TextView) findViewById(R.id.end_time_tv)).setText(detail.getWorkendtime());
            ((TextView) findViewById(R.id.state_tv)).setText(detail.getBillstate());
            ((TextView) findViewById(R.id.memo_tv)).setText(detail.getMemo());
            // A report counts as open while its end time is null or empty. Only then is the submit
            // area shown and the edit box filled with the stored content, so the user edits that
            // text rather than retyping it.
            boolean open = TextUtils.isEmpty(detail.getWorkendtime());
            findViewById(R.id.submit_layout).setVisibility(open ? View.VISIBLE : View.GONE);
            if (open) {
                contentEt.setText(detail.getWorkcontent());
            }
        } else if (arg instanceof String && ((String) arg).matches("\\d+")) {
            CommonToast.getInstance("提交成功").show();
            manager.queryworkreprtdetails(pkWorkreport, pkStaff);
        } else if (arg instanceof String) {
            CommonToast.getInstance((String) arg).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the observer stops a late answer from touching the views of a finished screen.
        manager.deleteObserver(this);
    }
}
