/*
 * Reuses the employee report screen, adding the equipment from the EquipmentBean extra when
 * present and sending the order to the maintenance endpoint.
 */
package com.taldarex.wuye.V2.works.work_order.activity

import com.taldarex.wuye.MaintainWork.bean.EquipmentListBean
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderSubmitInfo

/**
 * 维保设备报事（extra RecordOrderInfo 带项目，EquipmentBean 为设备，files 为照片）：提交到维保报事接口
 */
class MaintainRecordOrderActivity : EmployeeRecordOrderActivity() {
    override val pageTitle = "维保报事"
    override val businessSource = "设备维保"

    override fun submit(info: WorkOrderSubmitInfo) {
        (intent.getSerializableExtra("EquipmentBean") as? EquipmentListBean)?.let {
            // Set only when the extra casts to EquipmentListBean; otherwise the order is submitted
            // without equipment fields.
            info.setEquipmentId(it.equiId)
            info.setEquipmentName(it.equiName)
        }
        // The same files() photo extra as the base class.
        mPresenter.equipmentMaintainAddBill(files(), info)
    }
}
