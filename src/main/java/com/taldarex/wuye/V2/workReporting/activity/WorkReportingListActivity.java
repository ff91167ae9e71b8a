/*
 * Lists the current user's work reports (menu app_0085), newest first as the server pages them.
 * "新增" opens WorkReportingAddActivity; a row opens WorkReportingDetailActivity. The list is
 * read again whenever the screen comes back to the front.
 */
package com.taldarex.wuye.V2.workReporting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldarex.wuye.Base.TaldarexBaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.workReporting.adapter.WorkReportingListAdapter;
import com.taldarex.wuye.V2.workReporting.bean.N9PagingResultBean;
import com.taldarex.wuye.V2.workReporting.bean.WorkReportListBean;
import com.taldarex.wuye.V2.workReporting.manager.WorkReportingManager;
import com.taldarex.wuye.widget.CommonToast;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class WorkReportingListActivity extends TaldarexBaseActivity implements Observer {

    private final WorkReportingManager manager = new WorkReportingManager();
    private WorkReportingListAdapter adapter;
    /**
     * Number of the page last requested, starting at 1; update uses it to choose between replacing
     * and appending rows.
     */
    private int page = 1;
    /**
     * Rows asked for per request; an answer shorter than this ends loading more.
     */
    private final int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_reporting_list);
        ((TextView) findViewById(com.taldarex.saas.R.id.taldarex_title)).setText("工作汇报");
        findViewById(com.taldarex.saas.R.id.taldarex_back).setOnClickListener(v -> finish());
        findViewById(R.id.add_report_tv).setOnClickListener(
                v -> startActivity(new Intent(this, WorkReportingAddActivity.class)));
        RecyclerView recyclerView = findViewById(R.id.report_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WorkReportingListAdapter(R.layout.item_work_reporting);
        // Scrolling to the end asks for the page after the one last requested.
        adapter.setOnLoadMoreListener(() -> request(page + 1), recyclerView);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Only the row's two keys are passed on, and the detail screen reads the report
            // itself.
            WorkReportListBean item = adapter.getItem(position);
            startActivity(new Intent(this, WorkReportingDetailActivity.class)
                    .putExtra("pk_workreport", item.getPk_workreport())
                    .putExtra("pk_staff", item.getPk_staff()));
        });
        recyclerView.setAdapter(adapter);
        manager.addObserver(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page 1 is reloaded on every resume, which brings back reports added or submitted in the
        // screens opened from here; it also runs on first show, so onCreate makes no query.
        request(1);
    }

    private void request(int page) {
        // The page is recorded before sending, so update knows which page its answer belongs to.
        this.page = page;
        manager.queryworkreportlist("", page, pageSize);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void update(Observable o, Object arg) {
        if (arg instanceof N9PagingResultBean) {
            List<WorkReportListBean> datas = ((N9PagingResultBean<WorkReportListBean>) arg).getDatas();
            // Page 1 passes its list, even a null one, to setNewData and replaces all rows; later
            // pages are appended only when their list is non-null.
            if (page == 1) {
                adapter.setNewData(datas);
            } else if (datas != null) {
                adapter.addData(datas);
            }
            // Example: with pageSize 10, a page of 7 rows or a null list ends loading more, while
            // a full page of 10 leaves it on for the next page.
            if (datas == null || datas.size() < pageSize) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        } else if (arg instanceof String) {
            CommonToast.getInstance((String) arg).show();
            // After a failed later page, page steps back, so the next load-more request asks for
            // that same page again; a failed first page only shows the message.
            if (page > 1) {
                page--;
                adapter.loadMoreFail();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.deleteObserver(this);
    }
}
