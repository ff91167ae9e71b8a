/*
 * Nullable mutable contract fields; the dates stay strings and are shown as received.
 */
package com.taldarex.wuye.V2.message.bean

/**
 * 合同消息所指的合同：名称、编号、客户、起止日期
 */
class ContractDetailBean {
    var contractName: String? = null
    var contractCode: String? = null
    var customerName: String? = null
    var startDate: String? = null
    var endDate: String? = null
}
