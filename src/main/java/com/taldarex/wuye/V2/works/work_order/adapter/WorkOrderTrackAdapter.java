/*
 * Fills one row per TrackRecordBean with operator name, content and time, and registers the phone
 * button as a child click so the hosting screen receives it through the adapter's child-click
 * listener.
 */
package com.taldarex.wuye.V2.works.work_order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.works.work_order.bean.TrackRecordBean;

/**
 * 工单轨迹：操作人、内容、时间；电话按钮由页面处理
 */
public class WorkOrderTrackAdapter extends BaseQuickAdapter<TrackRecordBean, BaseViewHolder> {

    public WorkOrderTrackAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrackRecordBean item) {
        helper.setText(R.id.track_operator_tv, item.getCreateUserName());
        helper.setText(R.id.track_content_tv, item.getContent());
        helper.setText(R.id.track_time_tv, item.getCreateTime());
        // Only the click is registered here; this adapter never reads the record's phone numbers.
        helper.addOnClickListener(R.id.track_phone_btn);
    }
}
