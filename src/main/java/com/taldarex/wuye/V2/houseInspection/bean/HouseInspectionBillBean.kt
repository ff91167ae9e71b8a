/*
 * One inspection bill; billStatus is shown as text, while deliverAllowed and deliverStatus decide
 * whether an extra 交付 action appears in the bill list.
 */
package com.taldarex.wuye.V2.houseInspection.bean

/**
 * 查房单（一户一单）
 */
class HouseInspectionBillBean {
    var id: String = ""
    var code: String = ""
    var houseId: String = ""
    var houseName: String? = null
    var houseTypeId: String = ""
    var houseTypeName: String? = null
    var projectId: String = ""
    var projectName: String? = null
    var createTime: String? = null
    var billStatus: String = ""
    var deliverAllowed: Boolean = false
    var deliverStatus: String? = null
}
