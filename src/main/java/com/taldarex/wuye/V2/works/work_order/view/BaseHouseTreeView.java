/*
 * Extends BaseView with one callback, houseTree, that hands the implementer a list of
 * HouseTreeBean items.
 */
package com.taldarex.wuye.V2.works.work_order.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean;

import java.util.List;

public interface BaseHouseTreeView extends BaseView {
    void houseTree(List<HouseTreeBean> data);
}
