/*
 * Lists the user's position-change records as plain text on the shared name-only page. It
 * registers with the JobsManager singleton, asks it for the records and renders the list it sends
 * back. The registration is dropped again in onDestroy.
 */
package com.taldarex.wuye.sas.jobs;

import android.widget.TextView;

import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.sas.jobs.bean.JobsRecord;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 我的 → 岗位记录（入口隐藏）。第一次提交只留下了类名；页面列出 JobsManager.getJobsRecord 返回的岗位变动记录。
 */
public class JobsRecordActivity extends BaseActivity implements Observer {

    @Override
    public int getLayoutId() {
        return R.layout.activity_name_only_page;
    }

    @Override
    public void initView() {
        titleLayout.setContentTitle("岗位记录");
        // Registered before the request so the reply already has a listener.
        JobsManager.getInstance().addObserver(this);
        JobsManager.getInstance().getJobsRecord();
    }

    @Override
    public void update(Observable o, Object arg) {
        // Any non-list notification is ignored, and list items that are not JobsRecord are
        // skipped.
        if (!(arg instanceof List)) {
            return;
        }
        // Each record becomes one "time  post  remark" line. An empty result shows 暂无记录, and trim
        // drops the last newline.
        StringBuilder text = new StringBuilder();
        for (Object item : (List<?>) arg) {
            if (item instanceof JobsRecord) {
                JobsRecord record = (JobsRecord) item;
                text.append(record.getChangeTime()).append("  ").append(record.getPostName())
                        .append("  ").append(record.getRemark()).append('\n');
            }
        }
        ((TextView) findViewById(R.id.name_only_content_tv)).setText(text.length() == 0 ? "暂无记录" : text.toString().trim());
    }

    @Override
    protected void onDestroy() {
        JobsManager.getInstance().deleteObserver(this);
        super.onDestroy();
    }
}
