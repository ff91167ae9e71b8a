/*
 * Extends BaseView with one callback, queryHouseOwner, that hands the implementer a list of
 * HouseOwnerBean entries.
 */
package com.taldarex.wuye.V2.works.work_order.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.works.work_order.bean.HouseOwnerBean;

import java.util.List;

public interface HouseOwnerView extends BaseView {
    void queryHouseOwner(List<HouseOwnerBean> data);
}
