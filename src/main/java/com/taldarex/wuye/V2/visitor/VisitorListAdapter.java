/*
 * Binds visitor records to rows showing the visitor's name, visit time, house and receiving staff;
 * after setIsMy(true) the staff field is hidden. setIsMy affects only later bindings, so rows
 * already shown keep their state until they are rebound.
 */
package com.taldarex.wuye.V2.visitor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.visitor.bean.VisitorListInfo;

import java.util.List;

/**
 * 访客记录列表；我的访客（isMy）不显示被访人
 */
public class VisitorListAdapter extends BaseQuickAdapter<VisitorListInfo, BaseViewHolder> {

    /**
     * False by default, so the staff name shows.
     */
    private boolean isMy;

    public VisitorListAdapter(int layoutResId, List<VisitorListInfo> data) {
        super(layoutResId, data);
    }

    public void setIsMy(boolean isMy) {
        this.isMy = isMy;
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitorListInfo item) {
        helper.setText(R.id.visitor_name_tv, item.visitor_name)
                .setText(R.id.visit_time_tv, item.visit_time)
                .setText(R.id.house_name_tv, item.house_name)
                .setText(R.id.staff_name_tv, item.staff_name)
                .setVisible(R.id.staff_name_tv, !isMy);
    }
}
