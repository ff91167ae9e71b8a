/*
 * Binds each points record row to its description, time and change in points.
 */
package com.taldarex.wuye.V2.learn.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.learn.bean.IntegralDetailBean;

/**
 * 积分明细
 */
public class MyIntegralAdapter extends BaseQuickAdapter<IntegralDetailBean, BaseViewHolder> {

    public MyIntegralAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralDetailBean item) {
        int credit = item.getCredit();
        helper.setText(R.id.record_name_tv, item.getDescription())
                .setText(R.id.record_time_tv, item.getCreateTime())
                .setText(R.id.record_value_tv, credit > 0 ? "+" + credit : String.valueOf(credit));
    }
}
