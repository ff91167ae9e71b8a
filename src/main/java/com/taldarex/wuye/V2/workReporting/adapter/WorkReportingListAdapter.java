/*
 * Fills one list row per work report: the title joins the staff name with a fixed suffix, the
 * times, content, location and state are shown as given, and the end-time row is hidden when the
 * report has no end time.
 */
package com.taldarex.wuye.V2.workReporting.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.saas.R;
import com.taldarex.wuye.V2.workReporting.bean.WorkReportListBean;

public class WorkReportingListAdapter extends BaseQuickAdapter<WorkReportListBean, BaseViewHolder> {
    public WorkReportingListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkReportListBean item) {

        helper.setText(R.id.title_tv, item.getStaffname() + "的工作上报");
        helper.setText(R.id.submit_time_tv,item.getSubmittime());
        helper.setText(R.id.begin_time_tv,item.getWorkstarttime());
        LinearLayout linearLayout = helper.getView(R.id.end_time_layout);
        String endTime = item.getWorkendtime();

        // Rows are recycled, so both branches must set visibility; otherwise a reused row that hid
        // its end time would stay hidden for a report that has one.
        if(TextUtils.isEmpty(endTime)){
            linearLayout.setVisibility(View.GONE);
        }else{
            linearLayout.setVisibility(View.VISIBLE);
            helper.setText(R.id.end_time_tv,endTime);
        }
        helper.setText(R.id.work_content_tv,item.getWorkcontent());
        helper.setText(R.id.location_tv,item.getWorkposition());
        helper.setText(R.id.state_tv,item.getBillstate());

    }

}
