package com.taldarex.wuye.V2.works.work_order.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean;

import java.util.List;

public interface HouseTreeView extends BaseView {
    /**
     * Receives the projects of the signed-in user as HouseTreeBean items.
     */
    void userPro(List<HouseTreeBean> houseTreeBeans);
}
