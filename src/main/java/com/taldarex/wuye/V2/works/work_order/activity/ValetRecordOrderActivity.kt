/*
 * Reuses the employee order-recording screen, changing only its title and business source.
 */
package com.taldarex.wuye.V2.works.work_order.activity

/**
 * 代客报事：替客户登记服务工单（无 extra，报事人和电话由员工填写）
 */
class ValetRecordOrderActivity : EmployeeRecordOrderActivity() {
    override val pageTitle = "代客报事"
    override val businessSource = "代客报事"
}
