/*
 * One house in a building with its unit, floor and bill status; floor is a string, so floors are
 * ordered as text.
 */
package com.taldarex.wuye.V2.houseInspection.bean

/**
 * 楼栋下的一户（单元、楼层）及其查房单状态
 */
class HousePatternTreeBean {
    var id: String = ""
    var houseId: String = ""
    var houseName: String = ""
    var unitName: String = ""
    var floor: String = ""
    var billStatus: String = ""
}
