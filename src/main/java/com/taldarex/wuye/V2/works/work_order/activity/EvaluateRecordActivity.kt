/*
 * Shows only the track records whose content starts with 评价, reusing the audit-record screen.
 */
package com.taldarex.wuye.V2.works.work_order.activity

/**
 * 评价记录：工单（extra workOrderDetailBean）轨迹里的评价记录，同审核记录的页面。
 */
class EvaluateRecordActivity : OrderAduitRecordActivity() {
    override val action = "评价"
}
