/*
 * Binds each CheckBean option to one row of the filter menu, showing its name and marking the
 * checked ones; the adapter only reads the check flag, so code that toggles it must refresh the
 * list for rows to repaint.
 */
package com.taldarex.wuye.V2.works.work_order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.works.work_order.bean.CheckBean;

/**
 * 筛选菜单的选项：名称，选中的项换色
 */
public class WorkOrderFilterAdapter extends BaseQuickAdapter<CheckBean, BaseViewHolder> {

    public WorkOrderFilterAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckBean item) {
        helper.setText(R.id.filter_name_tv, item.getTreeNodeName());
        // Selection and text color both follow isTreeNodeChecked and are set on every bind,
        // because recycled rows would otherwise keep an earlier row's look.
        helper.getView(R.id.filter_name_tv).setSelected(item.isTreeNodeChecked());
        helper.setTextColor(R.id.filter_name_tv, mContext.getResources().getColor(item.isTreeNodeChecked() ? R.color.main_color : R.color.color_ff333333));
    }
}
