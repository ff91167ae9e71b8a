/*
 * Binds each experience record row to its description, creation time and gained experience. The
 * gain is shown with a plus sign in front, so a value of 5 shows "+5".
 */
package com.taldarex.wuye.V2.learn.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.learn.bean.MyExpRecordBean;

/**
 * 经验记录
 */
public class EXPAdapter extends BaseQuickAdapter<MyExpRecordBean.ExpRecordListBean, BaseViewHolder> {

    public EXPAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyExpRecordBean.ExpRecordListBean item) {
        helper.setText(R.id.record_name_tv, item.getDescription())
                .setText(R.id.record_time_tv, item.getCreateTime())
                .setText(R.id.record_value_tv, "+" + item.getExp());
    }
}
