/*
 * Extends BaseView with three callbacks that deliver bill and work-type data in different shapes.
 * One implementer can receive all three, so it must tell them apart by method, not by payload type
 * alone.
 */
package com.taldarex.wuye.V2.works.work_order.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.works.work_order.bean.MyToDoBillBean;
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderPoolBean;
import com.taldarex.wuye.V2.works.work_order.bean.WorkTypeParentBean;

import java.util.List;

public interface MyToDoBillView extends BaseView {

    /**
     * Delivers a PagingBean of WorkOrderPoolBean, the same paged type that WorkOrderPoolView uses.
     */
    void getBillList(PagingBean<WorkOrderPoolBean> data);
    void queryWorkTypeParentForQuery(List<WorkTypeParentBean> data);
    /**
     * Receives a single MyToDoBillBean, not a list or a page.
     */
    void getMyToDoBillList(MyToDoBillBean data);
}
