/*
 * Extends BaseView with one callback, getHandleTypeList, that passes the implementer a list of
 * HandleTypeBean entries rather than a single type.
 */
package com.taldarex.wuye.V2.works.work_order.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.works.work_order.bean.HandleTypeBean;

import java.util.List;

public interface WorkOrderHandleTypeView extends BaseView {
    void getHandleTypeList(List<HandleTypeBean> data);
}
