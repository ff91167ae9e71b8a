/*
 * Binds each plan to a row with the layout the caller passes, showing the plan's name and its
 * accident type name as given; row taps are handled by the activity's item click listener.
 */
package com.taldarex.wuye.V2.ehs.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.ehs.bean.ContingencyPlanBean;

/**
 * One contingency plan row: its name and accident type.
 */
public class ContingencyPlanAdapter extends BaseQuickAdapter<ContingencyPlanBean.Plan, BaseViewHolder> {

    public ContingencyPlanAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContingencyPlanBean.Plan item) {
        helper.setText(R.id.plan_name_tv, item.getPlan_name());
        helper.setText(R.id.plan_type_tv, item.getAccidenttype_name());
    }
}
