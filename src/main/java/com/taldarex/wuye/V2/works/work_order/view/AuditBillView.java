/*
 * View that receives the message from an audit request.
 */
package com.taldarex.wuye.V2.works.work_order.view;

import com.taldarex.wuye.Base.BaseView;

public interface AuditBillView extends BaseView {
    void auditBill(String message);
}
