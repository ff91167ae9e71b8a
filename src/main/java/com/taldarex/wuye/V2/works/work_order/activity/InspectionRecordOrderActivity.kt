/*
 * Reuses the employee report screen with its own title and business source, and sends the order to
 * the inspection endpoint instead.
 */
package com.taldarex.wuye.V2.works.work_order.activity

import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderSubmitInfo

/**
 * 巡检点报事（extra RecordOrderInfo 带项目，files 为照片）：提交到巡检报事接口
 */
class InspectionRecordOrderActivity : EmployeeRecordOrderActivity() {
    override val pageTitle = "巡检报事"
    override val businessSource = "设备巡检"

    /**
     * Overrides only the final call, so validation and resetToFirstLoad still run in the base
     * class.
     */
    override fun submit(info: WorkOrderSubmitInfo) {
        mPresenter.equipmentInspectionAddBill(files(), info)
    }
}
