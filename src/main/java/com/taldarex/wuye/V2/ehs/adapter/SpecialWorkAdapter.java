/*
 * Fills one list row per special-work permit; the caller supplies the row layout, and the
 * quick-adapter base calls convert once for each bound item.
 */
package com.taldarex.wuye.V2.ehs.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.ehs.bean.SpecialWorkBean;

/**
 * One special-work permit row: work type, content, work date and state.
 */
public class SpecialWorkAdapter extends BaseQuickAdapter<SpecialWorkBean.SpecialWork, BaseViewHolder> {

    public SpecialWorkAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialWorkBean.SpecialWork item) {
        // Each field is written exactly as the bean holds it, so finish_state appears as its raw
        // string, not as a mapped label.
        helper.setText(R.id.work_type_tv, item.getWorktype_name());
        helper.setText(R.id.work_detail_tv, item.getWork_detail());
        helper.setText(R.id.work_date_tv, item.getApply_work_date());
        helper.setText(R.id.work_state_tv, item.getFinish_state());
    }
}
