/*
 * One problem record with its house, room, content, company, description, status and a
 * re-inspection count that starts at 0.
 */
package com.taldarex.wuye.V2.houseInspection.bean

/**
 * 复验列表中的一个问题（整改单）
 */
class HouseInspectionRectifyChildBean {
    var id: String = ""
    var houseId: String = ""
    var rooTypeName: String = ""
    var contentName: String = ""
    var company: String? = null
    var problemDesc: String = ""
    var status: String = ""
    var retestCount: Int = 0
}
