/*
 * Host callbacks for the detail tab; the action arrives as a bare string that both sides must
 * agree on.
 */
package com.taldarex.wuye.V2.works.work_order.listener;

import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderDetailBean;

/**
 * 工单详情页签把加载到的详情和所选的操作交给宿主页面
 */
public interface WorkOrderDetailListener {
    void queryWorkOrderDetail(WorkOrderDetailBean workOrderDetailBean);

    void workOrderOperation(String action);
}
