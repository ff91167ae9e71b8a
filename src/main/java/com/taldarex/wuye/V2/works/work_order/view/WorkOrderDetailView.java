/*
 * View that receives a loaded work order detail bean.
 */
package com.taldarex.wuye.V2.works.work_order.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderDetailBean;

public interface WorkOrderDetailView extends BaseView {
    void queryWorkOrderDetail(WorkOrderDetailBean workOrderDetailBean);
}
