/*
 * Binds each accident to a row with the layout the caller passes: place and date as given, and a
 * finished label only when finish_state is "1"; any other value, null included, shows unfinished.
 */
package com.taldarex.wuye.V2.ehs.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.ehs.bean.AccidentBean;

/**
 * One accident row: place, date and whether it is closed.
 */
public class AccidentAdapter extends BaseQuickAdapter<AccidentBean.Accident, BaseViewHolder> {

    public AccidentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccidentBean.Accident item) {
        helper.setText(R.id.accident_address_tv, item.getAccident_address());
        helper.setText(R.id.accident_date_tv, item.getAccident_date());
        helper.setText(R.id.accident_state_tv, "1".equals(item.getFinish_state()) ? R.string.ehs_finished : R.string.ehs_unfinished);
    }
}
