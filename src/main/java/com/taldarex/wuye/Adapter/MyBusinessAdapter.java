package com.taldarex.wuye.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.Activity.bean.MyBusinessBean;
import com.taldarex.wuye.R;

/**
 * 我的企业列表：企业名称、编码，当前企业标记，解绑按钮
 */
public class MyBusinessAdapter extends BaseQuickAdapter<MyBusinessBean, BaseViewHolder> {

    public MyBusinessAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBusinessBean item) {
        helper.setText(R.id.business_name_tv, item.getTenantName())
                .setText(R.id.business_code_tv, item.getTenantCode())
                .setVisible(R.id.business_current_tv, item.isCurrent())
                .addOnClickListener(R.id.business_unbind_tv);
    }
}
