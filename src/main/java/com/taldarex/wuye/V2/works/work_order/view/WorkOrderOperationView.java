/*
 * Extends BaseView with several work order operation callbacks. One receives a FlowNodeSetBean,
 * confirm takes no argument, and the remaining five each take a String.
 */
package com.taldarex.wuye.V2.works.work_order.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.works.work_order.bean.FlowNodeSetBean;

public interface WorkOrderOperationView extends BaseView {
    void getFlowNodeSetByNode(FlowNodeSetBean data);

    /** 确认 */
    void confirm();

    /**
     * Each of these five callbacks receives a String named s, whose content is not defined here.
     */
    void updateToUrgency(String s);

    void closeBill(String s);

    void revoke(String s);

    void transferReceiveOrNotBill(String s);

    void reinforceReceiveOrNotBill(String s);

}
