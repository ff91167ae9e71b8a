/*
 * Result of a successful claim: the bill's id and code.
 */
package com.taldarex.wuye.V2.houseInspection.bean

/**
 * 申领结果：查房单
 */
class HouseReceiveResultBean {
    var id: String = ""
    var code: String = ""
}
