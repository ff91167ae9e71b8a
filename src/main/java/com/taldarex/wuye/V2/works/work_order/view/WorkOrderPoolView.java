/*
 * Extends BaseView with one callback, getPoolBillList, that hands the implementer a PagingBean of
 * WorkOrderPoolBean. This is the same paged type that MyToDoBillView.getBillList uses.
 */
package com.taldarex.wuye.V2.works.work_order.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderPoolBean;

public interface WorkOrderPoolView extends BaseView {
    void getPoolBillList(PagingBean<WorkOrderPoolBean> data);
}
