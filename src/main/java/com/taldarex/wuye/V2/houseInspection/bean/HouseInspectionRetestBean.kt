/*
 * One re-inspection record: its result text, who created it and when.
 */
package com.taldarex.wuye.V2.houseInspection.bean

/**
 * 一次复验记录
 */
class HouseInspectionRetestBean {
    var id: String = ""
    var result: String = ""
    var createUserName: String? = null
    var createTime: String? = null
}
