package com.taldarex.wuye.V2.houseInspection.bean

/**
 * 楼栋下的房屋（按单元），带查房单状态
 */
class HousePatternTreeBean {
    var id: String = ""
    var houseName: String = ""
    var billStatus: String = ""
}
