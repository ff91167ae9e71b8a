/*
 * Renders each weekly plan row from a JobsInfo in the data list given to the constructor.
 */
package com.taldarex.wuye.sas.jobs.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.R;
import com.taldarex.wuye.sas.jobs.bean.JobsInfo;

import java.util.List;

/**
 * 周计划列表：名称、执行人、起止日期、状态
 */
public class JobsManagerAdapter extends BaseQuickAdapter<JobsInfo, BaseViewHolder> {

    public JobsManagerAdapter(int layoutResId, List<JobsInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobsInfo item) {
        // The date reads "start ~ end". Only state "1" shows 已完成; any other value, null included,
        // shows 进行中.
        helper.setText(R.id.jobs_name_tv, item.name)
                .setText(R.id.jobs_user_tv, item.fowUserName)
                .setText(R.id.jobs_date_tv, item.startdate + " ~ " + item.enddate)
                .setText(R.id.jobs_state_tv, "1".equals(item.state) ? "已完成" : "进行中");
    }
}
