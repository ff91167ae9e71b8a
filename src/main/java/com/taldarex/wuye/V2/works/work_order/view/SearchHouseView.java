/*
 * Extends BaseView with one callback, searchHouse, that hands the implementer a list of
 * HouseTreeBean results.
 */
package com.taldarex.wuye.V2.works.work_order.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean;

import java.util.List;

public interface SearchHouseView extends BaseView {
    void searchHouse(List<HouseTreeBean> data);
}
