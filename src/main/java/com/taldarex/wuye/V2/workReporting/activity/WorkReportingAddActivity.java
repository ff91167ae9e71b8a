/*
 * Starts a work report: the work content and where the work is done are sent to the server, which
 * records the start time. A report without content is not sent.
 */
package com.taldarex.wuye.V2.workReporting.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.taldarex.wuye.Base.TaldarexBaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.workReporting.manager.WorkReportingManager;
import com.taldarex.wuye.widget.CommonToast;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class WorkReportingAddActivity extends TaldarexBaseActivity implements Observer {

    /**
     * Each screen has its own manager instance, which it observes from onCreate until onDestroy.
     */
    private final WorkReportingManager manager = new WorkReportingManager();
    private EditText contentEt;
    private EditText positionEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_reporting_add);
        ((TextView) findViewById(com.taldarex.saas.R.id.taldarex_title)).setText("新增工作上报");
        findViewById(com.taldarex.saas.R.id.taldarex_back).setOnClickListener(v -> finish());
        contentEt = findViewById(R.id.work_content_et);
        positionEt = findViewById(R.id.work_position_et);
        findViewById(R.id.report_submit_tv).setOnClickListener(v -> submit());
        manager.addObserver(this);
    }

    private void submit() {
        String content = contentEt.getText().toString().trim();
        // The content is required, while the position may be empty.
        if (TextUtils.isEmpty(content)) {
            CommonToast.getInstance("请填写工作内容").show();
            return;
        }
        Map<String, String> reportMap = new HashMap<>();
        reportMap.put("workcontent", content);
        reportMap.put("workposition", positionEt.getText().toString().trim());
        // The jingdu and weidu keys are always sent as empty strings.
        reportMap.put("jingdu", "");
        reportMap.put("weidu", "");
        // The progress dialog opens before the request and is closed in update on any reply.
        showAtDialog();
        manager.addworkreport(reportMap, null);
    }

    @Override
    public void update(Observable o, Object arg) {
        dismissAtDialog();
        // A reply made only of digits counts as success; for example, "123" shows the success
        // toast and closes the screen. Any other String is shown as the error and the form stays
        // open, and a non-String reply only closes the dialog.
        if (arg instanceof String && ((String) arg).matches("\\d+")) {
            CommonToast.getInstance("上报成功").show();
            finish();
        } else if (arg instanceof String) {
            CommonToast.getInstance((String) arg).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops replies from reaching a destroyed activity.
        manager.deleteObserver(this);
    }
}
